#!/usr/bin/env bash
# Build step, run by the pom (generate-sources) with the build directory as its argument.
# Puts the AARs' classes where both compilers and surefire see them (target/classes), and runs
# Debian's aapt over the app's resources and the libraries': R.java with final ids for the app's
# packages and each library's, and the resources apk that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
packages=(com.mivalio com.sydedex)
res_dirs=()
mkdir -p "$target/classes" "$target/test-classes" "$target/aar-res" "$target/generated-sources/r"
for file in "$target"/aar/*.aar; do
    name=$(basename "$file" .aar)
    aar="$target/aar/$name"
    rm -rf "$aar"
    unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    [ -d "$aar/res" ] || continue
    # aapt's own forms: <item type="id"/> for <id/>, and no android:lStar (unknown to API 29's framework).
    rm -rf "$target/aar-res/$name"
    cp -r "$aar/res" "$target/aar-res/$name"
    find "$target/aar-res/$name" -name '*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g' {} +
    res_dirs+=(-S "$target/aar-res/$name")
done
# The test-only AARs (androidx.test) hold classes alone that the tests need.
for file in "$target"/aar-test/*.aar; do
    [ -e "$file" ] || continue
    unzip -qo "$file" classes.jar -d "$target/aar-test/$(basename "$file" .aar)"
    unzip -qo "$target/aar-test/$(basename "$file" .aar)/classes.jar" -d "$target/test-classes"
done
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_dirs[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ode.customer
PROPS
