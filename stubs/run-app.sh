#!/usr/bin/env bash
# The start command: starts the API stand-in on localhost, then launches SplashActivity under
# Robolectric (stubs/launcher/AppHost.java, the host) against it, and stops the server at the end.
# Usage: stubs/run-app.sh [port]
set -euo pipefail
cd "$(dirname "$0")/.."
port=${1:-8080}
java stubs/server/ApiServer.java "$port" &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 100); do
    (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
    sleep 0.2
done
mvn -q test ${MVN_ARGS:-} -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dastroapp.api.url="http://localhost:$port/"
