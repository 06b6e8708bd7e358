#!/usr/bin/env bash
# Runs in generate-sources (pom.xml). Unpacks the AARs that maven-dependency-plugin copied, each classes.jar into target/classes. Copies the sources to compile into target/app-src: src/main/java
# and the stand-ins in stubs/java. Then links the
# resources with Debian's aapt2 against framework-res: R for the app and for every library package,
# and the resource APK that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FW=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/app-src" "$T/gen-r"
mkdir -p "$T/app-src" "$T/gen-r" "$T/res-flat" "$T/gen-test-res/com/android/tools"
cp -r src/main/java/. "$T/app-src/"
[ -d stubs/java ] && cp -r stubs/java/. "$T/app-src/"

# Library resources, compiled once per AAR; the app's own each build.
overlays=()
packages=()
mkdir -p "$T/classes" "$T/aar/markers"
for f in "$T"/aar-files/*.aar; do
    key=$(basename "$f" .aar)
    [ -d "$T/aar/$key" ] || unzip -qo "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$T/aar/$key" 2>/dev/null || true
done
for dir in "$T"/aar/*/; do
    key=$(basename "$dir")
    [ "$key" = markers ] && continue
    if [ -f "$dir/classes.jar" ] && [ ! -f "$T/aar/markers/$key.classes" ]; then
        jar="$dir/classes.jar"
        # Libraries still built on the old support library are rewritten to AndroidX (build/Jetify.java).
        if unzip -p "$jar" | grep -a 'android/support/' >/dev/null; then
            java -cp "$(ls "$T"/tools/*.jar | paste -sd:)" build/Jetify.java "$jar" "$dir/classes-androidx.jar"
            jar="$dir/classes-androidx.jar"
        fi
        unzip -qo "$jar" -d "$T/classes" && touch "$T/aar/markers/$key.classes"
    fi
    [ -f "$dir/AndroidManifest.xml" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        [ -f "$T/res-flat/$key.zip" ] || aapt2 compile --dir "$dir/res" -o "$T/res-flat/$key.zip"
        overlays+=(-R "$T/res-flat/$key.zip")
    fi
done
# The app's assets (linked into the resource APK): src/main/assets (if any) and echarts.min.js from the ECharts webjar.
rm -rf "$T/assets" && mkdir -p "$T/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
unzip -qjo "$T"/webjars/echarts-*.jar 'META-INF/resources/webjars/echarts/*/dist/echarts.min.js' -d "$T/assets"

rm -f "$T/res-flat/app.zip"
aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.cyratix.fishing | paste -sd: -)
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml -o "$T/resources.ap_" -A "$T/assets" \
    --java "$T/gen-r" --extra-packages "$extra" --auto-add-overlay --no-version-vectors \
    "${overlays[@]}" -R "$T/res-flat/app.zip"

cat > "$T/gen-test-res/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/assets
android_custom_package=com.cyratix.fishing
PROPS
