package com.ixritec.android.client.api;

import java.io.IOException;
import java.net.URI;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks that one service URL answers: a 2xx reply is a success, any other reply or a failed
 * connection is not.
 */
public class NewsServiceValidator {
    private final OkHttpClient client;

    public NewsServiceValidator(OkHttpClient client) {
        this.client = client;
    }

    public Result validate(String url) {
        Result result = new Result();
        result.uri = URI.create(url);
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            result.isSuccessful = response.isSuccessful();
        } catch (IOException e) {
            result.isSuccessful = false;
        }
        return result;
    }

    public static class Result {
        public boolean isSuccessful;
        public URI uri;
    }
}
