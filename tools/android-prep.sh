#!/usr/bin/env bash
# Build step (run by exec-maven-plugin in generate-sources): unpacks the AARs Maven copied into
# target/aar-files, puts their classes on the compile and test classpaths, and compiles the app's
# resources with theirs through Debian's aapt into target/resources.ap_, which Robolectric loads.
# Usage: android-prep.sh <basedir> <target dir> <framework-res.apk>
set -euo pipefail
BASE=$1
TARGET=$2
FRAMEWORK=$3

STAMPS=$TARGET/classes/.aar-stamps
mkdir -p "$TARGET/aar" "$TARGET/classes" "$TARGET/test-classes" "$STAMPS"

# Unpacks one AAR into target/aar/<name> and its jars into the given classes folder.
extract() {
  local aar=$1 classes=$2
  local name dir
  name=$(basename "$aar" .aar)
  dir=$TARGET/aar/$name
  if [ -f "$STAMPS/$name" ] && [ -d "$dir" ]; then return; fi
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$classes" && jar xf "$jar"); fi
  done
  # aapt v1 reads neither aapt2's <id/> nor format= on android: attrs.
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  fi
  touch "$STAMPS/$name"
}

for aar in "$TARGET"/aar-files/*.aar; do extract "$aar" "$TARGET/classes"; done
if compgen -G "$TARGET/aar-test-files/*.aar" > /dev/null; then
  for aar in "$TARGET"/aar-test-files/*.aar; do extract "$aar" "$TARGET/test-classes"; done
fi
# SmartRefreshLayout 2.1.0 still names android.support classes: renamed to AndroidX, as Jetifier would.
python3 "$BASE/tools/jetify-support.py" "$TARGET/classes" com/scwang

# The app's resources, with public.xml giving each the id the two given R.java files hold.
APPRES=$TARGET/res-app
rm -rf "$APPRES"; mkdir -p "$APPRES"
if [ -d "$BASE/src/main/res" ]; then cp -r "$BASE/src/main/res/." "$APPRES/"; fi
python3 "$BASE/tools/public-ids.py" "$BASE" "$APPRES"

RES_ARGS=(-S "$APPRES")
PACKAGES=()
for aar in "$TARGET"/aar-files/*.aar; do
  dir=$TARGET/aar/$(basename "$aar" .aar)
  if [ -d "$dir/res" ]; then RES_ARGS+=(-S "$dir/res"); fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$pkg" ]; then PACKAGES+=("$pkg"); fi
  fi
done
ASSET_ARGS=()
if [ -d "$BASE/src/main/assets" ]; then ASSET_ARGS=(-A "$BASE/src/main/assets"); fi

GEN=$TARGET/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
  -J "$GEN" -F "$TARGET/resources.ap_"
# The given com/caldedor/shortplay/R.java is the app's R; aapt's copy would clash with it.
rm -f "$GEN/com/caldedor/shortplay/R.java"
