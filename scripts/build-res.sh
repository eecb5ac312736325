#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <build dir>/aar-files: their classes go into <build dir>/classes
# (Maven puts no AAR on a class path). Then Debian's aapt builds src/main/res with every AAR's res into
# one resource APK (<build dir>/resources.ap_) and the libraries' R classes (<build dir>/generated-sources/r).
set -euo pipefail
cd "$(dirname "$0")/.."
out=$(realpath "${1:-target}")
aars=$out/aars gen=$out/generated-sources/r
rm -rf "$gen" "$aars" && mkdir -p "$gen" "$aars" "$out/classes"
for f in "$out"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar) && mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out/classes" && jar xf "$j")
  done
done
res=() pkgs=()
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  [ -d "$d/res" ] || continue
  # What Android 10's aapt rejects in newer AARs: <id name=".."/>, "@id/x" before x is defined,
  # and android: attributes declared again with a format.
  find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"[^/>]*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/"@id\//"@+id\//g' -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" \(name="android:[^"]*"\)/<attr \1/g' {} +
  res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_" -J "$gen" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# The app's own R is the first commit's src/main/java/com/prinevia/dept/R.java.
rm -f "$gen/com/prinevia/dept/R.java"
