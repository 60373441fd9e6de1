// Parse Server at /parse and the sample files (files/) at /files, one process on 127.0.0.1.
// Settings come from env.sh (start.sh sources it).
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');

function env(name) {
  const value = process.env[name];
  if (!value) throw new Error(name + ' is not set: source env.sh (start.sh does)');
  return value;
}

async function main() {
  const server = new ParseServer({
    databaseURI: env('PARSE_DATABASE_URI'),
    appId: env('PARSE_APP_ID'),
    clientKey: env('PARSE_CLIENT_KEY'),
    masterKey: env('PARSE_MASTER_KEY'),
    serverURL: env('PARSE_URL'),
    logsFolder: env('LOGS_DIR'),
    allowClientClassCreation: false,
    // Future defaults, set now to keep the log free of deprecation warnings.
    encodeParseObjectInCloudFunction: true,
    enableInsecureAuthAdapters: false,
  });
  await server.start();
  const app = express();
  app.use('/parse', server.app);
  app.use('/files', express.static(path.resolve(env('FILES_DIR'))));
  const host = env('PARSE_HOST');
  const port = Number(env('PARSE_PORT'));
  app.listen(port, host, () => console.log('listening on http://' + host + ':' + port));
}

main().catch((e) => {
  console.error(e);
  process.exit(1);
});
