#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the classpath, resources into one aapt call) and has
# aapt make R for the app and every library package, plus the resource APK that Robolectric reads.
set -euo pipefail
# Run from the Maven project folder; the sources are found beside this script.
src=$(cd "$(dirname "$0")/.." && pwd)/src/main
target=target
res_args=()
packages=()
mkdir -p "$target/classes" "$target/generated-sources/r"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt 10 does not read <id name="x"/>; it reads the same id as <item type="id" name="x"/>.
    if [ -d "$dir/res/values" ]; then
      sed -i -E 's#<id name="([^"]+)"( )?/>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.bellelin.docs' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$src/AndroidManifest.xml" -S "$src/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
