#!/usr/bin/env bash
# Unzips the classes of every AAR (classes.jar and libs/*.jar) into one classes folder.
# Usage: unpack-aar-classes.sh <folder of .aar files> <classes folder> <jar tool>
set -euo pipefail
aars=$1 classes=$2 jar=$3
work=$(dirname "$classes")/aar-unpacked
rm -rf "$work" && mkdir -p "$work" "$classes"
for aar in "$aars"/*.aar; do
    dir="$work/$(basename "$aar" .aar)"
    mkdir -p "$dir" && (cd "$dir" && "$jar" xf "$aar")
    for inner in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$inner" ] || continue
        (cd "$classes" && "$jar" xf "$inner")
    done
done
rm -f "$classes/META-INF/MANIFEST.MF"
