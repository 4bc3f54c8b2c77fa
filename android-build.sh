#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml): unpacks the AARs that copy-dependencies put in
# target/aars, puts their classes on the class path, and runs Debian's aapt over the app's and
# the AARs' resources: R classes into target/generated-sources/aapt, the packaged resources into
# target/resources.ap_, and the file that tells Robolectric where both are.
set -euo pipefail
framework_res=$1
target=target
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"

res_dirs=()
packages=()
for scope in compile runtime test; do
    [ -d "$target/aars/$scope" ] || continue
    mkdir -p "$target/aar/$scope"
    for aar in "$target/aars/$scope"/*.aar; do
        name=$(basename "$aar" .aar)
        dir="$target/aar/$scope/$name"
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
        fi
        if [ "$scope" = test ]; then classes="$target/test-classes"; else classes="$target/classes"; fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            # unzip says 11 for a jar with no classes (support-v4 is only a bundle).
            [ ! -f "$jar" ] || unzip -q -o "$jar" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]
        done
        [ "$scope" = test ] && continue
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        # support-compat's attrs are all in androidx.core's too, and aapt rejects the doubles.
        case "$name" in *support-compat*) continue ;; esac
        [ -d "$dir/res" ] && res_dirs+=("$dir/res")
    done
done

mapfile -t res_dirs < <(printf '%s\n' "${res_dirs[@]}" | sort)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
res_args=(-S src/main/res)
for d in "${res_dirs[@]}"; do res_args+=(-S "$d"); done

aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml -I "$framework_res" "${res_args[@]}" -A src/main/assets \
    -J "$target/generated-sources/aapt" -F "$target/resources.ap_"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.TelroDor.IranVTour
EOF
