// Stand-in for Facebook's token check in parse-server (auth adapter "facebook"): Facebook can't be reached from
// here, so it accepts the one local test identity that stubs/java/com/facebook/login/LoginManager.java signs in.
const Parse = require('parse/node');

const TEST_USER_ID = '100000000000001';
const TEST_USER_TOKEN = 'stub-facebook-token-' + TEST_USER_ID;

module.exports = {
  validateAuthData(authData) {
    if (authData.id === TEST_USER_ID && authData.access_token === TEST_USER_TOKEN) return Promise.resolve();
    return Promise.reject(new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'Facebook auth is invalid for this user.'));
  },
  validateAppId() {
    return Promise.resolve();
  },
};
