#!/usr/bin/env bash
# Part of the Maven build (initialize phase): takes classes.jar (and libs/*.jar) out of each AAR
# that maven-dependency-plugin copied and unpacks them, with the plain jars, into the build's
# classes folder, which is on every class path of the build (Maven puts no AAR there); links the AARs' and the app's resources with Debian's aapt2 into R classes and the
# resource APK that Robolectric loads.
set -euo pipefail
target=$1
out=$target/android
classes=$2
art=$out/artifacts
stamp=$out/.stamp
framework=/usr/share/android-framework-res/framework-res.apk
# Notifee's core AAR is served only inside the npm package @notifee/react-native (android/libs),
# where React Native's Gradle build takes it from.
notifee=$art/notifee-core-202108261754.aar
if [ ! -f "$notifee" ]; then
  tmp=$(mktemp -d)
  (cd "$tmp" && npm pack --silent @notifee/react-native@9.1.8 >/dev/null \
    && tar xzf notifee-react-native-9.1.8.tgz package/android/libs/app/notifee/core/202108261754/core-202108261754.aar)
  mkdir -p "$art"
  cp "$tmp"/package/android/libs/app/notifee/core/202108261754/core-202108261754.aar "$notifee"
  rm -rf "$tmp"
fi
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/build "$art" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$out/jars" "$out/res" "$out/compiled" "$target/generated-sources/r"
mkdir -p "$out/jars" "$out/res" "$out/compiled" "$target/generated-sources/r"
packages=()
for aar in "$art"/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$out/res/$name" 2>/dev/null || true
  [ -f "$out/res/$name/classes.jar" ] && mv "$out/res/$name/classes.jar" "$out/jars/$name.jar"
  for lib in "$out/res/$name"/libs/*.jar; do
    [ -f "$lib" ] && mv "$lib" "$out/jars/$name-$(basename "$lib")"
  done
  if [ -d "$out/res/$name/res" ] && [ -n "$(ls -A "$out/res/$name/res")" ]; then
    # Debian's framework (Android 10) has no android:lStar (API 31).
    find "$out/res/$name/res" -name '*.xml' -path '*values*' -exec sed -i '/name="android:lStar"/d' {} +
    # Nor has it the framework resources of API 30 and later, which those folders name.
    find "$out/res/$name/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]\(-.*\)?' -exec rm -rf {} +
    # Debian's aapt2 predates resource macros: put each macro's value where it is named, as aapt2 does.
    python3 - "$out/res/$name/res" <<'PY'
import pathlib, re, sys
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
values = {m[0]: m[1] for f in files for m in macro.findall(f.read_text())}
for f in files if values else []:
    text = f.read_text()
    new = re.sub(r'@macro/([\w.]+)', lambda m: values[m[1]], macro.sub('', text))
    if new != text:
        f.write_text(new)
PY
    aapt2 compile --dir "$out/res/$name/res" -o "$out/compiled/$name.zip"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/res/$name/AndroidManifest.xml" | head -1)")
  fi
done
links=()
for z in "$out/compiled"/*.zip; do links+=(-R "$z"); done
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o "$out/compiled-app.zip"
  links+=(-R "$out/compiled-app.zip")
fi
# Unqualified R in the app's own packages that hold resources' callers.
packages+=(com.jalderix.nitro.RNLLSplash)
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml "${links[@]}" --auto-add-overlay \
  --java "$target/generated-sources/r" --extra-packages "$extra" -o "$out/res.apk" \
  --stable-ids src/build/stable-ids.txt
# androidx.core reads android:lStar's index, which that framework can't give: it reads lStar's.
find "$target/generated-sources/r" -name R.java -exec sed -i \
  's/^\( *public static final int ColorStateListItem_\)lStar=\([0-9]*\);/&\n\1android_lStar=\2;/' {} +
python3 - "$classes" "$out"/jars/*.jar "$art"/*.jar <<'PY'
import re, sys, zipfile
for jar in sys.argv[2:]:
    with zipfile.ZipFile(jar) as z:
        z.extractall(sys.argv[1], [n for n in z.namelist()
                                   if not re.search(r'(^META-INF/.*\.(SF|RSA|DSA)|module-info\.class)$', n)])
PY
# Stand-ins for the Nitro packages' C++ libraries, which only the device has: empty shared
# libraries that System.loadLibrary finds on the JVM (the tests' java.library.path).
mkdir -p "$out/native"
for lib in NitroRnllsplash NitroRnllskad; do
  gcc -shared -o "$out/native/lib$lib.so" -x c /dev/null
done
touch "$stamp"
