package com.ixritec.news.managers;

import android.os.Looper;

import com.ixritec.news.app.NewsApp;
import com.ixritec.news.di.components.ApiComponent;
import com.ixritec.news.di.components.DaggerMainComponent;
import com.ixritec.news.di.components.MainComponent;
import com.ixritec.news.di.modules.MainModule;
import com.ixritec.news.di.modules.TrackingModule;
import com.ixritec.news.host.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import javax.inject.Provider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's graph as NewsApp.recreateMainComponents builds it, after the app's own remote config fetch
 * has pointed the API at the stub server; and waits that run the main looper until a stream answers.
 */
public final class AppGraph {
    public final MainComponent main;
    public final ApiComponent api;

    private AppGraph(MainComponent main) {
        this.main = main;
        this.api = main.plus();
    }

    /** Stub server up, remote config fetched through the app, then the graph built anew (as the splash does). */
    public static AppGraph load() {
        return load(StubServer.start());
    }

    /** The same, with the app's remote config read from the server at url. */
    public static AppGraph load(String url) {
        System.setProperty("stubs.server", url);
        await(build().getRemoteConfig().fetchAndProcessRemoteConfig());
        return new AppGraph(build());
    }

    private static MainComponent build() {
        return DaggerMainComponent.builder()
                .mainModule(new MainModule((NewsApp) RuntimeEnvironment.getApplication()))
                .trackingModule(new TrackingModule())
                .build();
    }

    /** The SecManager the graph hands the splash presenter. */
    public SecManager secManager() {
        try {
            Field field = api.getClass().getDeclaredField("providesSecManagerProvider");
            field.setAccessible(true);
            return ((Provider<SecManager>) field.get(api)).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Gets a token as the splash does, and answers this graph. */
    public AppGraph withToken() {
        await(secManager().registerAccount());
        return this;
    }

    public static <T> T await(io.reactivex.Observable<T> observable) {
        io.reactivex.observers.TestObserver<T> observer = observable.test();
        loop(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    public static <T> T await(rx.Observable<T> observable) {
        rx.observers.TestSubscriber<T> subscriber = rx.observers.TestSubscriber.create();
        observable.subscribe(subscriber);
        loop(() -> !subscriber.getOnNextEvents().isEmpty() || !subscriber.getOnErrorEvents().isEmpty());
        subscriber.assertNoErrors();
        return subscriber.getOnNextEvents().get(0);
    }

    public static Throwable awaitError(io.reactivex.Observable<?> observable) {
        io.reactivex.observers.TestObserver<?> observer = observable.test();
        loop(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        observer.assertNoValues();
        return observer.errors().get(0);
    }

    public static Throwable awaitError(rx.Observable<?> observable) {
        rx.observers.TestSubscriber<Object> subscriber = rx.observers.TestSubscriber.create();
        observable.subscribe(subscriber);
        loop(() -> !subscriber.getOnNextEvents().isEmpty() || !subscriber.getOnErrorEvents().isEmpty());
        subscriber.assertNoValues();
        return subscriber.getOnErrorEvents().get(0);
    }

    /** Runs the main looper (where async database results and observeOn(main) land) until done holds. */
    public static void loop(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer in 20 s");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
