#!/usr/bin/env bash
# Android steps that Maven has no plugin for: unpack the library AARs (classes onto the class path,
# res for aapt2), link the app's resources with Debian's aapt2 into R.java and resources.ap_, and
# write Robolectric's test_config.properties.
# Usage: android-prebuild.sh <project dir> <build dir>
set -euo pipefail
base=$1; out=$2
and=$out/android
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$and/aars" "$and/flat" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

# aars-main.txt / aars-test.txt: ':'-joined .aar paths written by dependency:build-classpath.
main=$(tr ':' '\n' < "$and/aars-main.txt" | grep -v '^$' || true)
all=$(tr ':' '\n' < "$and/aars-test.txt" | grep -v '^$' || true)
packages=()
flats=()
for aar in $all; do
  name=$(basename "$aar" .aar)
  dir=$and/aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; touch "$dir/.done"
  fi
  if grep -qxF "$aar" <<<"$main"; then dest=$out/classes; else dest=$out/test-classes; fi
  if [ ! -f "$dest/.aar-$name" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    touch "$dest/.aar-$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && grep -qxF "$aar" <<<"$main"; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
    if [ ! -f "$and/flat/$name.zip" ]; then
      aapt2 compile --legacy --dir "$dir/res" -o "$and/flat/$name.zip"
    fi
    flats=("$and/flat/$name.zip" "${flats[@]}")
  fi
done

rm -f "$and/flat/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$and/flat/app.zip"
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
rargs=()
for f in "${flats[@]}"; do rargs+=(-R "$f"); done
aapt2 link -o "$and/resources.ap_" -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" \
  "${assets[@]}" --auto-add-overlay --no-version-vectors --java "$out/generated-sources/r" \
  --extra-packages "$extra" "${rargs[@]}" -R "$and/flat/app.zip"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$and/resources.ap_
android_custom_package=uni.diamonds
EOT
