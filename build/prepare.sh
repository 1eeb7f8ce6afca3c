#!/usr/bin/env bash
# Run by Maven (build/deps, generate-sources) after it copied the AARs into target/aar-files:
# 1. unpacks each AAR into target/aar/<artifactId> (classes.jar, res, manifest);
# 2. copies src/main/java into target/sources, leaving out the files named in build/pending.txt
#    (the files not yet in the build, see README.md);
# 3. makes R.java and the resource package target/app.ap_ with Debian's aapt from src/main/res and
#    the AARs' res (copies rewritten for aapt v1).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/sources" "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/sources" "$t/aar-res" "$t/generated-sources/r"

for aar in "$t"/aar-files/*.aar; do
  python3 -m zipfile -e "$aar" "$t/aar/$(basename "$aar" .aar)"
done

(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') \
  | grep -vxF -f <(sed -n 's|^src/main/java/||p' build/pending.txt) \
  | while read -r f; do mkdir -p "$t/sources/$(dirname "$f")"; cp "src/main/java/$f" "$t/sources/$f"; done

# AARs whose res aapt v1 rejects and that nothing needs at run time.
skip=" com.appsflyer.af-android-sdk com.google.android.material.material com.google.android.gms.play-services-basement com.google.android.gms.play-services-base com.google.android.gms.play-services-tasks com.android.installreferrer.installreferrer androidx.test.monitor androidx.test.core androidx.test.ext.junit androidx.test.runner androidx.test.services.storage androidx.test.espresso.espresso-core androidx.test.espresso.espresso-idling-resource androidx.compose.ui.ui-test-android androidx.compose.ui.ui-test-junit4-android "
res_args=() packages=()
for dir in "$t"/aar/*/; do
  name=$(basename "$dir")
  [[ "$skip" == *" $name "* ]] && continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$t/aar-res/$name"
    find "$t/aar-res/$name" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<macro /,/<\/macro>/d' \
      -e 's#[[:space:]]android:lStar="[^"]*"##g' {} +
    find "$t/aar-res/$name" -name '*.xml' -path '*/values*' -exec sed -i -E '/<attr name="android:lStar"[^>]*\/>/d' {} +
    res_args+=(-S "$t/aar-res/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/generated-sources/r" -F "$t/app.ap_"

# The stand-ins for the native keys and security libraries (stubs/native, see README.md), built with
# the machine's gcc against the JDK's JNI headers into target/native (java.library.path in app.xml).
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$t/native"
for lib in keys security; do
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$t/native/lib$lib.so" "stubs/native/$lib.c"
done
