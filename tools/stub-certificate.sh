#!/usr/bin/env bash
# Makes the stand-in server's certificate (run by Maven before the tests): a self-signed certificate for
# every *.example host the app names (server.p12) and a trust store holding it (truststore.p12).
# Also writes the hosts file the test JVM resolves with: stubs/hosts, pointed at the server's address.
set -euo pipefail
out=$1; address=${2:-127.0.0.1}; mkdir -p "$out"
sed "s/^127\.0\.0\.1 /$address /" "$(dirname "$0")/../stubs/hosts" > "$out/hosts"
[ -f "$out/truststore.p12" ] && exit 0
keytool -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stubs.example" \
  -ext "SAN=dns:*.example,dns:*.service.example,dns:*.vendor.example,dns:*.appcheck.example" \
  -storetype PKCS12 -keystore "$out/server.p12" -storepass stubpass -keypass stubpass
keytool -exportcert -alias stubs -keystore "$out/server.p12" -storepass stubpass -file "$out/stubs.cer"
keytool -importcert -noprompt -alias stubs -file "$out/stubs.cer" \
  -storetype PKCS12 -keystore "$out/truststore.p12" -storepass stubpass
