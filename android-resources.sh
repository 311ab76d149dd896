#!/usr/bin/env bash
# Run by Maven in generate-sources, after dependency:copy-dependencies has put the AARs in
# target/aars: unpacks their classes onto the class path, compiles the app's and the libraries'
# resources with Debian's aapt (R.java and target/resources.ap_), and tells Robolectric where
# they are.
set -e
cd "$(dirname "$0")"
base=$PWD/target
res=() packages=()
for aar in "$base"/aars/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir=$base/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    classes=$base/classes
    [ "$scope" = test ] && classes=$base/test-classes
    mkdir -p "$classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    [ "$scope" = test ] && continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p "$base/generated-sources/r" "$base/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$base/generated-sources/r" -F "$base/resources.ap_" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"
cat > "$base/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$base/resources.ap_
android_custom_package=com.alvavan.e_learning
PROPS
