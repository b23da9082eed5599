#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to
#   $ANDROID_BUILD_DIR/aars/main  (compile+runtime scope)   and   $ANDROID_BUILD_DIR/aars/all (test scope = everything).
# It:
#   1. unpacks every AAR into $ANDROID_BUILD_DIR/aar/<artifact>-<version>/
#   2. puts classes.jar (+ libs/*.jar) classes of main AARs into $CLASSES_DIR (javac + tests see them)
#      and of test-only AARs (androidx.test:monitor, espresso-idling-resource) into $TEST_CLASSES_DIR
#   3. rewrites a few AAPT2-only resource constructs that Debian's aapt (v1) rejects
#   4. runs aapt: R.java for the app and every library package, and resources.ap_ for Robolectric
#   5. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail

: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${APP_PACKAGE:?}" "${BASEDIR:?}" "${ANDROID_BUILD_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}"
: "${R_JAVA_DIR:?}" "${TEST_CONFIG_DIR:?}"

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-aars.sh: needs Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
AAR_DIR="$ANDROID_BUILD_DIR/aar"
RES_APP_COPY="$ANDROID_BUILD_DIR/res-app"
AP="$ANDROID_BUILD_DIR/resources.ap_"

# AAPT2 accepts these, aapt v1 does not:
#   values: <id name="x"/>                        -> <item type="id" name="x"/>
#   values: <attr name="android:foo" format=".."/> inside declare-styleable -> format dropped
#           ("Attribute android:foo has already been defined")
#   values: <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction" ...>
#   other xml: forward references "@id/x" to ids declared later -> "@+id/x"
normalize_res() {
  local res="$1"
  find "$res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:)}{$1$2}g;
    s{(<attr\b[^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
    s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  '
  find "$res" -name '*.xml' -type f ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

rm -rf "$AAR_DIR" "$RES_APP_COPY" "$R_JAVA_DIR" "$TEST_CONFIG_DIR"
mkdir -p "$AAR_DIR" "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$R_JAVA_DIR"

lib_res=()
lib_pkgs=()
shopt -s nullglob
for aar in "$ANDROID_BUILD_DIR"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dest="$AAR_DIR/$name"
  mkdir -p "$dest"
  unzip -qo "$aar" -d "$dest"
  if [ -f "$ANDROID_BUILD_DIR/aars/main/$name.aar" ]; then
    out="$CLASSES_DIR"; main=1
  else
    out="$TEST_CLASSES_DIR"; main=0
  fi
  # a library still built against the old support library is moved onto AndroidX first
  if [ -f "$dest/classes.jar" ] && [ "$(unzip -p "$dest/classes.jar" | grep -ac 'android/support/annotation/')" != 0 ]; then
    java -cp "$(ls "$ANDROID_BUILD_DIR"/tools/*.jar | paste -sd: -)" "$BASEDIR/tools/Jetify.java" "$dest/classes.jar" "$dest/jetified.jar"
    mv "$dest/jetified.jar" "$dest/classes.jar"
  fi
  for jar in "$dest"/classes.jar "$dest"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  if [ "$main" = 1 ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && lib_pkgs+=("$pkg")
    if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then
      normalize_res "$dest/res"
      lib_res+=(-S "$dest/res")
    fi
  fi
done

# a module-info.class from a library jar must not turn the output directory into a module
rm -f "$CLASSES_DIR/module-info.class" "$TEST_CLASSES_DIR/module-info.class"
rm -rf "$CLASSES_DIR/META-INF/versions" "$TEST_CLASSES_DIR/META-INF/versions"

cp -r "$APP_RES" "$RES_APP_COPY"
normalize_res "$RES_APP_COPY"

extra_pkgs=$(printf '%s\n' "${lib_pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$APP_ASSETS" ] && assets=(-A "$APP_ASSETS")

# App res first: with several -S the first one wins, --auto-add-overlay lets later ones add new names.
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$RES_APP_COPY" "${lib_res[@]}" \
  "${assets[@]}" \
  --extra-packages "$extra_pkgs" \
  -J "$R_JAVA_DIR" \
  -F "$AP"
{ set +x; } 2>/dev/null

mkdir -p "$TEST_CONFIG_DIR/com/android/tools"
cat > "$TEST_CONFIG_DIR/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$AP
android_custom_package=$APP_PACKAGE
android_merged_assets=$APP_ASSETS
EOF
