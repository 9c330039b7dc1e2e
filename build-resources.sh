#!/bin/sh
# Called by Maven in generate-sources. Unpacks the AARs that copy-dependencies left in target/aars
# (their classes into target/classes), links their resources and the app's with Debian's aapt2 into
# target/resources.apk, writes the libraries' R classes and tells Robolectric where the apk is.
# The app's own R.java is the committed one: --stable-ids keeps its numeric ids.
set -e
T=target
APP=app.alvedor.ai.photoenhancer.photoclear.imageenhancer
R=src/main/java/$(echo $APP | tr . /)/R.java
rm -rf $T/aar $T/flat $T/generated-sources/r
mkdir -p $T/aar $T/flat $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
pkgs=""
overlays=""
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  unzip -qo "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes -x 'META-INF/*'; fi
  done
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o $T/flat/$n.zip
    overlays="$overlays -R $T/flat/$n.zip"
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
# "public static int name = 0x7f..;" under "class type" becomes "package:type/name = 0x7f..";
# styles named with a capital take '.' for '_'.
awk -v p=$APP '
  / class [a-z]+ \{/ { t = $5 }
  t != "styleable" && /public static int [A-Za-z0-9_]+ = 0x/ {
    n = $4; v = $6; sub(/;/, "", v)
    if (t == "style" && n ~ /^[A-Z]/) gsub(/_/, ".", n)
    print p ":" t "/" n " = " v
  }' $R > $T/stable-ids.txt
set -- $pkgs
first=$1
shift
extra=$(echo "$@" | tr ' ' ':')
aapt2 link -o $T/resources.apk -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -A src/main/assets --auto-add-overlay \
  --stable-ids $T/stable-ids.txt --java $T/generated-sources/r \
  --custom-package "$first" --extra-packages "$extra" $overlays -R $T/flat/app.zip
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.apk
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=$APP
PROPS
