#!/bin/sh
# One-time machine setup (Debian, x86_64 or arm64): aapt v1 + the API 29 framework resources.
set -e
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  apt-get install -y aapt android-framework-res
fi
