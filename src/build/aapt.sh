#!/usr/bin/env bash
# usage: aapt.sh <project.basedir> <project.build.directory>   (needs: aapt android-framework-res unzip)
# Unpacks the AARs, explodes their classes into target/(test-)classes and makes R and resources.ap_ with aapt.
set -euo pipefail
base=$1; out=$2; res=(); pkgs=()
explode() { # <aar> <unpack dir> <classes dir>: AAR -> dir, its classes.jar (+ libs/*.jar) -> classes dir
  rm -rf "$2"; mkdir -p "$2" "$3"; unzip -q -o "$1" -d "$2"
  for j in "$2"/classes.jar "$2"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$3"; done; return 0
}
for aar in "$out"/aar-files/*.aar; do
  d=$out/aars/$(basename "$aar" .aar); explode "$aar" "$d" "$out/classes"
  if [ -d "$d/res" ]; then
    # AAR res is written for aapt2: aapt1 rejects <id name=".."/> and Debian's framework-res.apk
    # (API 29) lacks android:lStar (API 31); renaming keeps the field R.styleable.*_android_lStar;
    # aapt1 also refuses a format on an android: attribute that a styleable only reuses
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    if [[ $(basename "$d") == material-* ]]; then
      # material's res uses more of aapt2: macros are inlined, resources for API 30+ (which Debian's
      # framework-res.apk lacks) dropped, forward @id references declared, a fraction dimen typed
      python3 "$base/src/build/inline_macros.py" "$d/res"
      find "$d/res" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9]).*' -exec rm -rf {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      sed -i 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#' "$d/res/values/values.xml"
    fi
    res+=(-S "$d/res")
  fi
  # an AAR's classes.jar has no R classes: generate one per library package that has resources
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for aar in "$out"/test-aar-files/*.aar; do
  [ -f "$aar" ] && explode "$aar" "$out/test-aars/$(basename "$aar" .aar)" "$out/test-classes"
done
# res/raw/jquery.js of the web pages is the webjar's copy
mkdir -p "$out/generated-res/raw"; cp "$(find "$out/webjars" -name jquery.min.js | head -1)" "$out/generated-res/raw/jquery.js"
extra=$(IFS=:; echo "${pkgs[*]}"); mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" -S "$out/generated-res" "${res[@]}" \
  ${extra:+--extra-packages "$extra"} -J "$out/generated-sources/r" -F "$out/resources.ap_"
# the first-commit source holds com.bumptech.glide.R$string itself: drop the generated one
g=$out/generated-sources/r/com/bumptech/glide/R.java
if [ -f "$g" ]; then sed -i '/^    public static final class string {/,/^    }/d' "$g"; fi
