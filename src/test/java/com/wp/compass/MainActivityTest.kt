/*
 * Checks under Robolectric that clicking MainActivity's menu image opens its navigation drawer.
 */
package com.wp.compass

import kotlinx.android.synthetic.main.activity_compass.*
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun menuOpensDrawer() {
        // Only create() is driven, so the views used below must already exist once onCreate
        // returns.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        activity.menu_img.performClick()
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.navigation_view))
    }
}
