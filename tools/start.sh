#!/bin/sh
# Starts the program: the backend with the sample faces, then the launcher FacesList under
# Robolectric, which prints the titles it shows and writes its screen to target/screenshots/.
set -eu
cd "$(dirname "$0")/.."
trap 'backend/stop.sh' EXIT
backend/start.sh
mvn -B -q test -Dtest=FacesListRun -Dsurefire.failIfNoSpecifiedTests=false
