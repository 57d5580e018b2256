#!/bin/bash
# Maven puts no AAR on a class path. Run by the build in target/aar, where the AARs were copied:
# unpacks each AAR, puts its classes into target/classes, and compiles every AAR's resources with
# the manifest through aapt into target/r (R classes) and target/resources.ap_ (Robolectric's apk).
# $1: framework-res.apk for aapt's -I; $2: the project's AndroidManifest.xml.
set -e
res=; pkgs=
for a in *.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d ../classes -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then
    # aapt v1 wants <item type="id" name="x"/> where newer AARs write <id name="x"/>
    find "$d/res" -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
    res="$res -S $d/res"
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
  fi
done
mkdir -p ../r
aapt package -f -m --auto-add-overlay -I "$1" -M "$2" $res --extra-packages "${pkgs#:}" -J ../r -F ../resources.ap_
