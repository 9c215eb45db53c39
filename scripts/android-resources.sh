#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aars, links the app's and the AARs' resources with Debian's aapt2 into R.java and
# target/resources.ap_, and writes the config that Robolectric reads to find them.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar" "$target/flat" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/flat" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

packages=()
links=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages+=("$package")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$target/flat/$name.zip"
        links+=(-R "$target/flat/$name.zip")
    fi
done

aapt2 compile --dir src/main/res -o "$target/flat/app.zip"
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml -A src/main/assets "${links[@]}" -R "$target/flat/app.zip" \
    --auto-add-overlay --java "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -o "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.zalvifen.learning.udmurt
PROPS
