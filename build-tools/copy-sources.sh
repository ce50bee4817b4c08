#!/usr/bin/env bash
# Copies the app's sources into the folder that the compilers read, leaving out each file that
# matches a line of the exclude list (a path under src/main/java, or a glob such as dir/*).
# Usage: copy-sources.sh <src/main/java> <exclude list> <target folder>
set -euo pipefail
src=$1 list=$2 out=$3
patterns=()
while IFS= read -r line; do
    line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
    [ -n "$line" ] && patterns+=("$line")
done < "$list"
rm -rf "$out" && mkdir -p "$out"
cd "$src"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort | while IFS= read -r file; do
    for pattern in "${patterns[@]}"; do
        # shellcheck disable=SC2053
        [[ $file == $pattern ]] && continue 2
    done
    mkdir -p "$out/$(dirname "$file")" && cp "$file" "$out/$file"
done
