#!/bin/sh
# Starts the local backend: PostgreSQL 15 (private cluster in pg/, 127.0.0.1:55432) and server.js
# (Parse Server at /parse, sample files at /files, 127.0.0.1:1337), then seeds the sample faces.
# Stop with stop.sh. Runs from any directory, as a user or as root.
set -eu
D="$(cd "$(dirname "$0")" && pwd)"
. "$D/env.sh"
if [ -f "$RUN_DIR/server.pid" ] && kill -0 "$(cat "$RUN_DIR/server.pid")" 2>/dev/null; then
  echo "backend already running (pid $(cat "$RUN_DIR/server.pid")): run $D/stop.sh first" >&2
  exit 1
fi
trap 'st=$?; if [ $st != 0 ]; then echo "start failed; stopping" >&2; "$D/stop.sh"; fi' EXIT
[ -d "$D/node_modules" ] || (cd "$D" && npm ci --no-audit --no-fund)
mkdir -p "$PG_ROOT" "$RUN_DIR" "$LOGS_DIR"
if [ "$(id -u)" = 0 ]; then chown postgres:postgres "$PG_ROOT"; fi

# PostgreSQL: create the cluster once, start it, create the role and database once.
if [ ! -f "$PG_DATA/PG_VERSION" ]; then
  as_pg "$PG_BIN/initdb" -D "$PG_DATA" -U postgres --auth=trust -E UTF8 --locale=C.UTF-8 >/dev/null
fi
as_pg "$PG_BIN/pg_ctl" -D "$PG_DATA" -l "$PG_ROOT/postgres.log" -w \
  -o "-c listen_addresses=127.0.0.1 -p $PG_PORT -k $PG_ROOT" start >/dev/null
psql() { as_pg "$PG_BIN/psql" -h "$PG_ROOT" -p "$PG_PORT" -U postgres -d postgres -v ON_ERROR_STOP=1 -qtA "$@"; }
if [ -z "$(psql -c "SELECT 1 FROM pg_database WHERE datname = '$PG_DB'")" ]; then
  psql -c "CREATE ROLE $PG_USER LOGIN PASSWORD '$PG_PASSWORD'" -c "CREATE DATABASE $PG_DB OWNER $PG_USER"
fi
echo "postgres up on 127.0.0.1:$PG_PORT (pid $(head -1 "$PG_DATA/postmaster.pid"))"

# Parse Server + files, then wait until it answers.
node "$D/server.js" >"$LOGS_DIR/server.log" 2>&1 &
echo $! >"$RUN_DIR/server.pid"
i=0
until curl -fsS -o /dev/null "$PARSE_URL/health" 2>/dev/null; do
  i=$((i + 1))
  if [ $i -gt 300 ] || ! kill -0 "$(cat "$RUN_DIR/server.pid")" 2>/dev/null; then
    echo "parse-server did not start:" >&2
    cat "$LOGS_DIR/server.log" >&2
    exit 1
  fi
  sleep 0.1
done
echo "parse-server up on $PARSE_URL, files on $FILES_URL (pid $(cat "$RUN_DIR/server.pid"))"

node "$D/seed.js"
