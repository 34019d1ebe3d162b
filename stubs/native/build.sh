#!/bin/sh
# Builds the native stand-ins (see each .c file's header) into shared libraries:
#   stubs/native/build.sh <output dir>      (JAVA_HOME must point at a JDK, for jni.h)
# The output dir then goes on java.library.path (tests and the start command).
set -e
OUT="${1:?usage: build.sh <output dir>}"
: "${JAVA_HOME:?JAVA_HOME must be set}"
DIR="$(cd "$(dirname "$0")" && pwd)"
mkdir -p "$OUT"
for lib in DaonFaceDetector DaonFaceV3 DaonFaceLiveness3D smma; do
  gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
      -o "$OUT/lib$lib.so" "$DIR/$lib.c" -lm
done
