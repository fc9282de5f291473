#!/usr/bin/env bash
# Compiles the app's and the AARs' Android resources with Debian's aapt (v1) and writes
#   target/generated-sources/r/**/R.java   R for every AAR package that has an R.txt (the app's own R.java is
#                                         checked in; res/values/public.xml pins its ids, so aapt's copy is dropped)
#   target/android/resources.ap_          binary resources (resources.arsc + binary manifest) for Robolectric
#   target/test-classes/com/android/tools/test_config.properties   tells Robolectric where both are
# Usage: android-res.sh <basedir> <build dir> <framework-res.apk> <app package>
set -euo pipefail
base=$1; target=$2; fw=$3; pkg=$4
aar=$target/aar/main
out=$target/android
gen=$target/generated-sources/r
mkdir -p "$out/stub/res/values" "$gen" "$target/test-classes/com/android/tools"

# 1. aapt v1 rejects aapt2's <id name="x"/> shorthand ("Found tag id where item is expected").
find "$aar" -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +

# 2. Debian's framework-res.apk is API 29 and lacks android:attr/lStar (API 31, id 0x01010647), which
#    androidx.core's ColorStateListItem styleable uses. A second -I with a stub 'android' package adds it.
cat > "$out/stub/AndroidManifest.xml" <<'XML'
<?xml version="1.0" encoding="utf-8"?>
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$out/stub/res/values/attrs.xml" <<'XML'
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$out/stub/AndroidManifest.xml" -S "$out/stub/res" -F "$out/android-stub.apk"

# 3. one -S per AAR res dir; --extra-packages = packages of the AARs whose R.txt is not empty
S=(); P=()
for d in "$aar"/*/; do
  [ -d "$d/res" ] && S+=(-S "${d}res")
  if [ -s "$d/R.txt" ]; then
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${P[*]}")
# "ResourceType W ... entry index(1607) is beyond type entryCount" lines come from the stub; harmless.
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${S[@]}" \
  -I "$fw" -I "$out/android-stub.apk" \
  -J "$gen" --extra-packages "$extra" \
  -F "$out/resources.ap_" --output-text-symbols "$out" \
  2> >(grep -v 'ResourceType W' >&2)

rm -f "$gen/${pkg//.//}/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
echo "android-res: $(( ${#S[@]} / 2 )) library res dirs, R for $pkg + ${#P[@]} library packages"
