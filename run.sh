#!/usr/bin/env bash
# Starts the server stand-in on 127.0.0.1:8123 and launches the app under Robolectric (README: Start).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test
CP=target/test-classes:target/classes:$(cat target/test.classpath)
java -cp "$CP" stubserver.StubServer 8123 &
trap 'kill $!' EXIT
until (echo > /dev/tcp/127.0.0.1/8123) 2>/dev/null; do sleep 0.2; done
java -Drobolectric.usePreinstrumentedJars=false -Dapmanager.server=http://127.0.0.1:8123 \
    -Dapmanager.ping="$(command -v ping || echo /system/bin/ping)" -cp "$CP" \
    org.junit.runner.JUnitCore com.zenvavik.apmanager.AppStart
