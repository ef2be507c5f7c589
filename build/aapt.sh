#!/usr/bin/env bash
# Usage: build/aapt.sh BASEDIR TARGETDIR [FLAT_R_PACKAGES a.b:c.d]
#   run by exec-maven-plugin in generate-sources; needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
BASE=$1; T=$2; FLAT=${3:-}
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
W=$T/aapt-work; RDIR=$T/generated-sources/aapt; FLATDIR=$T/generated-sources/r-flat; KTDIR=$T/generated-sources/r-kotlin-view
rm -rf "$W" "$RDIR" "$FLATDIR" "$KTDIR"; mkdir -p "$W" "$RDIR" "$FLATDIR" "$KTDIR" "$T/classes" "$T/test-classes"

# 1. explode AARs; their classes.jar (+ libs/*.jar) go straight into the output dirs
explode() { # kind dest
  for aar in "$T"/aar/$1/*.aar; do
    [ -e "$aar" ] || continue
    d=$W/$1/$(basename "$aar" .aar); mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  # a module-info.class at the root of an output dir would turn javac's compile modular
  find "$2" -name module-info.class -delete; rm -rf "$2/META-INF/versions" "$2/META-INF/MANIFEST.MF"; }
explode main "$T/classes"
explode test "$T/test-classes"

# 2. resources: copy each AAR's res/, make it aapt1-compatible, merge with the app's res/
#    -S order = overlay priority (first wins): app, then libraries, dependents before dependencies
ORDER="com.google.android.material.material androidx.appcompat.appcompat androidx.appcompat.appcompat-resources"
LIBRES=()
for d in "$W"/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    n=$(basename "$d"); mkdir -p "$W/res"; cp -r "$d/res" "$W/res/$n"; LIBRES+=("$W/res/$n")
  fi
done
python3 "$BASE/build/fixres.py" "$FW" "${LIBRES[@]}"
SDIRS=()
for o in $ORDER; do for r in "${LIBRES[@]}"; do [[ $(basename "$r") == "$o"-[0-9]* ]] && SDIRS+=(-S "$r"); done; done
for r in "${LIBRES[@]}"; do printf '%s\n' "${SDIRS[@]}" | grep -qxF "$r" || SDIRS+=(-S "$r"); done
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
mkdir -p "$T/robolectric" "$W/r-table"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$BASE/src/main/res" "${SDIRS[@]}" "${ASSETS[@]}" \
  -J "$W/r-table" -F "$T/robolectric/resources.ap_" -0 arsc
#    aapt writes no directory entries; Robolectric lists an asset folder's subfolders only from them
#    (a device finds them from the file paths), so they are added
[ -z "${ASSETS[*]}" ] || python3 -c 'import sys, zipfile
z = zipfile.ZipFile(sys.argv[1], "a"); names = set(z.namelist())
for d in sorted({n[:i + 1] for n in names if n.startswith("assets/") for i, c in enumerate(n) if c == "/"} - names):
    z.writestr(d, b"")
z.close()' "$T/robolectric/resources.ap_"
TABLE=$W/r-table/${APP_PKG//.//}/R.java          # the full merged table, as aapt's R.java

# 3. R classes for javac/kotlinc: the app's own, plus one per library from its R.txt
mkdir -p "$RDIR/${APP_PKG//.//}"; cp "$TABLE" "$RDIR/${APP_PKG//.//}/R.java"
python3 "$BASE/build/lib_r.py" "$TABLE" "$RDIR" "$W"/main/*/
#    packages whose sources spell both R$id.x and R.id.x get flat R classes instead (build/flat_r.py)
for p in ${FLAT//:/ }; do rm -f "$RDIR/${p//.//}/R.java"; done
#    a hand-written R.java in the sources wins over the generated one (check_r.py compares them)
for r in $(cd "$RDIR" && find . -name R.java); do
  if [ -f "$BASE/src/main/java/$r" ] && ! grep -qxF "${r#./}" "$BASE/build/r-replaced.txt"; then echo "aapt.sh: keeping hand-written src/main/java/${r#./}"; rm "$RDIR/$r"; fi
done
#    hand-written R numbers must equal what aapt assigned (R_CHECK=warn to only report)
python3 "$BASE/build/check_r.py" "$TABLE" "$BASE/src/main/java"
[ -z "$FLAT" ] || python3 "$BASE/build/flat_r.py" "$TABLE" "$BASE/src/main/java" "$FLATDIR" "$KTDIR" "$FLAT"

# 4. tell Robolectric (binary resources mode) where the app's resources are
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/robolectric/resources.ap_
android_custom_package=$APP_PKG
PROPS
