#!/usr/bin/env bash
# Resource build for Maven (generate-sources): unpacks the AARs that Maven copied to target/aar,
# puts their classes into target/classes, and links src/main/res with their resources through
# Debian's aapt into target/resources.ap_ (the resource APK Robolectric loads) and the libraries'
# R classes (target/generated-sources/r). The app's own R is src/main/java/.../R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
gen=$target/generated-sources/r
res_args=(-S src/main/res)
packages=()
rm -rf "$gen" "$target/aar/x"
mkdir -p "$gen" "$target/classes"
for aar in "$target"/aar/*.aar; do
    dir=$target/aar/x/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"
    fi
    if [ -d "$dir/res" ]; then
        # aapt v1 reads a resource id only in the form <item type="id" .../>.
        find "$dir/res" -path '*/values*/*.xml' -exec \
            sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -m -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/resources.ap_"
rm "$gen/com/brasalia/app/eng/R.java"
