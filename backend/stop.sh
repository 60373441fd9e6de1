#!/bin/sh
# Stops what start.sh started: server.js (pid in run/server.pid) and PostgreSQL (pg_ctl, which
# signals the postmaster pid in pg/data/postmaster.pid). Runs from any directory.
set -eu
D="$(cd "$(dirname "$0")" && pwd)"
. "$D/env.sh"
if [ -f "$RUN_DIR/server.pid" ]; then
  PID=$(cat "$RUN_DIR/server.pid")
  if grep -q server.js "/proc/$PID/cmdline" 2>/dev/null && kill "$PID"; then
    i=0
    while kill -0 "$PID" 2>/dev/null; do
      i=$((i + 1))
      if [ $i -gt 100 ]; then kill -9 "$PID" 2>/dev/null || true; fi
      sleep 0.1
    done
  fi
  rm -f "$RUN_DIR/server.pid"
fi
if [ -f "$PG_DATA/postmaster.pid" ] && as_pg "$PG_BIN/pg_ctl" -D "$PG_DATA" status >/dev/null 2>&1; then
  as_pg "$PG_BIN/pg_ctl" -D "$PG_DATA" -m fast -w stop >/dev/null
fi
echo "backend stopped"
