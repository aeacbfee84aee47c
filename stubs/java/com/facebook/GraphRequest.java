// Stand-in for the Facebook SDK's GraphRequest: "me" answers the local test identity's fields (login.LoginManager) as JSON.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the fields named in the "fields" parameter are answered (id and name without it); a token
 * that is not the test identity's is refused. The callback runs on the main thread.
 */
public class GraphRequest {

    private final AccessToken accessToken;
    private Callback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        GraphRequest request = new GraphRequest(accessToken);
        if (callback != null) {
            request.setCallback(response -> callback.onCompleted(toJson(response), response));
        }
        return request;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns nothing and makes no network call: the response is built at once on the calling
     * thread and only the callback is posted to the main looper, whereas the SDK's executeAsync
     * sends the request over HTTP in the background and returns a GraphRequestAsyncTask.
     */
    public void executeAsync() {
        GraphResponse response = me();
        if (callback != null) {
            Callback target = callback;
            new Handler(Looper.getMainLooper()).post(() -> target.onCompleted(response));
        }
    }

    private GraphResponse me() {
        // Only the test identity's exact token string is accepted, and its expiry date is never
        // checked.
        if (accessToken == null || !LoginManager.TEST_USER_TOKEN.equals(accessToken.getToken())) {
            return new GraphResponse(null, new FacebookRequestError("Invalid OAuth access token."));
        }
        String fields = parameters.getString("fields", "id,name");
        try {
            JSONObject me = new JSONObject();
            for (String field : fields.split(",")) {
                switch (field.trim()) {
                    case "id": me.put("id", LoginManager.TEST_USER_ID); break;
                    case "name": me.put("name", LoginManager.TEST_USER_NAME); break;
                    case "first_name": me.put("first_name", LoginManager.TEST_USER_FIRST_NAME); break;
                    case "last_name": me.put("last_name", LoginManager.TEST_USER_LAST_NAME); break;
                    case "email": me.put("email", LoginManager.TEST_USER_EMAIL); break;
                    case "picture":
                        me.put("picture", new JSONObject().put("data", new JSONObject().put("url", LoginManager.TEST_USER_PICTURE_URL)));
                        break;
                    default: break;
                }
            }
            return new GraphResponse(me.toString(), null);
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookRequestError(e.getMessage()));
        }
    }

    private static JSONObject toJson(GraphResponse response) {
        try {
            return response.getRawResponse() == null ? null : new JSONObject(response.getRawResponse());
        } catch (JSONException e) {
            return null;
        }
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
