#!/bin/bash
# Run by the build (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their
# classes in target/classes, and has aapt make target/resources.ap_ and the R classes of the app
# and of each AAR.
set -e
cd target
rm -rf aar/*/ gen && mkdir -p classes gen
res=() packages=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d classes -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 takes ids declared as <item type="id">, not as <id>.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J gen -F resources.ap_
javac -nowarn -d classes $(find gen -name R.java)
