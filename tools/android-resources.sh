#!/usr/bin/env bash
# Build step for the Android side: Maven puts no AAR on a class path, so each unpacked AAR's
# classes.jar is extracted into the class output; Debian's aapt links the app's resources with the
# libraries' into one resource package for Robolectric and generates R for the app and each library
# package (androidx.cardview's R is committed). Usage: android-resources.sh BUILD_DIR FRAMEWORK_RES
set -euo pipefail
build=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$build/classes" "$build/test-classes/com/android/tools" "$build/generated-sources/r"
res=()
packages=()
for file in "$build"/aars/*.aar; do
    aar=${file%.aar}
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    out="$build/classes"
    case "$aar" in */monitor-*|*/tracing-*|*/espresso-idling-resource-*) out="$build/test-classes" ;; esac
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$out"
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    if [ -d "$aar/res" ] && [ "$package" != androidx.cardview ]; then
        packages+=("$package")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    -I "$framework" -J "$build/generated-sources/r" --extra-packages "$extra" -F "$build/resources.ap_"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
PROPS
