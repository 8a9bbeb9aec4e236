#!/usr/bin/env bash
# Prepares what the Android Gradle plugin would: run by Maven (antrun) in `initialize` of
# build/android/pom.xml, from the repository root, with that module's target/ as $1.
# 1. classes of every AAR (target/aar-files, see pom.xml) into target/classes
#    (test-only AARs into target/test-aar-classes);
# 2. each AAR's res/ rewritten for Debian's aapt 1, a public.xml that pins the ids of the
#    committed R.java, placeholders for R.java names no resource has (listed);
# 3. aapt: target/android/resources.ap_ (with assets) and an R class per package;
set -euo pipefail
T="$1"; ROOT="$(pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
A="$T/android"; rm -rf "$A" "$T/generated-sources/r" "$T/classes" "$T/test-aar-classes"
mkdir -p "$A/libres" "$T/classes" "$T/test-aar-classes" "$T/generated-sources/r"
TEST_AARS=" monitor espresso-idling-resource "

pkgs="com.demo.aftercall"; resargs=(); rm -rf "$T/aar"
for f in "$T"/aar-files/*.aar; do
  name="$(basename "$f" .aar)"; d="$T/aar/$name/"; mkdir -p "$d"; unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  dest="$T/classes"; [[ "$TEST_AARS" == *" $name "* ]] && dest="$T/test-aar-classes"
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
  if [ -d "$d/res" ] && [[ "$TEST_AARS" != *" $name "* ]]; then
    p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    cp -r "$d/res" "$A/libres/$name"; pkgs="$pkgs:$p"; resargs+=(-S "$A/libres/$name")
  fi
done

# aapt 1 reads only the older resource syntax
for r in "$A"/libres/*; do
  for f in "$r"/*; do [[ "$(basename "$f")" =~ -v([0-9]+) ]] && (( BASH_REMATCH[1] >= 30 )) && rm -rf "$f"; done
  find "$r" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  find "$r" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
done

# android:lStar (API 31) for aapt's framework table
mkdir -p "$A/lstar/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$A/lstar/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$A/lstar/res/values/attrs.xml"
aapt package -f -x -M "$A/lstar/AndroidManifest.xml" -S "$A/lstar/res" -I "$FW" -F "$A/lstar.apk"

# ids of the committed R.java, placeholders for names without a resource
python3 build/android/pin_ids.py src/main/java/com/norsadex/wakeupalarm/R.java "$A/pinned" src/main/res "$A"/libres/*

mkdir -p src/main/assets
aapt package -f --auto-add-overlay -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S "$A/pinned/res" -S src/main/res "${resargs[@]}" -A src/main/assets \
  -I "$FW" -I "$A/lstar.apk" -F "$A/resources.ap_" --extra-packages "$pkgs" --no-version-vectors 2>&1 \
  | { grep -v 'ResourceType W' || true; }; [ "${PIPESTATUS[0]}" -eq 0 ]
rm "$T/generated-sources/r/com/norsadex/wakeupalarm/R.java"

