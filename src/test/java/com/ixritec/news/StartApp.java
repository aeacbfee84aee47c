package com.ixritec.news;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixritec.news.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command runs this (build/start): the app as Android starts it from the launcher, or from a VIEW
 * intent when -Dstart.data=<link> is given, until the first screen that waits for the user, or the time bound
 * (-Dstart.seconds, 60 by default). Each screen it reaches is drawn to target/screens/<Activity>.png.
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
    }
}
