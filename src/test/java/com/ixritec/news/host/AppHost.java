package com.ixritec.news.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric, as Android would: it starts the activity an intent names,
 * creates each activity the app itself starts, hands results back to the caller, runs the main looper while the
 * app's background work posts to it, and draws each screen it reaches. It takes no step the app's code should take.
 */
public class AppHost {

    /** An activity on the host's stack, with what started it. */
    static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    private final File screens;
    /** Activity names in the order they were reached, and the intents that left the app. */
    public final List<String> reached = new ArrayList<>();
    public final List<Intent> external = new ArrayList<>();

    public AppHost(File screens) {
        this.screens = screens;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher intent of the manifest. */
    public static Intent launcherIntent() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** Starts the activity the intent names (the launcher's when null) and follows the app until it waits. */
    public Activity launch(Intent intent) {
        return launch(intent, 30_000);
    }

    public Activity launch(Intent intent, long boundMs) {
        start(intent == null ? launcherIntent() : intent, -1);
        return settle(boundMs, 1_500);
    }

    public Activity top() {
        Entry e = stack.peek();
        return e == null ? null : e.controller.get();
    }

    /** True when no activity of the app is left: the app has closed. */
    public boolean closed() {
        return stack.isEmpty();
    }

    /** The back key on the top screen, then whatever follows from it. */
    public Activity back() {
        Activity top = top();
        if (top != null) top.onBackPressed();
        return settle();
    }

    /** Follows the app until the screen is on top, for at most 30 s (work off the main looper may outlast one settle). */
    public <T extends Activity> T reach(Class<T> screen) {
        long end = System.currentTimeMillis() + 30_000;
        Activity top = settle();
        while (!screen.isInstance(top) && !closed() && System.currentTimeMillis() < end) top = settle();
        if (!screen.isInstance(top)) throw new AssertionError("on top: " + top);
        return screen.cast(top);
    }

    /** Taps what shows the text on the screen on top, once it shows (30 s at most), as a user's tap reaches it. */
    public void tap(String text) {
        long end = System.currentTimeMillis() + 30_000;
        View view = find(top().getWindow().getDecorView(), text);
        while (view == null && System.currentTimeMillis() < end) view = find(settle().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** The first shown view under the root whose text is the text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The top screen destroyed and made again from its saved state, as a rotation does, then what follows. */
    public Activity recreate() {
        stack.peek().controller.recreate();
        return settle();
    }

    /** Runs the app until nothing has happened for a while (the screen waits for the user), for at most 30 s. */
    public Activity settle() {
        return settle(30_000, 1_500);
    }

    public Activity settle(long boundMs, long quietMs) {
        long end = System.currentTimeMillis() + boundMs;
        long quietFrom = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietFrom < quietMs) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            busy |= followStarts();
            busy |= followFinishes();
            if (busy) {
                quietFrom = System.currentTimeMillis();
            } else {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
                // The main looper's clock follows the time waited, so delayed posts come due.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            }
        }
        Activity top = top();
        if (top != null) draw(top);
        return top;
    }

    private boolean followStarts() {
        boolean any = false;
        IntentForResult next;
        while ((next = shadowOf(app()).getNextStartedActivityForResult()) != null) {
            start(next.intent, next.requestCode);
            any = true;
        }
        return any;
    }

    private void start(Intent intent, int requestCode) {
        if (intent.getComponent() == null) {
            intent.setPackage(app().getPackageName());
            if (app().getPackageManager().resolveActivity(intent, 0) == null) {
                intent.setPackage(null);
                external.add(intent);
                System.out.println("[host] leaves the app: " + intent);
                return;
            }
            ActivityInfo info = app().getPackageManager().resolveActivity(intent, 0).activityInfo;
            intent.setComponent(new ComponentName(info.packageName, info.name));
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            external.add(intent);
            System.out.println("[host] leaves the app: " + intent);
            return;
        }
        Entry top = stack.peek();
        if (top != null) draw(top.controller.get());
        int flags = intent.getFlags();
        if (top != null && top.controller.get().getClass() == type
                && (flags & (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)) != 0) {
            top.controller.pause().newIntent(intent).resume();
            return;
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) close(stack.pop());
        } else if (top != null && !top.controller.get().isFinishing()) {
            top.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(new Entry(controller, intent, requestCode));
        controller.setup();
        reached.add(type.getSimpleName());
        System.out.println("[host] reached " + type.getSimpleName());
        for (Entry below : stack) {
            if (below != stack.peek() && !below.controller.get().isFinishing()) {
                below.controller.stop();
                break;
            }
        }
    }

    private boolean followFinishes() {
        boolean any = false;
        for (Iterator<Entry> it = stack.iterator(); it.hasNext(); ) {
            Entry e = it.next();
            if (!e.controller.get().isFinishing()) continue;
            boolean wasTop = e == stack.peek();
            it.remove();
            close(e);
            any = true;
            Entry caller = stack.peek();
            if (wasTop && caller != null) {
                caller.controller.restart();
                if (e.requestCode >= 0) {
                    Activity finished = e.controller.get();
                    // By the recorded request code: two requests whose intents differ only in extras must not mix.
                    shadowOf(caller.controller.get()).internalCallDispatchActivityResult(null, e.requestCode,
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
                caller.controller.resume();
            }
        }
        return any;
    }

    private static void close(Entry e) {
        Activity activity = e.controller.get();
        if (!activity.isDestroyed()) e.controller.pause().stop().destroy();
    }

    private static Activity ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Starts the service the intent names, or the one the manifest registers for its action, as the platform hands a
     * push, a new token or a notification's action to the app, and runs the app until the service has stopped itself.
     */
    public static void deliver(Intent intent) {
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            intent.setPackage(app().getPackageName());
            ResolveInfo info = app().getPackageManager().resolveService(intent, 0);
            if (info == null) throw new IllegalStateException("no service for " + intent.getAction());
            name = info.serviceInfo.name;
        }
        Service service;
        try {
            service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent)
                    .create().startCommand(0, 1).get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (long end = System.currentTimeMillis() + 30_000;
             !shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Draws the activity's window, with a dialog on top when one shows, to <screens>/<Activity>.png. */
    public File draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only this activity's dialog: one that another activity shows stays under that activity's window.
        if (dialog != null && dialog.isShowing() && ownerOf(dialog) == activity) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            canvas.translate(Math.max(0, (w - dialogView.getWidth()) / 2f), Math.max(0, (h - dialogView.getHeight()) / 2f));
            dialogView.draw(canvas);
            canvas.restore();
        }
        screens.mkdirs();
        File out = new File(screens, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    /**
     * From now on, what the app leaves uncaught on the main thread (on a device, the crash that closes it), in the
     * order it happened.
     */
    public static List<Throwable> crashes() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        return crashes;
    }
}
