#!/bin/sh -e
# Builds and tests the app
T=target C=node_modules/@capacitor/android/capacitor/src/main
npm i --no-save @capacitor/android@6.2.1
mkdir -p $T
{ printf '<ivy-module version="2.0"><info organisation="cl.elvanor" module="app"/><dependencies defaultconfmapping="*->default">'
printf '<dependency org="%s" name="%s" rev="%s"/>' androidx.appcompat appcompat 1.6.1 androidx.coordinatorlayout coordinatorlayout 1.2.0 androidx.webkit webkit 1.12.1 org.apache.cordova framework 10.1.1 org.robolectric robolectric 4.18.1 org.robolectric android-all 14-robolectric-10818077 junit junit 4.13.2
echo '</dependencies></ivy-module>'; } >$T/ivy.xml
java -jar /usr/share/java/ivy.jar -ivy $T/ivy.xml -retrieve "$T/lib/[artifact]-[revision].[ext]"
for f in $T/lib/*.aar; do unzip -qo $f -d ${f%.aar}; done
R= n=0
for d in $T/lib/*/res $C/res src/main/res; do n=$((n+1)); aapt2 compile --dir $d -o $T/$n.zip; R="$R -R $T/$n.zip"; done
awk -F'[ ;]+' '/class/{t=$6}/ int /{n=$5;if(t=="style")gsub("_",".",n);print "cl.elvanor.app:"t"/"n" = "$7}' src/main/java/cl/elvanor/app/R.java >$T/ids
aapt2 link -I $T/lib/android-all-14-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay$R --stable-ids $T/ids -A src/main/assets -A $C/assets -o $T/app.apk --java $T/g --extra-packages $(sed -n 's/.*package="\([^"]*\).*/\1/p' $T/lib/*/AndroidManifest.xml | tr '\n' :)com.getcapacitor.android
rm $T/g/cl/elvanor/app/R.java
CP=$(ls $T/lib/*.jar $T/lib/*/classes.jar | tr '\n' :)
javac -d $T/c -cp $CP $(find $T/g src $C/java -name '*.java')
java -cp $T/c:src/test/resources:$CP org.junit.runner.JUnitCore cl.elvanor.app.MainActivityTest
