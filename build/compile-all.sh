#!/usr/bin/env bash
# Compile EVERY source under src/main/java (pending ones included): kotlinc, then javac whatever
# kotlinc did, and print all errors of both tools. Leaves target/classes alone.
# usage: build/compile-all.sh [mvn options, e.g. -o]     logs: target/compile-all/{kotlinc,javac}.log
# exit 0 only if both tools compiled everything.  Needs what `mvn generate-sources` needs (aapt).
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); T=$BASE/target; O=$T/compile-all; G=$T/generated-sources
KV=2.0.21; LV=1.18.34
mkdir -p "$O"
# 1. generated R + exploded AARs (target/aapt-work) + the compile class path (provided scope included)
R_CHECK=${R_CHECK:-warn} mvn -B -q "$@" generate-sources dependency:build-classpath -DincludeScope=compile \
    -Dmdep.outputFile="$O/cp.txt" >"$O/mvn.log" 2>&1 || { cat "$O/mvn.log"; echo "compile-all: generate-sources failed" >&2; exit 2; }
REPO=$(tr ':' '\n' < "$O/cp.txt" | sed -n 's|/org/jetbrains/kotlin/kotlin-stdlib/.*||p' | head -1)
AARJARS=$(find "$T/aapt-work/main" -path '*/classes.jar' -o -path '*/libs/*.jar' | tr '\n' ':')
CP=$AARJARS$(cat "$O/cp.txt")
J=$REPO/org/jetbrains
KCP=$J/kotlin/kotlin-compiler/$KV/kotlin-compiler-$KV.jar:$J/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar:$J/kotlin/kotlin-script-runtime/$KV/kotlin-script-runtime-$KV.jar:$J/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$J/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$J/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar:$J/annotations/13.0/annotations-13.0.jar
[ -f "${KCP%%:*}" ] || { echo "compile-all: kotlin-compiler $KV not in $REPO (run mvn compile once)" >&2; exit 2; }
rm -rf "$O/kotlin" "$O/java"; mkdir -p "$O/kotlin" "$O/java"
# 2. kotlinc: all .kt, reading all Java sources + generated R (nested view for the flat packages)
# src/main/java less the hand-written R classes that build/r-replaced.txt lists, as links
ALL=$O/src/main/java; rm -rf "$ALL"; python3 "$BASE/build/active_src.py" "$BASE/src/main/java" none "$ALL" >/dev/null
KSRC=("$ALL" "$BASE/stubs" "$G/aapt"); [ -d "$G/r-kotlin-view" ] && KSRC+=("$G/r-kotlin-view")
s=$SECONDS
java -Xmx${XMX:-4g} -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$O/kotlin" -classpath "$CP" \
  -jvm-target 17 -no-stdlib -no-reflect -nowarn -module-name app \
  -Xplugin="$J/kotlin/kotlin-lombok-compiler-plugin/$KV/kotlin-lombok-compiler-plugin-$KV.jar" \
  "${KSRC[@]}" >"$O/kotlinc.log" 2>&1
KRC=$?
echo "kotlinc: exit $KRC, $(grep -c ': error: ' "$O/kotlinc.log") errors in $(grep -oE '^[^:]+\.kt:[0-9]+:[0-9]+: error' "$O/kotlinc.log" | cut -d: -f1 | sort -u | wc -l) files, $((SECONDS-s))s  (target/compile-all/kotlinc.log)"
[ $KRC -eq 0 ] || echo "         kotlinc wrote no classes: javac errors on Kotlin classes below are consequences"
# 3. javac: every .java + generated R (flat form); Kotlin output on the class path; Lombok processor
{ find "$ALL" "$BASE/stubs" "$G/aapt" -name '*.java'; [ -d "$G/r-flat" ] && find "$G/r-flat" -name '*.java'; } > "$O/java-sources.txt"
s=$SECONDS
javac -J-Xmx${XMX:-4g} -XDshould-stop.ifError=FLOW -d "$O/java" -cp "$O/kotlin:$CP" -processorpath "$REPO/org/projectlombok/lombok/$LV/lombok-$LV.jar" \
  -encoding UTF-8 --release 17 -implicit:none -sourcepath '' -nowarn -Xmaxerrs 1000000 -Xmaxwarns 0 \
  @"$O/java-sources.txt" >"$O/javac.log" 2>&1
JRC=$?
echo "javac:   exit $JRC, $(grep -cE '\.java:[0-9]+: error: ' "$O/javac.log") errors in $(grep -oE '^/[^:]+\.java:[0-9]+: error' "$O/javac.log" | cut -d: -f1 | sort -u | wc -l) files, $((SECONDS-s))s  (target/compile-all/javac.log)"
grep -qE 'class .* is public, should be declared in a file named|duplicate class' "$O/javac.log" && \
  echo "         (errors of that kind stop Lombok from running: missing getters/setters after them are consequences)"
[ $KRC -eq 0 ] && [ $JRC -eq 0 ]
