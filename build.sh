# Fetches the libraries, packs resources, compiles, runs the test.
set -e
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "t/[artifact]-[revision].[ext]"
mkdir -p t/cap t/c/com/android/tools
cd t
tar xzf $(npm pack -q @capacitor/android@4.8.2) --strip-components 4 -C cap
for a in *.aar; do d=${a%.aar}; unzip -qo $a -d $d; cp $d/classes.jar $d.jar; done
sed -i 's/<id /<item type="id" /' */res/values/values.xml
aapt package -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf ' -S %s' */res) -A ../src/main/assets -A cap/assets -I android-all-*.jar --extra-packages $(grep -hoP 'package="\K[^"]+' */AndroidManifest.xml | tr '\n' :) -J c -F r.apk
rm c/com/selrevo/app/R.java
javac -d c -cp "*" $(find ../src . -name '*.java')
echo sdk=33 > c/robolectric.properties
echo android_resource_apk=$PWD/r.apk > c/com/android/tools/test_config.properties
java -cp "c:*" org.junit.runner.JUnitCore com.selrevo.app.MainActivityTest
