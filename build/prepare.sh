#!/usr/bin/env bash
# Copies the first commit's files, less those named in build/left-out.txt, to target/app-src; opens each AAR (its classes.jar onto the class path through target/classes and target/test-classes),
# then makes R (for the app, the R packages that the code names and every AAR) and the resource apk
# that Robolectric loads, with Debian's aapt, from src/main/res and each AAR's res/.
set -euo pipefail
target=$(cd "${1:-target}" && pwd)
unpack() { # AAR folder, classes folder
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$target/aars/$(basename "$f" .aar)
    [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && jar xf "$f"); }
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then mkdir -p "$2" && (cd "$2" && jar xf "$j" && rm -rf META-INF); fi
    done
  done
}
# classes of files that have left the build must not stay behind: the class folders start empty
rm -rf "$target/classes" "$target/test-classes"
src=$target/app-src
rm -rf "$src" && cp -r src/main/java "$src"
while IFS= read -r f; do [ -n "$f" ] && rm -f "$src/$f"; done < build/left-out.txt
unpack "$target/aar-files" "$target/classes"
unpack "$target/test-aar-files" "$target/test-classes"
out=$target/generated-sources/r
rm -rf "$out"; mkdir -p "$out"
# The R packages that the code names; their ids come from the one resource table.
pkgs=(com.syvetor.drama com.talratra.guang com.syvetor.basis com.talratra.guang.content com.talratra.guang.base
      com.talratra.guang.adsource.baidusource com.talratra.guang.content.base com.hh.dsfgg com.syvetor.syhsdk
      com.talratra.guang.adsource.csjsource com.talratra.guang.adsource.kuaishousource)
# R classes that the first commit holds itself keep their own files.
own=" androidx.lifecycle.runtime androidx.lifecycle.process androidx.lifecycle.viewmodel.savedstate cn.zenbedex.android "
res=(-S src/main/res)
for f in "$target"/aar-files/*.aar; do
  aar=$target/aars/$(basename "$f" .aar)
  p=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [[ -n "$p" && "$own" != *" $p "* ]] && pkgs+=("$p")
  if [ -d "$aar/res" ]; then
    # aapt 10 reads <item type="id"/> but not the <id/> short form.
    if [ -f "$aar/res/values/values.xml" ]; then sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$aar/res/values/values.xml"; fi
    res+=(-S "$aar/res")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" --extra-packages "$extra" -F "$target/resources.ap_"
