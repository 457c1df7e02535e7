#!/usr/bin/env bash
# Run by Maven (initialize phase) after the AARs are copied to target/aar: puts their classes on the
# class path (androidx.test's for the tests only) and generates R, for the app and for each library
# with resources, with Debian's aapt against its framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar-unpacked"
res=() packages=()
for aar in $(find "$t/aar" -name '*.aar' | sort); do
  d="$t/aar-unpacked/$(echo "${aar#$t/aar/}" | tr / _)"
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  case "$aar" in */androidx/test/*) out="$t/test-classes" ;; *) out="$t/classes" ;; esac
  mkdir -p "$out"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  if [ -d "$d/res" ] && [ "$out" = "$t/classes" ]; then
    res+=(-S "$d/res")
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
