#!/bin/sh
# Part of the backend stand-in (stubs/server): makes <target dir>/keystore.p12, the server's key and
# the app's trust store, for every host in stubs/server/hosts. Does nothing if it exists.
# usage: make-keystore.sh <target dir>
set -e
dir="${1:?usage: make-keystore.sh <target dir>}"
[ -f "$dir/keystore.p12" ] && exit 0
mkdir -p "$dir"
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
  -keystore "$dir/keystore.p12" -storepass changeit -keypass changeit -dname CN=api.sample-app.example \
  -ext SAN=dns:api.sample-app.example,dns:api-dev.sample-app.example,dns:api-test.sample-app.example,dns:api-pre.sample-app.example,dns:backend.sample-app.example,dns:backend-dev.sample-app.example,dns:backend-test.sample-app.example,dns:backend-pre.sample-app.example,dns:remote-configs.sample-app.example,dns:remote-configs-test.sample-app.example,dns:remote-configs-pre.sample-app.example,dns:h5-cms.sample-app.example,dns:h5-cms-dev.sample-app.example,dns:h5-cms-pre.sample-app.example
