#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied
# every AAR of the build into target/aar. It
#  1. unpacks each AAR (classes.jar, libs/*.jar, res/, assets/, AndroidManifest.xml) into target/aar-x/<name>/
#  2. unzips all classes.jar (+ libs/*.jar) into target/classes, which javac, kotlinc and surefire all
#     have on their class path (Maven puts no AAR there itself)
#  3. runs aapt over the app's res/ plus every AAR's res/: R.java for the app package and every AAR's
#     package (--extra-packages) into target/generated-sources/r, and target/android/resources.ap_
#  4. writes com/android/tools/test_config.properties into target/test-classes, which is how Robolectric
#     finds the manifest, the resources .ap_, the assets and the package (binary resources mode).
set -euo pipefail
BASEDIR=${BASEDIR:-$(pwd)}
TARGET=${TARGET:-$BASEDIR/target}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
command -v "$AAPT" >/dev/null || { echo "android-resources.sh: $AAPT not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-resources.sh: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

X=$TARGET/aar-x; CLASSES=$TARGET/classes; GEN=$TARGET/generated-sources/r; OUT=$TARGET/android
mkdir -p "$X" "$CLASSES" "$GEN" "$OUT" "$TARGET/test-classes/com/android/tools"

# 1+2: unpack, skipping AARs already unpacked by an earlier build (the stamp file)
shopt -s nullglob
for aar in "$TARGET"/aar/*.aar; do
  name=$(basename "$aar" .aar); d=$X/$name
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ] || [ ! -d "$CLASSES/androidx" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d" -x 'jni/*' 'lint.jar' 'proguard.txt' 'public.txt' 'baseline-prof.txt' 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do   # a Kotlin-multiplatform root AAR has no classes.jar
      [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"
    done
    [ -d "$d/res" ] && python3 "$BASEDIR/tools/aar-res-fix.py" "$FRAMEWORK_RES" "$d/res"
    touch "$d/.stamp"
  fi
done
rm -rf "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/META-INF/versions" "$CLASSES/module-info.class"

# 3: R.java + resources.ap_ ; the app's res first (it wins), then the libraries'
args=(); pkgs=()
for d in "$X"/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); pkgs+=("$pkg"); fi
  [ -d "$d/assets" ] && args+=(-A "$d/assets")
done
[ -d "$BASEDIR/src/main/assets" ] && args=(-A "$BASEDIR/src/main/assets" "${args[@]}")
# local stand-ins for the API 30+ framework attrs that library styleables name (see aar-res-fix.py)
mkdir -p "$OUT/compat-res/values"
{ echo '<resources>'
  cat "$X"/*/android-compat-attrs.txt 2>/dev/null | sort -u | while read -r a; do
    echo "  <attr name=\"android_$a\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>"
  done
  echo '</resources>'; } > "$OUT/compat-res/values/android_compat_attrs.xml"
args+=(-S "$OUT/compat-res")
# the code's own numeric id tables: public.xml pins their names to their values (read last: all else wins)
rm -rf "$OUT/tables-res"
python3 "$BASEDIR/tools/res-tables.py" "$OUT/tables-res" "$BASEDIR/src/main/java" "$BASEDIR/src/pending/java" -- "$BASEDIR/src/main/res" "$X"/*/res
args+=(-S "$OUT/tables-res")
# the project's own packages that import R (EXTRA_R_PACKAGES, set in pom.xml) get the same R
for p in ${EXTRA_R_PACKAGES//:/ }; do pkgs+=("$p"); done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$GEN"/*
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S "$BASEDIR/src/main/res" "${args[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" ${extra:+--extra-packages "$extra"} -F "$OUT/resources.ap_"

# 4: Robolectric's test config (paths are absolute, so this is per checkout)
appPkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$OUT/assets"; [ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$OUT/assets/"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=$appPkg
PROPS
echo "android-resources.sh: $(ls "$TARGET"/aar/*.aar | wc -l) AARs, R for $appPkg + ${#pkgs[@]} library packages"
