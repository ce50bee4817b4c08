#!/usr/bin/env bash
# Compiles the app's resources with the libraries' ones in one aapt 1 run: R classes for the app,
# every library package and the project's R packages; the resource APK and the config that
# tells Robolectric where the manifest and that APK are.
# Environment: SRC_MAIN TARGET BUILD_TOOLS AAPT FRAMEWORK_RES APP_PACKAGE EXTRA_PACKAGES JAR JAVA
set -euo pipefail
for tool in "$AAPT" "$FRAMEWORK_RES"; do
    [ -e "$tool" ] || { echo "missing $tool: apt-get install aapt android-framework-res" >&2; exit 1; }
done
aars=$TARGET/aars res=$TARGET/aapt-res r=$TARGET/generated-sources/r test_classes=$TARGET/test-aar-classes
rm -rf "$aars" "$res" "$r" "$test_classes"
mkdir -p "$aars" "$res" "$r" "$test_classes"

# Each library AAR unpacked; the classes of the test-only ones (from Robolectric) for surefire.
for aar in "$TARGET"/aar-files/*.aar; do
    mkdir -p "$aars/$(basename "$aar" .aar)" && (cd "$aars/$(basename "$aar" .aar)" && "$JAR" xf "$aar")
done
for aar in "$TARGET"/aar-files-test/*.aar; do
    [ -e "$TARGET/aar-files/$(basename "$aar")" ] && continue
    tmp=$TARGET/test-aar/$(basename "$aar" .aar)
    mkdir -p "$tmp" && (cd "$tmp" && "$JAR" xf "$aar")
    (cd "$test_classes" && "$JAR" xf "$tmp/classes.jar")
done

# Library resources, rewritten for aapt 1.
filter_args=() overlays=() packages=()
for dir in "$aars"/*/; do
    name=$(basename "$dir")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        filter_args+=("$dir/res" "$res/$name/res")
        overlays+=(-S "$res/$name/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
"$JAVA" "$BUILD_TOOLS/ResFilter.java" "${filter_args[@]}"

# Every R package but the app's own and those whose R.java is checked in.
while IFS= read -r line; do [ -n "$line" ] && packages+=("$line"); done < "$EXTRA_PACKAGES"
extra=()
for package in "${packages[@]}"; do
    [ "$package" = "$APP_PACKAGE" ] && continue
    [ -f "$SRC_MAIN/java/${package//.//}/R.java" ] && continue
    extra+=("$package")
done
extra_list=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd:)

# aapt 1 knows no navigation resource type: the graphs are compiled as xml resources and every
# R class gets a navigation class that names the same ids (NavInflater reads them with getXml).
app_res=$TARGET/app-res nav_names=()
rm -rf "$app_res" && cp -r "$SRC_MAIN/res" "$app_res"
if [ -d "$app_res/navigation" ]; then
    mkdir -p "$app_res/xml"
    for graph in "$app_res"/navigation/*.xml; do
        nav_names+=("$(basename "$graph" .xml)") && mv "$graph" "$app_res/xml/"
    done
    rm -r "$app_res/navigation"
fi

assets=()
[ -d "$SRC_MAIN/assets" ] && assets=(-A "$SRC_MAIN/assets")
"$AAPT" package -f -m --auto-add-overlay \
    -M "$SRC_MAIN/AndroidManifest.xml" \
    -I "$FRAMEWORK_RES" \
    -S "$app_res" "${overlays[@]}" \
    "${assets[@]}" \
    --extra-packages "$extra_list" \
    -J "$r" \
    -F "$TARGET/resources.ap_"

if [ ${#nav_names[@]} -gt 0 ]; then
    names=$(IFS='|'; echo "${nav_names[*]}")
    find "$r" -name R.java | while IFS= read -r rfile; do
        block=$(awk -v re="^($names)=" '/class xml \{/ { x = 1; next } x && /^ *}/ { x = 0 }
            x { s = $0; sub(/^ *public static (final )?int /, "", s); if (s ~ re) print "        public static final int " s }' "$rfile")
        [ -n "$block" ] || continue
        sed -i '$ d' "$rfile"
        printf '    public static final class navigation {\n%s\n    }\n}\n' "$block" >> "$rfile"
    done
fi

config=$TARGET/robolectric-config/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPERTIES
android_merged_manifest=$SRC_MAIN/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
PROPERTIES
