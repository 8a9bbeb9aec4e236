#!/usr/bin/env bash
# Run by Maven (antrun) in `initialize` of app.pom.xml: the sources to compile, in $1/build-src,
# are src/main/java and stubs/.
set -euo pipefail
T="$1"; rm -rf "$T/build-src"; mkdir -p "$T/build-src"
cp -r src/main/java/. "$T/build-src"; [ -d stubs ] && cp -r stubs/. "$T/build-src"
find "$T/build-src" -name '*.md' -delete
