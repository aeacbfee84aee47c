// parse-server's settings for runs and tests (stubs/parse/start.sh): this machine only. The app id and client key
// are the ones the app carries (RemoteFeatureConfig.parseServerAppId / parseServerClientId).
module.exports = {
  appId: 'news',
  clientKey: 'news-client-key',
  masterKey: 'local-master-key',
  databaseURI: 'postgres://parse:parse@localhost:5432/parse',
  port: 1337,
  mountPath: '/parse',
  serverURL: 'http://localhost:1337/parse',
  logsFolder: require('os').tmpdir() + '/parse-server-logs',
  // Facebook sign-in is the local test identity's (stubs/java/com/facebook/login/LoginManager.java).
  auth: { facebook: { module: __dirname + '/facebook-auth.js' } },
  // The app adds one class, ArticleMeta (per-article counters), on first use.
  allowClientClassCreation: true,
};
