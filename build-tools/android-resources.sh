#!/bin/bash
# Run by Maven in generate-sources (pom.xml). Maven has no Android plug-in here, so this script:
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aars, their classes into
#     target/classes (androidx.test's into target/test-classes);
#  2. runs Debian's aapt over the app's and the AARs' resources: R.java for mall.ex and for every
#     library package, and target/classes/resources.ap_ for Robolectric;
#  3. derives R2 (ButterKnife's copy of R) and R.id_2 (a copy of R.id) from aapt's R;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
src=$base/src/main/java
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/generated-sources/r"

res_dirs=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
  fi
  out=$target/classes
  case $name in monitor-*|core-1.[1-9]*-test*|runner-*) out=$target/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  case $name in
    support-compat-*) continue ;; # its classes only: its resources clash with androidx.core's
  esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && packages+=("$package")
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_dirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/classes/resources.ap_"

r=$target/generated-sources/r/mall/ex
sed 's/public final class R {/public final class R2 {/' "$r/R.java" > "$r/R2.java"
awk '
  /^    public static final class id \{/ { copying = 1; block = "" }
  copying { block = block $0 "\n" }
  { print }
  copying && /^    }/ { copying = 0; sub(/class id \{/, "class id_2 {", block); printf "%s", block }
' "$r/R.java" > "$r/R.java.tmp" && mv "$r/R.java.tmp" "$r/R.java"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/classes/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
EOF
