#!/usr/bin/env bash
# Android resources for the Maven build: unpacks the AARs that Maven resolved (their classes go onto the
# class paths through target/classes and target/test-classes), makes R with Debian's aapt (v1) from
# src/main/res, the manifest and the AARs' res, and writes target/resources.ap_ for Robolectric.
# Also writes BuildConfig, whose values are build settings (Maven properties).
# Usage: android-resources.sh BASEDIR TARGETDIR FRAMEWORK_JAR AMPLITUDE_KEY CENTRAL_URL ADDRESS_URL MAPS_KEY
set -euo pipefail
base=$1 target=$2 framework=$3 amplitude_key=${4:-} central_url=${5:-} address_url=${6:-} maps_key=${7:-}
app_package=aldalia.com.aldalia
manifest=$base/src/main/AndroidManifest.xml
res=$base/src/main/res
gen=$target/generated-sources/aapt
stamp=$target/android-resources.stamp

write_build_config() {
  cat > "$gen/${app_package//.//}/BuildConfig.java" <<JAVA
package $app_package;

/** Build settings, as the Android build would generate them (Maven properties amplitude.key, central.url, address.url). */
public final class BuildConfig {
  public static final String AMPLITUDE_KEY = "$amplitude_key";
  /** The central service that finds a company's server (DomainNameModule's base URL). */
  public static final String CENTRAL_URL = "$central_url";
  /** The address search service the location picker queries (its login and search hosts, app/addresssearch). */
  public static final String ADDRESS_URL = "$address_url";
}
JAVA
}

sum=$( { cat "$target/aar-main.txt" "$target/aar-test.txt" "$manifest" "$0"; echo "$maps_key"; md5sum "$framework";
         find "$res" -type f -print0 | sort -z | xargs -0 -r md5sum; } | md5sum | cut -d' ' -f1)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && [ -f "$target/resources.ap_" ] && [ -d "$gen" ] \
   && [ -f "$target/classes/.aar-classes" ] && [ -f "$target/test-classes/.aar-classes" ]; then
  echo "android-resources: up to date"
  write_build_config
  exit 0
fi

rm -rf "$target/aar-unpacked" "$gen"
mkdir -p "$target/aar-unpacked" "$gen" "$target/classes" "$target/test-classes"
overlays=() packages=()
unpack() { # list-file kind classes-dir
  local list=$1 kind=$2 classes=$3 aar name dir
  [ -s "$list" ] || return 0
  { tr ":" "\n" < "$list"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)-$(echo "$aar" | md5sum | cut -c1-6)
    dir=$target/aar-unpacked/$kind/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
  done
}
unpack "$target/aar-main.txt" main "$target/classes"
unpack "$target/aar-test.txt" test "$target/test-classes"
touch "$target/classes/.aar-classes" "$target/test-classes/.aar-classes"  # the AAR classes are there (a clean of one folder unpacks again)

# aapt2-only syntax in the AARs' resources, rewritten for aapt v1
find "$target/aar-unpacked" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<attr format="[^"]*" name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
  s{<attr name="(android:[^"]+)" format="[^"]*"\s*/>}{<attr name="$1"/>}g;
  s{<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
find "$target/aar-unpacked" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'

for dir in "$target"/aar-unpacked/main/* "$target"/aar-unpacked/test/*; do
  [ -d "$dir/res" ] && overlays+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")
    [ -n "$p" ] && [ "$p" != "$app_package" ] && packages+=("$p")
  fi
done

# the Maps SDK key (Maven property maps.key), which the manifest hands to the map as @string/google_maps_key
mkdir -p "$target/settings-res/values"
printf '<resources>\n    <string name="google_maps_key" translatable="false">%s</string>\n</resources>\n' "$maps_key" \
  > "$target/settings-res/values/settings.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -I "$framework" \
  -S "$res" -S "$target/settings-res" "${overlays[@]}" -J "$gen" -F "$target/resources.ap_"

# library R classes: each is a subclass of the app's R, so library code and app code see the same ids
r_java=$gen/${app_package//.//}/R.java
sed -i 's/public static final class /public static class /' "$r_java"
inner=$(perl -ne 'print "$1\n" if /^    public static class (\w+)/' "$r_java")
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
  mkdir -p "$gen/${p//.//}"
  {
    echo "package $p;"
    echo "public final class R {"
    for c in $inner; do echo "  public static class $c extends $app_package.R.$c {}"; done
    echo "}"
  } > "$gen/${p//.//}/R.java"
done
echo "$sum" > "$stamp"
write_build_config
echo "android-resources: R for $app_package and ${#packages[@]} library packages"
