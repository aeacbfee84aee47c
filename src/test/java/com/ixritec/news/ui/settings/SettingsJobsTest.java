package com.ixritec.news.ui.settings;

import com.ixritec.news.R;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.host.StubServer;
import com.ixritec.news.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static com.ixritec.news.ui.sources.PickerSteps.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    private final AppHost host = new AppHost(new File(System.getProperty("java.io.tmpdir"), "screens-settings"));

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void explore() {
        HomeActivity home = firstStart(host);
        home.findViewById(R.id.ivCustomDrawable).performClick();
        host.settle();
        tap(host, "Settings");
        System.out.println("SETTINGS " + host.top() + " " + rows(host));
        tap(host, "Notification sound");
        System.out.println("RINGTONE " + rows(host));
        host.draw(host.top());
        tap(host, "Chime");
        System.out.println("RINGTONE2 " + rows(host));
        com.ixritec.news.ui.settings.views.IxritecRingtonePreference p = ((SettingsFragment) ((SettingsActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_container)).findPreference("push_notifications_ringtone");
        System.out.println("PLAYING " + p.getRingtone() + " " + (p.getRingtone() == null ? null : p.getRingtone().isPlaying()) + " " + p.getValue());
        ((androidx.appcompat.app.AlertDialog) dialog(host)).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        System.out.println("SAVED " + rows(host) + " " + android.preference.PreferenceManager.getDefaultSharedPreferences(AppHost.app()).getString("push_notifications_ringtone", "-"));
    }
}
