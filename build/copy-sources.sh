#!/usr/bin/env bash
# Run by Maven (antrun) in `initialize` of app.pom.xml: the sources to compile, in $1/build-src,
# are src/main/java and stubs/ less the files listed in build/excluded-sources.txt.
set -euo pipefail
T="$1"; rm -rf "$T/build-src"; mkdir -p "$T/build-src"
cp -r src/main/java/. "$T/build-src"; [ -d stubs ] && cp -r stubs/. "$T/build-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' build/excluded-sources.txt | while read -r f; do
  if [ -n "$f" ]; then rm -f "$T/build-src/${f#src/main/java/}"; fi
done
find "$T/build-src" -name '*.md' -delete
