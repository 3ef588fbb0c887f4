#!/usr/bin/env bash
# Links src/main/java into target/src (the build's source root), less the files that tools/out-of-build.txt names,
# and stubs/java beside them.
# usage: sources.sh <project dir> <target dir>
set -euo pipefail
B="$1"; T="$2"; S="$B/src/main/java"
rm -rf "$T/src"; mkdir -p "$T/src"
declare -A OUT=()
while read -r f _; do [[ -z "$f" || "$f" == \#* ]] || OUT["$f"]=1; done < "$B/tools/out-of-build.txt"
cd "$S"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | while read -r f; do
  [[ -n "${OUT[$f]:-}" ]] && continue
  mkdir -p "$T/src/${f%/*}"; ln -s "$S/$f" "$T/src/$f"
done
# the stand-ins of outside libraries (stubs/java) compile with the app
[ -d "$B/stubs/java" ] && cp -rs "$B/stubs/java/." "$T/src/"
echo "sources: $(find "$T/src" -type l | wc -l) files in the build, ${#OUT[@]} out"
