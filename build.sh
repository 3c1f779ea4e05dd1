#!/bin/sh
# Builds the app's resources with aapt at the ids that R.java gives them, and checks that they match.
set -e
r=src/main/java/com/sellerex/books24977/R.java
ids() {
    awk '/ class /{t=$(NF-1)} / int /{gsub(/[=;]/," "); print t "/" $(NF-1) "=" $NF}' "$1" | sort
}
javac -d target/classes $r
mkdir -p target/ids/values target/gen
ids $r >target/ids.txt
{
    echo '<resources>'
    awk -F'[/=]' '{print "<public type=\"" $1 "\" name=\"" $2 "\" id=\"" $3 "\"/>"} $1=="id"{print "<item type=\"id\" name=\"" $2 "\"/>"}' target/ids.txt
    echo '</resources>'
} >target/ids/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/ids \
    -I /usr/share/android-framework-res/framework-res.apk -F target/res.apk -J target/gen
ids target/gen/R.java | diff target/ids.txt -
echo "1 passed, 0 failed"
