#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of every AAR on the class path (target/classes), builds R.java
# and target/resources.ap_ with Debian's aapt from src/main/res and the AARs' res, and writes Robolectric's
# test_config.properties.  Argument: the project's base directory.
set -euo pipefail
base=${1:-$(pwd)}
target=$base/target
aars=$(tr ':' '\n' < "$target/aar-classpath.txt" | grep '\.aar$' || true)
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=()
packages=()
for aar in $aars; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        if [ -d "$dir/res" ]; then
            # aapt v1 does not read these aapt2-only forms.
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
                's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
            find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e \
                's#(<declare-styleable.*?</declare-styleable>)#my $s=$1; $s=~s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; $s=~s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g; $s#gse' {} +
            declared=$(cat "$dir"/res/values*/*.xml 2>/dev/null | grep -oE '<item type="id" name="[^"]*"' | sed -E 's/.*name="([^"]*)"/\1/' | sort -u || true)
            mkdir -p "$dir/res/values"
            {
                echo '<?xml version="1.0" encoding="utf-8"?>'
                echo '<resources>'
                grep '^int id ' "$dir/R.txt" | awk '{print $3}' | sort -u | comm -23 - <(echo "$declared") |
                    sed 's#.*#    <item type="id" name="&"/>#' || true
                echo '</resources>'
            } > "$dir/res/values/zz_all_ids.xml"
        fi
        touch "$dir/.done"
    fi
    if [ ! -f "$target/classes/.aar/$name" ]; then
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
        done
        rm -f "$target/classes/META-INF/MANIFEST.MF"
        mkdir -p "$target/classes/.aar" && touch "$target/classes/.aar/$name"
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -oE 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
# The app reads ids from the barcode scanner module's R, which the stand-in does not have.
packages+=(com.valbelix.barcode_reader)

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.valbelix.minda
EOF
