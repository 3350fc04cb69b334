#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources). Reads target/aars-{main,all}.txt written by
# dependency:build-classpath (AAR paths in resolution order). 1) unpacks each AAR to target/aars/NNN-name,
# 2) classes.jar + libs/*.jar -> target/classes (test-only AARs -> target/test-classes), 3) one aapt run over
# app res + lib res + all AAR res -> R.java for app + every library package (same ids) + resources.ap_,
# 4) writes com/android/tools/test_config.properties (Robolectric binary resources).
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${CLASSES:?}" "${TEST_CLASSES:?}" "${GEN_DIR:?}" "${TESTRES_DIR:?}"
AAPT=${AAPT:-aapt}; FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JAR=${JAVA_BIN:+$JAVA_BIN/}jar
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_PKG=com.elririx.webbrowser
APP_RES_DIRS=("$BASEDIR/src/main/res")
EXTRA_PKGS=(com.elririx.view)                                    # R classes wanted besides APP_PKG
AARS=$TARGET/aars; APK=$TARGET/resources.ap_
command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK_RES" ] ||
  { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$AARS" "$GEN_DIR" "$TESTRES_DIR" "$APK"
mkdir -p "$AARS/000-ids/res/values" "$GEN_DIR" "$TESTRES_DIR/com/android/tools" "$CLASSES" "$TEST_CLASSES"

list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(list "$TARGET/aars-main.txt"); mapfile -t ALL < <(list "$TARGET/aars-all.txt")
res=(); for d in "${APP_RES_DIRS[@]}"; do [ -d "$d" ] && res+=(-S "$d"); done
pkgs=("${EXTRA_PKGS[@]}"); declare -A main=(); i=0

unpack() {  # aar classes-dir index -> prints unpack dir
  local dir=$AARS/$(printf %03d "$3")-$(basename "$1" .aar)
  mkdir -p "$dir"; (cd "$dir" && "$JAR" xf "$1")
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && "$JAR" xf "$j" && rm -f META-INF/MANIFEST.MF module-info.class); done
  echo "$dir"; }
# aapt v1 rejects two aapt2-isms found in AAR values: <id name="x"/> and <attr format=".." name="android:x"/>
fix_values() { find "$1" -path '*/values*' -name '*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +; }

for aar in "${MAIN[@]}"; do
  main[$aar]=1; i=$((i+1)); dir=$(unpack "$aar" "$CLASSES" $i)
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then fix_values "$dir/res"; res+=(-S "$dir/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
done
for aar in "${ALL[@]}"; do [ -z "${main[$aar]:-}" ] && { i=$((i+1)); unpack "$aar" "$TEST_CLASSES" $i >/dev/null; }; done

# aapt v1 can't resolve forward refs (@id/x above android:id="@+id/x", material 1.4.0 does it): declare all ids
dirs=(); for ((k=1; k<${#res[@]}; k+=2)); do dirs+=("${res[k]}"); done
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' "${dirs[@]}" | sort -u | sed 's#@+id/\(.*\)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > "$AARS/000-ids/res/values/ids.xml"
res+=(-S "$AARS/000-ids/res")

extra=$(printf '%s\n' "${pkgs[@]}" | awk '!seen[$0]++' | paste -sd: -)
cmd=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK_RES"
     "${res[@]}" --extra-packages "$extra" -J "$GEN_DIR" -F "$APK")
[ -d "$BASEDIR/src/main/assets" ] && cmd+=(-A "$BASEDIR/src/main/assets")
printf '%q ' "${cmd[@]}" > "$TARGET/aapt-command.txt"
"${cmd[@]}"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' "$MANIFEST" "$APK" "$APP_PKG" \
  > "$TESTRES_DIR/com/android/tools/test_config.properties"
echo "android-res: ${#MAIN[@]} AARs (+$(( ${#ALL[@]} - ${#MAIN[@]} )) test-only), R for $APP_PKG + $(tr ':' '\n' <<<"$extra" | wc -l) packages"
