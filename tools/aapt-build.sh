#!/usr/bin/env bash
# Unpack AARs, put their classes on the class path (target/classes), run Debian's aapt.
# usage: aapt-build.sh <target dir> <framework-res.apk>
set -euo pipefail
T="$1"; FW="$2"; B="$(cd "$T/.." && pwd)"
APP_EXTRA_PACKAGES="com.jalrara.baselibs:com.jalrara.base.business:com.jalrara.home:com.jalrara.lifecircle:com.jalrara.login:com.jalrara.mine:com.jalrara.perfer:com.jalrara.shop:com.jalrara.h5:com.jalrara.cart:com.jalrara.network:com.jalrara.router"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aars" "$T/generated-sources/r"; mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r"
# unzip is ~50x faster than one `jar xf` JVM per archive; jar is the fallback
x() { if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
RES_ARGS=(); ASSET_ARGS=(); PKGS=()
for aar in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$aar" .aar)"; mkdir -p "$d"
  x "$aar" "$d"
  # classes.jar (+ libs/*.jar) -> target/classes, which Maven puts on the compile and test class paths
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$T/classes"; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
# TheRouter's empty a/TheRouterServiceProvideInjecter: the project writes that class itself (its Gradle plugin would)
rm -f "$T/classes/a/TheRouterServiceProvideInjecter.class"
# ---- filter step (framework-res is API 29) ----
source "$B/tools/aapt-filter.sh"
EXTRA="$APP_EXTRA_PACKAGES:$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)"
APP_RES=(); [ -d "$B/src/main/res" ] && APP_RES=(-S "$B/src/main/res")
APP_ASSETS=(); [ -d "$B/src/main/assets" ] && APP_ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${APP_RES[@]}" "${RES_ARGS[@]}" "${APP_ASSETS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FW" --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --output-text-symbols "$T"
echo "aapt: $(find "$T/generated-sources/r" -name R.java | wc -l) R.java, $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) AAR packages"
[ "${FW_API:-29}" -lt 31 ] && java "$B/tools/RStyleableFix.java" "$T/generated-sources/r"
exit 0
