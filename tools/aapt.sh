#!/usr/bin/env bash
# Links the app's resources with those of each unpacked AAR through Debian's aapt: R for the app and
# for every AAR's package, and the resource package that Robolectric loads. It also puts each AAR's
# classes on the class path, by unpacking them into the build's classes folder.
# Usage: tools/aapt.sh <build directory> <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
out="$1"; framework="$2"
res=(-S src/main/res); packages=()
mkdir -p "$out/generated-sources/r" "$out/classes"
for file in "$out"/aar/*.aar; do
  aar="${file%.aar}"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages+=("$pkg")
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I "$framework" -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"
