package com.ixritec.news.ui.splash;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.ui.terms.TermsActivity;
import com.ixritec.remoteconfig.firebase.FirebaseRemoteFeatureConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static com.ixritec.news.ui.splash.SplashActivityTest.SCREENS;
import static org.junit.Assert.assertTrue;

/**
 * A first start while the server can't be reached, from the moment the app's process starts: the splash's error
 * dialog, Exit, and OK once the server is back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpFailureTest {

    /** Before the app is created, as on a device that is offline when the app starts; the app is pointed at it. */
    @BeforeClass
    public static void stopServer() {
        StubServer.start();
        StubServer.stop();
    }

    /** A fresh install starts a fresh process: the remote config's load time, kept in a static, starts at 0. */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        Field lastLoaded = FirebaseRemoteFeatureConfig.class.getDeclaredField("lastLoadedInSeconds");
        lastLoaded.setAccessible(true);
        lastLoaded.setLong(null, 0);
    }

    @After
    public void restartServer() {
        StubServer.start();
    }

    @Test
    public void startUpFailureOffersExitAndRetry() {
        AppHost host = new AppHost(SCREENS);
        host.launch(null);
        errorDialog(host).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle();
        assertTrue(host.closed());

        AppHost again = new AppHost(SCREENS);
        again.launch(null);
        StubServer.start();
        errorDialog(again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        again.reach(TermsActivity.class);
    }

    /** Follows the app until the splash's error dialog shows (30 s at most). */
    private static AlertDialog errorDialog(AppHost host) {
        long end = System.currentTimeMillis() + 30_000;
        while (!(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing())
                && System.currentTimeMillis() < end) host.settle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
