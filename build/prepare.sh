#!/bin/bash
# Part of the Maven build (generate-sources): takes the classes of every AAR that the
# dependency plugin copied into target/aar-files onto the class path (target/aar-classes),
# and has aapt build the R classes of the app and of each library from the merged
# resources, with the resource package that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aars $T/aar-classes $T/generated-sources/r
mkdir -p $T/aars $T/aar-classes $T/generated-sources/r
for a in $T/aar-files/*.aar; do
  unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$T/aars/$(basename "$a" .aar)" 2>/dev/null || true
done
for j in $T/aars/*/classes.jar $T/aars/*/libs/*.jar; do
  if [ -f "$j" ]; then unzip -qo "$j" -d $T/aar-classes -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
done
args=(-S src/main/res)
pkgs=()
for d in $T/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
