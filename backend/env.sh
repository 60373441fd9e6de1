# Settings of the local backend, the one place that names them. Sourced by start.sh and stop.sh
# with D set to this folder; server.js and seed.js read the exported values.
D="${D:?set D to the backend folder before sourcing env.sh}"
PG_BIN="${PG_BIN:-/usr/lib/postgresql/15/bin}"
PG_ROOT="$D/pg"            # private cluster; owned by the postgres user when run as root
PG_DATA="$PG_ROOT/data"
PG_PORT=55432
PG_DB=parse PG_USER=parse PG_PASSWORD=parse
RUN_DIR="$D/run"           # server.pid
export PARSE_APP_ID=band5-app
export PARSE_CLIENT_KEY=band5-client
export PARSE_MASTER_KEY=band5-master
export PARSE_HOST=127.0.0.1 PARSE_PORT=1337
export PARSE_URL="http://$PARSE_HOST:$PARSE_PORT/parse"
export PARSE_DATABASE_URI="postgres://$PG_USER:$PG_PASSWORD@127.0.0.1:$PG_PORT/$PG_DB"
export FILES_DIR="$D/files" FILES_URL="http://$PARSE_HOST:$PARSE_PORT/files"
export LOGS_DIR="$D/logs" PARSE_SERVER_LOGS_FOLDER="$D/logs"   # the second for the logger parse-server makes as it loads
# Runs a command as the postgres user when root (initdb and postgres refuse to run as root).
as_pg() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
