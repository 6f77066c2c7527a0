/*
 * Shows a compass whose view turns against the device heading reported by an orientation sensor
 * listener, which is registered in onCreate and removed in onDestroy. One image swaps this screen
 * for a full-screen clock, and another opens the navigation drawer.
 */
package com.wp.compass

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.AttributeSet
import android.view.View
import android.widget.TextClock
import android.widget.TextView

import kotlinx.android.synthetic.main.activity_compass.*

class MainActivity : AppCompatActivity() {

    private var mSensorManager: SensorManager? = null
    private var mSensorEventListener: SensorEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compass)

        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sz_img2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@MainActivity, OclockActivity::class.java))
                // Finishing here means pressing back from the clock leaves the app instead of
                // returning to the compass.
                finish()
            }
        })

        mSensorEventListener = object : SensorEventListener{
            override fun onSensorChanged(event: SensorEvent) {

                // The first value is the heading in degrees; the view is looked up again on every
                // event.
                var degree = event.values[0]
                var compassView = findViewById<ChaosCompassView>(R.id.chaos_compass_view)
                compassView?.setVal(degree)
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            }
        }
        // SENSOR_DELAY_GAME sets the event rate, and this registration is undone in onDestroy so
        // events stop once the activity is destroyed.
        mSensorManager?.registerListener(
            mSensorEventListener,
            mSensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION), // deprecated
            SensorManager.SENSOR_DELAY_GAME
        )

        menu_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                drawerLayout.openDrawer(navigation_view)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        mSensorManager?.unregisterListener(mSensorEventListener)
    }
}

class ChaosCompassView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun setVal(degree: Float) {
        // Negating cancels the device turn, e.g. a heading of 90 rotates the view to -90 degrees.
        rotation = -degree
    }
}

class OclockActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The clock view is built in code, with no layout resource.
        setContentView(TextClock(this))
    }
}
