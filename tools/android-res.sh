#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# dependency:copy-dependencies has put the AAR files in target/aar-files/{main,test}.
#   - unpacks every AAR into target/aars/{main,test}/<groupId.artifactId>/
#   - main AARs: classes.jar + libs/*.jar unpacked into target/classes
#     (=> on the compile class path and on the test class path)
#   - test AARs (e.g. androidx.test:monitor from Robolectric): unpacked into target/test-classes
#   - runs aapt: R.java for the app and every AAR package with a non-empty R.txt
#     into target/generated-sources/r, and the compiled resources (.ap_) for Robolectric
# Usage: android-res.sh <basedir> <builddir> <framework-res.apk> <aapt> <out.ap_>
set -euo pipefail
BASE=$1 OUT=$2 FRAMEWORK=$3 AAPT=$4 APK=$5

[ -f "$FRAMEWORK" ] || { echo "android-res.sh: framework apk not found: $FRAMEWORK (apt-get install android-framework-res?)" >&2; exit 1; }
command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install aapt)" >&2; exit 1; }

# unzip if present, else the JDK's jar tool
extract() { # <zip> <destdir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qq -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

unpack_aars() { # <kind: main|test> <classes dir>
  local kind=$1 classes=$2 aar name dir j
  rm -rf "$OUT/aars/$kind"; mkdir -p "$OUT/aars/$kind" "$classes"
  shopt -s nullglob
  for aar in "$OUT/aar-files/$kind"/*.aar; do
    name=$(basename "$aar" .aar); dir=$OUT/aars/$kind/$name
    extract "$aar" "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && extract "$j" "$classes"
    done
  done
  shopt -u nullglob
  rm -f "$classes/META-INF/MANIFEST.MF"   # keep META-INF/services etc., drop the jars' manifests
}

unpack_aars main "$OUT/classes"
unpack_aars test "$OUT/test-classes"

# aapt: app res first (wins), then each AAR's res; extra packages = AARs with a non-empty R.txt
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for dir in "$OUT"/aars/main/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
EXTRA_ARGS=()
if [ ${#PKGS[@]} -gt 0 ]; then
  EXTRA_ARGS=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)")
fi

GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$APK")"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  "${EXTRA_ARGS[@]}" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$APK"
