#!/usr/bin/env bash
# Starts the cloud backend for runs and tests, on this machine only: Debian's PostgreSQL and parse-server (npm)
# on localhost:1337 (config.js). Does nothing where they already run.
set -euo pipefail
cd "$(dirname "$0")"
[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund --loglevel=error
if ! pg_isready -q -h localhost; then
  pg_ctlcluster $(pg_lsclusters -h | awk 'NR==1 {print $1, $2}') start
  for i in $(seq 30); do pg_isready -q -h localhost && break; sleep 1; done
fi
psql_() { su postgres -c "psql -qtAc \"$1\""; }
[ "$(psql_ "select 1 from pg_roles where rolname='parse'")" = 1 ] || psql_ "create role parse login superuser password 'parse'"
[ "$(psql_ "select 1 from pg_database where datname='parse'")" = 1 ] || su postgres -c "createdb -O parse parse"
if ! curl -sf localhost:1337/parse/health >/dev/null; then
  nohup node_modules/.bin/parse-server config.js > "${TMPDIR:-/tmp}/parse-server.log" 2>&1 &
  for i in $(seq 90); do curl -sf localhost:1337/parse/health >/dev/null && break; sleep 1; done
  curl -sf localhost:1337/parse/health >/dev/null || { cat "${TMPDIR:-/tmp}/parse-server.log"; exit 1; }
fi
