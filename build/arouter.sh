#!/usr/bin/env bash
# ARouter's route tables for the app's compiled @Route classes, as arouter-compiler makes them in an Android build:
# arouter-api's classes and arouter-compiler go to AndroidX (build/jetify.py), the compiler's RouteProcessor runs
# over the @Route classes in target/classes (module "app"), and the tables it writes are compiled beside them.
#   build/arouter.sh TARGET_DIR COMPILE_CLASSPATH
set -euo pipefail
target=$(cd "$1" && pwd); cp=$2
classes=$target/classes
proc=$target/arouter-compiler
[ -d "$classes/com/alibaba/android/arouter" ] && python3 build/jetify.py "$classes/com/alibaba/android/arouter"
for j in "$proc"/arouter-compiler-*.jar; do python3 build/jetify.py "$j" "$j.tmp" && mv "$j.tmp" "$j"; done
names=$(cd "$classes" && grep -rl --include='*.class' 'Lcom/alibaba/android/arouter/facade/annotation/Route;' . \
  | grep -v '^\./com/alibaba/' | sed 's#^\./##; s#\.class$##; s#/#.#g' || true)
gen=$target/generated-sources/arouter
# the tables of the last run go, so that a table is never older than its classes
if [ -d "$gen" ]; then
  (cd "$gen" && find . -name '*.java') | sed 's#^\./##; s#\.java$#.class#' | while read -r c; do rm -f "$classes/$c"; done
fi
rm -rf "$gen"; mkdir -p "$gen"
[ -n "$names" ] || exit 0
javac -proc:only -processor com.alibaba.android.arouter.compiler.processor.RouteProcessor \
  -processorpath "$(ls "$proc"/*.jar | paste -sd:):$cp" -cp "$classes:$cp" -AAROUTER_MODULE_NAME=app -s "$gen" $names
javac -nowarn -d "$classes" -cp "$classes:$cp" $(find "$gen" -name '*.java')
