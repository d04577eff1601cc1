#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin:copy-dependencies has put every *.aar of the
# dependency tree into $AAR_DIR/<scope>/. It
#   1. unzips each aar into $AAR_DIR/<scope>/<name>/,
#   2. extracts classes.jar (+ libs/*.jar) of each aar into $CLASSES_DIR
#      (target/classes: javac and surefire already have it on the classpath),
#      or, for test-scope aars, into $TEST_CLASSES_DIR (target/test-classes),
#   3. runs Debian's aapt once: R.java for the app, for every non-test aar
#      package and for the replacements in stubs/ (com.xcheng.view), plus the
#      compiled resource package that Robolectric loads.
set -euo pipefail

AAR_DIR=$1          # target/aar
CLASSES_DIR=$2      # target/classes
TEST_CLASSES_DIR=$3 # target/test-classes
GEN_DIR=$4          # target/generated-sources/r
RES_APK=$5          # target/resources.ap_
MANIFEST=$6         # src/main/AndroidManifest.xml
APP_RES=$7          # src/main/res
FRAMEWORK=${8:-/usr/share/android-framework-res/framework-res.apk}
STUB_RES=$9         # stubs/res (package com.xcheng.view)
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

x() { # x <zip> <destdir>   (unzip if installed, else python3's zipfile)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else python3 -c 'import sys,zipfile; zipfile.ZipFile(sys.argv[1]).extractall(sys.argv[2])' "$1" "$2"; fi
}

mkdir -p "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$(dirname "$RES_APK")"
res_args=(-S "$STUB_RES")
packages=(com.xcheng.view)
shopt -s nullglob
for aar in "$AAR_DIR"/*/*.aar; do
  dir=${aar%.aar}
  scope=$(basename "$(dirname "$aar")")
  rm -rf "$dir"
  x "$aar" "$dir"
  dest=$CLASSES_DIR
  if [ "$scope" = test ]; then dest=$TEST_CLASSES_DIR; fi
  if [ -f "$dir/classes.jar" ]; then x "$dir/classes.jar" "$dest"; fi
  for lib in "$dir"/libs/*.jar; do x "$lib" "$dest"; done
  if [ "$scope" = test ]; then continue; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN_DIR" && mkdir -p "$GEN_DIR"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$APP_RES" "${res_args[@]}" \
  --extra-packages "$extra" \
  -I "$FRAMEWORK" \
  -J "$GEN_DIR" \
  -F "$RES_APK"
