#!/usr/bin/env bash
# Runs in Maven's initialize phase: unpacks the AARs onto the classpath, compiles the manifest and
# res/ with Debian's aapt (R for the app and each library), pins the ids that R.java records, and
# copies the sources that build into target/app-src (tools/build-excludes.txt lists those that don't).
set -euo pipefail
export LC_ALL=C
BASE=$(cd "${1:-.}" && pwd); T=${2:-$BASE/target}; APP_PKG=com.cyrivia.bombprank
FW=/usr/share/android-framework-res/framework-res.apk; MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res; APP_ASSETS=$BASE/src/main/assets; APP_R=$BASE/src/main/java/${APP_PKG//.//}/R.java
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "android-prepare: needs Debian's aapt and framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1; fi
unz() { local z=$1 d=$2; shift 2; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -qo "$z" "$@" -d "$d"; else (cd "$d" && jar xf "$z"); fi; }

# the sources that build
SRC=$T/app-src; rm -rf "$SRC"; mkdir -p "$SRC"; cp -r "$BASE/src/main/java/." "$SRC/"
grep -v '^\s*\(#\|$\)' "$BASE/tools/build-excludes.txt" | while read -r f; do rm -f "$SRC/${f#src/main/java/}"; done

AARS=$T/aars; rm -rf "$AARS" "$T/generated-sources/r"; mkdir -p "$AARS" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN < <(read_list "$T/aar-main.txt")   # runtime scope: resources + classes
mapfile -t ALL < <(read_list "$T/aar-test.txt")    # + test-only AARs: classes only
for x in "$T"/extra-aars/*.aar; do [ -f "$x" ] && MAIN+=("$x") && ALL+=("$x"); done
RES_ARGS=() PKGS=() i=0; declare -A DIR=() IS_MAIN=()
for aar in "${MAIN[@]}"; do IS_MAIN[$aar]=1; done
for aar in "${ALL[@]}"; do
  d=$AARS/$(printf %03d $i)-$(basename "$aar" .aar); i=$((i+1)); DIR[$aar]=$d; unz "$aar" "$d"
  out=$T/test-classes; [ -n "${IS_MAIN[$aar]:-}" ] && out=$T/classes
  [ -f "$d/classes.jar" ] && unz "$d/classes.jar" "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$out"; done
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
for aar in "${MAIN[@]}"; do d=${DIR[$aar]}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax that aapt(1) rejects: <id name=".."/> and a format on an android: attr
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' {} +
    # aapt(1) rejects forward references to ids that a later element declares
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$d/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSET_ARGS=(); [ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
run_aapt() { # $1 = the app's res folder
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -S "$1" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
    -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$EXTRA" --output-text-symbols "$T"; }

# R.java records the ids: "type name value" for each resource (styles under their resource names)
awk '/public static final class [a-z]+ /{t=$5; next} t == "styleable" {next}
     /^ *(public static final int )?[A-Za-z0-9_]+ = [0-9]+;/ {n=$(NF-2); v=$NF; sub(/;$/,"",v); printf "%s %s %d\n", t, n, v}' "$APP_R" \
  | sort > "$T/r-source.txt"
# first pass: what the project defines
run_aapt "$APP_RES"
table() { awk '$1=="int" && $2!="styleable" {print $2, $3, $4}' "$T/R.txt" | while read -r t n v; do echo "$t $n $((v))"; done | sort; }
table > "$T/r-first.txt"
# second pass: a public.xml pins the recorded ids of what the project defines (an id counts when the app's
# res names it, and gets an <item type="id"> there, since aapt pins no id that only a layout's @+id makes).
# aapt 10 insists that attr is type 0x01, where R.java has anim 0x7f01 and attr 0x7f04: those two type bytes are swapped.
PRES=$T/res-pinned; rm -rf "$PRES"; cp -r "$APP_RES" "$PRES"; mkdir -p "$PRES/values"
{ awk '$1!="id" {print $1"/"$2}' "$T/r-first.txt"
  { grep -rhoE '@\+id/[A-Za-z0-9_]+|<item [^>]*type="id"[^>]*>' "$APP_RES" || true; } | { grep -oE '(/|name=")[A-Za-z0-9_]+' || true; } \
    | sed -E 's#^(/|name=")#id/#'
} | sort -u > "$T/r-defined.txt"
join <(awk '{print $1"/"$2, $3}' "$T/r-source.txt" | sort) "$T/r-defined.txt" \
  | awk '{split($1, a, "/"); t=a[1]; n=a[2]; v=$2
          if (t=="anim") v+=196608; else if (t=="attr") v-=196608
          if (t=="id") printf "    <item type=\"id\" name=\"%s\"/>\n", n
          if (t=="style") gsub(/_/, ".", n)
          printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, v}' > "$T/public-entries.txt"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat "$T/public-entries.txt"; echo '</resources>'; } > "$PRES/values/public.xml"
run_aapt "$PRES"
# every recorded id of a defined resource must stand in the table (anim/attr with the swap)
table > "$T/r-table.txt"
bad=$( { grep -o '<public [^>]*>' "$PRES/values/public.xml" || true; } \
  | sed -E 's/.*type="([^"]+)" name="([^"]+)" id="([^"]+)".*/\1 \2 \3/' | while read -r t n v; do
      [ "$t" = style ] && n=${n//./_}; echo "$t $n $((v))"; done | sort | comm -23 - "$T/r-table.txt")
if [ -n "$bad" ]; then echo "android-prepare: ids in R.java differ from the table:" >&2; echo "$bad" | head -50 >&2; exit 1; fi

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$MANIFEST
android_merged_assets=$APP_ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOP
