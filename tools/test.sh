#!/bin/sh
# Runs the tests with the local backend up: starts it (with the sample faces), runs mvn -B test,
# stops it again whatever the outcome. Extra arguments go to mvn.
set -eu
cd "$(dirname "$0")/.."
trap 'backend/stop.sh' EXIT
backend/start.sh
mvn -B test "$@"
