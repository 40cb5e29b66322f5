#!/usr/bin/env bash
# Compiles Android resources with Debian's aapt (v1) for a Maven build:
#   - R.java for the app package and for the package of every unpacked AAR (same ids everywhere)
#   - target/resources.ap_ (binary resources.arsc + compiled XML + app and AAR assets) for Robolectric
#   - copies the AARs' classes.jar (and libs/*.jar) contents into target/classes (test AARs into target/test-classes)
# Usage: aapt-package.sh <basedir> <builddir>
set -euo pipefail
BASEDIR=$1
OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/r
AARS=$OUT/aar/main
TEST_AARS=$OUT/aar/test

# unzip each target/aar/<scope>/<group>.<artifact>-<version>.aar into a folder of the same name
for scope in main test; do
  for a in "$OUT/aar/$scope"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
      # aapt v1 cannot read three things newer AARs hold (built by aapt2): <id name=".."/>, a format on an
      # android: attr inside <declare-styleable>, and a forward reference "@id/x" to an id that a later
      # layout declares. Rewrite them in the unpacked copy.
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="android:([^"]+)"#<attr name="android:\1"#g' \
          -e 's#<attr name="android:([^"]+)" format="[^"]*"#<attr name="android:\1"#g'
        find "$d/res" -name '*.xml' -type f ! -path '*/values*/*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
      fi
    fi
  done
done

manifest_package() { tr '\n' ' ' < "$1" | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2; }

APP_PKG=$(manifest_package "$MANIFEST")
RES_ARGS=(-S "$BASEDIR/src/main/res")
ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS=(-A "$BASEDIR/src/main/assets")
PKGS=()
if [ -d "$AARS" ]; then
  for d in $(find "$AARS" -mindepth 1 -maxdepth 1 -type d | sort); do
    [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
    [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
    if [ -f "$d/AndroidManifest.xml" ]; then
      p=$(manifest_package "$d/AndroidManifest.xml")
      [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
    fi
  done
fi
# the common module's R is imported under both of its package names
PKGS+=(com.braredor.common com.jk.common)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
AAPT_ARGS=(package -f -m --auto-add-overlay
  -M "$MANIFEST" -I "$FRAMEWORK"
  -J "$GEN" -F "$OUT/resources.ap_")
[ -n "$EXTRA" ] && AAPT_ARGS+=(--extra-packages "$EXTRA")
AAPT_ARGS+=("${RES_ARGS[@]}" "${ASSET_ARGS[@]}")
printf '%q ' aapt "${AAPT_ARGS[@]}" > "$OUT/aapt-command.txt"
if ! aapt "${AAPT_ARGS[@]}"; then
  echo "aapt failed; command: $(cat "$OUT/aapt-command.txt")" >&2
  exit 1
fi

# An R class that the first commit also holds (androidx.cardview.R): the first commit's copy is on
# pom.xml's exclude list, whose pattern also matches the generated source, so the generated one is
# compiled here, straight into target/classes.
(cd "$GEN" && find . -name R.java) | while read -r f; do
  if [ -f "$BASEDIR/src/main/java/$f" ]; then
    mkdir -p "$OUT/classes" && javac -nowarn -encoding UTF-8 -d "$OUT/classes" "$GEN/$f"
  fi
done

# AAR classes onto the class paths: javac and surefire both see target/classes (and test-classes)
extract_classes() { # <aar root> <dest>
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  for d in $(find "$1" -mindepth 1 -maxdepth 1 -type d | sort); do
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  return 0
}
extract_classes "$AARS" "$OUT/classes"
extract_classes "$TEST_AARS" "$OUT/test-classes"
