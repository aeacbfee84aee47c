/*
 * Talks to the Parse server's REST API over HttpURLConnection to seed accounts and read back what
 * the app saved. Every request goes through call, which sets the application id, picks the client
 * or master key, writes an optional JSON body and parses the reply as a JSON object, error replies
 * included. Only the user read and the ArticleMeta query use the master key.
 */
package com.ixritec.news.ui.login;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * parse-server as the tests see it from outside the app: its REST API (stubs/parse/config.js), the master key
 * for reading what the app saved.
 */
final class ParseRest {
    static final String SERVER = "http://localhost:1337/parse";

    private ParseRest() {
    }

    /** An account made on the server, as another device would have made it. */
    static JSONObject signUp(String email, String password, String favoritesJson) throws Exception {
        JSONObject body = new JSONObject().put("username", email).put("email", email).put("password", password)
                .put("first_name", "Known").put("last_name", "Reader");
        // Favourites go in as a JSON string, not an array, matching how the tests read
        // user_favorites back with new JSONArray(String).
        if (favoritesJson != null) body.put("user_favorites", favoritesJson);
        return call("POST", "/users", body, false);
    }

    static JSONObject logIn(String email, String password) throws Exception {
        // Both values are URL-encoded, since e-mails hold characters such as '@' that a query
        // string must escape.
        return call("GET", "/login?username=" + URLEncoder.encode(email, "UTF-8") + "&password="
                + URLEncoder.encode(password, "UTF-8"), null, false);
    }

    static JSONObject user(String objectId) throws Exception {
        return call("GET", "/users/" + objectId, null, true);
    }

    static JSONObject articleMeta(String articleId) throws Exception {
        // The where clause is JSON, URL-encoded; the first matching row is returned, and
        // getJSONObject(0) throws if none matches.
        return call("GET", "/classes/ArticleMeta?where=" + URLEncoder.encode(new JSONObject().put("articleId", articleId)
                .toString(), "UTF-8"), null, true).getJSONArray("results").getJSONObject(0);
    }

    static JSONObject call(String method, String path, JSONObject body, boolean master) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Parse-Application-Id", "news");
        // The master key replaces the client key only when master is true.
        c.setRequestProperty(master ? "X-Parse-Master-Key" : "X-Parse-Client-Key", master ? "local-master-key" : "news-client-key");
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Statuses of 400 and above read the error stream, so server errors come back as JSON
        // bodies instead of exceptions. The "\A" delimiter makes next() return the whole body, and
        // an empty body makes next() throw.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(scanner.next());
        } catch (org.json.JSONException e) {
            // Parse errors are rethrown as IOException, so callers handle a single exception type.
            throw new IOException(e);
        }
    }
}
