#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (target/classes), and has Debian's aapt make R for the app
# and every library package, plus the resources apk and the properties Robolectric loads.
# $1: framework-res.apk to compile against.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
framework=$1
mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

packages=()
res_dirs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/classes"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
    done
    # aapt v1 rejects a format on redefined android: attributes (constraintlayout's values)
    # and the <id> shorthand (lifecycle, savedstate).
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec \
        sed -i -E -e 's/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g' \
          -e 's/<attr format="[^"]*" (name="android:[A-Za-z]+")/<attr \1/g' \
          -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
    fi
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
done

# aapt v1 has no navigation type: the graphs are compiled as xml, and R.navigation repeats their ids.
app_res=$t/res-app
rm -rf "$app_res"
cp -r src/main/res "$app_res"
if [ -d "$app_res/navigation" ]; then
  mkdir -p "$app_res/xml"
  mv "$app_res"/navigation/*.xml "$app_res/xml/"
  rmdir "$app_res/navigation"
  grep -rl '@navigation/' "$app_res" | xargs -r sed -i 's|@navigation/|@xml/|g'
fi

rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
if ! aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S "$app_res" "${res_dirs[@]}" \
  "${assets[@]}" \
  -I "$framework" \
  -J "$t/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$t/resources.ap_" > "$t/aapt.log" 2>&1; then
  cat "$t/aapt.log"
  exit 1
fi
grep -v 'nothing matches overlay file' "$t/aapt.log" || true

r_java=$t/generated-sources/r/com/brivator/arkade/R.java
nav=""
for f in src/main/res/navigation/*.xml; do
  [ -f "$f" ] || continue
  n=$(basename "$f" .xml)
  nav+="        public static final int $n=xml.$n;"$'\n'
done
python3 - "$r_java" "$nav" <<'PY'
import sys
path, nav = sys.argv[1], sys.argv[2]
src = open(path).read()
i = src.rindex('}')
open(path, 'w').write(src[:i] + '    public static final class navigation {\n' + nav + '    }\n' + src[i:])
PY

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$app_res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.brivator.arkade
PROPS
