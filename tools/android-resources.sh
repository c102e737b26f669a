#!/usr/bin/env bash
# Build step (generate-sources): puts each AAR's classes on the class path, compiles the app's and the
# AARs' resources into one table with Debian's aapt (v1), makes the R classes, and writes Robolectric's
# test_config.properties. Usage: android-resources.sh <build dir>
set -euo pipefail
B=$(realpath -m "$1")
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }
CLASSES=$B/classes
X=$B/aar-extracted
mkdir -p "$CLASSES" "$X" "$B/generated-sources/r"
res_args=()
pkgs=(com.dalrerio.skincare.home com.dalrerio.skincare.commonres)
for aar in "$B"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    d=$X/$name
    if [ ! -f "$d/.done" ]; then
        rm -rf "$d"; mkdir -p "$d"
        unzip -q -o "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$CLASSES"
        done
        [ -d "$d/res" ] && python3 "$ROOT/tools/fix-aar-res.py" "$d/res"
        touch "$d/.done"
    fi
    # the old support library lends arouter-api its classes alone: its resources clash with androidx's
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ $name != support-* ]]; then
        res_args+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
rm -f "$CLASSES/module-info.class"
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$ROOT/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
    -S "$ROOT/src/main/res" "${res_args[@]}" -A "$ROOT/src/main/assets" \
    --extra-packages "$extra" -J "$B/generated-sources/r" -F "$B/resources.ap_"
mkdir -p "$CLASSES/com/android/tools"
cat > "$CLASSES/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.dalrerio.skincare
PROPS
