#!/usr/bin/env bash
# Makes the protobuf beans from src/main/proto with protoc 3.25.5 (the version of the protobuf-java runtime) into
# $1 (default target/generated-sources/proto), then gives each repeated string field the extra getter name
# `getXList_2()` under which the code reads it.
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target/generated-sources/proto}
os=linux-$(uname -m | sed 's/aarch64/aarch_64/')
protoc=~/.m2/repository/com/google/protobuf/protoc/3.25.5/protoc-3.25.5-$os.exe
[ -f "$protoc" ] || mvn -q -B dependency:get -Dartifact=com.google.protobuf:protoc:3.25.5:exe:$os -Dtransitive=false
chmod +x "$protoc"
rm -rf "$out" && mkdir -p "$out"
"$protoc" -Isrc/main/proto --java_out="$out" src/main/proto/*.proto
find "$out" -name '*.java' -print0 | xargs -0 python3 -c '
import re, sys
for path in sys.argv[1:]:
    s = open(path).read()
    s = re.sub(r"(\n(\s+)public com\.google\.protobuf\.ProtocolStringList\n\s+get(\w+)List\(\) \{\n\s+return (\w+);\n\s+\})",
               lambda m: m.group(1) + "\n" + m.group(2) + "public com.google.protobuf.ProtocolStringList get" + m.group(3)
               + "List_2() {\n" + m.group(2) + "  return get" + m.group(3) + "List();\n" + m.group(2) + "}", s)
    open(path, "w").write(s)
'
