package com.ixritec.news;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixritec.news.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command runs this (build/start): the app as Android starts it from the launcher, or from a VIEW
 * intent when -Dstart.data=<link> is given, until the first screen that waits for the user, or the time bound
 * (-Dstart.seconds, 60 by default). Each screen it reaches is drawn to target/screens/<Activity>.png. With
 * -Dstart.push=<JSON object>, a push with that data is then handed to the app as the platform hands it, and the
 * notifications the app shows are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() {
        AppHost host = new AppHost(new File("target/screens"));
        String data = System.getProperty("start.data", "");
        Intent intent = data.isEmpty() ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(data));
        long bound = Long.parseLong(System.getProperty("start.seconds", "60")) * 1000;
        Activity top = host.launch(intent, bound);
        System.out.println("[host] screens reached: " + String.join(" -> ", host.reached));
        System.out.println("[host] waiting on: " + (top == null ? "nothing (the app closed)" : top.getClass().getSimpleName()));
        String push = System.getProperty("start.push", "");
        if (!push.isEmpty()) {
            Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(push).getAsJsonObject().entrySet()) {
                message.putExtra(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
            AppHost.deliver(message);
            host.settle();
            NotificationManager manager = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                System.out.println("[host] notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                        + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " | "
                        + Arrays.toString(n.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)));
            }
        }
    }
}
