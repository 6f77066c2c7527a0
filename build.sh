# Builds the app with aapt and Kotlin 1.7, then runs its test under Robolectric.
set -e
mvn -q dependency:copy-dependencies -Dmdep.prependGroupId -DoutputDirectory=target/lib
cd target
rm -f lib/*testparameterinjector*
for a in lib/*.aar; do unzip -qod ${a%.aar} $a; unzip -qod classes ${a%.aar}/classes.jar; done
aapt package -fm -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf ' -S %s' lib/*/res) --auto-add-overlay --extra-packages android.support.v7.appcompat -I /usr/share/android-framework-res/framework-res.apk -F app.ap_ -J classes
javac $(find classes -name R.java)
java -cp 'lib/*' org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d classes -cp classes:$(ls lib/*.jar | tr '\n' :) ../src -Xskip-metadata-version-check -Xplugin=$(ls lib/*extensions*) -P plugin:org.jetbrains.kotlin.android:package=com.wp.compass,plugin:org.jetbrains.kotlin.android:variant=main\;../src/main/res
java -Drobolectric.usePreinstrumentedJars=false -cp 'classes:../src/test/resources:lib/*' org.junit.runner.JUnitCore com.wp.compass.MainActivityTest
