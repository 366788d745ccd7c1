#!/usr/bin/env bash
# Run by Maven (generate-sources) in the project dir, after the dependency plugin copied the AARs to target/aar
# (compile scope) and target/aar-test (test scope: Robolectric's androidx.test ones). It
#  1. unzips each AAR to target/aar*/<name>/ and its classes.jar (+ libs/*.jar) into target/classes (resp.
#     target/test-classes), so javac and surefire see the library classes (Maven can't put an AAR on a class path);
#  2. runs Debian aapt: R.java for the app AND for each AAR's package (target/generated-sources/r), resources
#     merged (app res first), and the resources apk target/resources.ap_;
#  3. writes com/android/tools/test_config.properties to the test class path: how Robolectric finds that apk.
set -euo pipefail
T=$PWD/target FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "aapt/framework-res missing: run tools/install.sh" >&2; exit 1; }
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
pkgs=() res=()
for a in $T/aar/*.aar $T/aar-test/*.aar; do
  d=${a%.aar}; [ -d $d ] || unzip -qo $a -d $d
  out=$T/classes; [[ $a == $T/aar-test/* ]] && out=$T/test-classes
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d $out; fi; done
  [[ $a == $T/aar-test/* ]] && continue
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  if [ -d $d/res ]; then res+=(-S $d/res); fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.dorravan.shopclient
PROPS
# The replacement server's TLS key (stubs/server), and a trust store with its certificate for the test JVM.
if [ ! -f $T/tls/trust.p12 ]; then
  mkdir -p $T/tls
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub \
    -ext SAN=dns:api.learning.example,dns:shop.example,dns:www.mall.example,dns:store.1001.mall.example,dns:img.mall.example -keystore $T/tls/stub.p12 -storetype PKCS12 \
    -storepass changeit -keypass changeit 2>/dev/null
  keytool -exportcert -alias stub -keystore $T/tls/stub.p12 -storepass changeit -rfc -file $T/tls/stub.pem 2>/dev/null
  keytool -importcert -noprompt -alias stub -file $T/tls/stub.pem -keystore $T/tls/trust.p12 -storetype PKCS12 -storepass changeit 2>/dev/null
fi
