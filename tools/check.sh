#!/usr/bin/env bash
# Helper-only: compiles the whole tree into /tmp/build-<name> and prints aapt/javac errors.
name=${1:-lead}
cd /work/main
mvn -o -q -Dbuild.dir=/tmp/build-$name compile 2>&1 | grep -E 'ERROR|error:|warning: \[|^\s+(symbol|location)' | grep -v '^\[ERROR\] *$' | head -${2:-400}
