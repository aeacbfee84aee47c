package com.ixritec.news.ui.sources;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritec.news.R;
import com.ixritec.news.host.AppHost;
import com.ixritec.news.ui.home.HomeActivity;
import com.ixritec.news.ui.terms.TermsActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertNotNull;

/**
 * What a user does on the first start and in the sources picker, for the picker and settings tests: terms
 * accepted, rows tapped by their text, the rows a list shows.
 */
public final class PickerSteps {

    private PickerSteps() {
    }

    /** The first start up to the sources picker: terms shown and accepted. */
    public static Activity toPicker(AppHost host) {
        host.launch(null);
        host.reach(TermsActivity.class).findViewById(R.id.accept_button).performClick();
        return host.reach(SourcesSelectorActivity.class);
    }

    /** The whole first start: in the picker, Daily Courier (Gulf) and Desert Tribune (Levant) added, then saved. */
    public static HomeActivity firstStart(AppHost host) {
        toPicker(host);
        pick(host, "Gulf", "Daily Courier");
        pick(host, "Levant", "Desert Tribune");
        host.top().findViewById(R.id.save_sources).performClick();
        HomeActivity home = host.reach(HomeActivity.class);
        // the two tutorial hints
        while (dialog(host) != null) {
            ((AlertDialog) dialog(host)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            host.settle();
        }
        return home;
    }

    /** Opens the group, taps each source in it, and goes back. */
    static void pick(AppHost host, String group, String... sources) {
        tap(host, group);
        for (String source : sources) tap(host, source);
        host.back();
    }

    /** The dialog the screen on top shows now, if any. */
    public static Dialog dialog(AppHost host) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && owner != host.top()) owner = ((ContextWrapper) owner).getBaseContext();
            if (shown.get(i).isShowing() && owner == host.top()) return shown.get(i);
        }
        return null;
    }

    /** Taps the list row showing the text, in the dialog on top or else in the screen on top. */
    public static void tap(AppHost host, String text) {
        View view = AppHost.find(root(host), text);
        assertNotNull("no row " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
        host.settle();
    }

    /** The texts of the rows of the list in the dialog on top or else in the screen on top. */
    public static List<String> rows(AppHost host) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = recycler(root(host));
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    private static View root(AppHost host) {
        return dialog(host) != null ? dialog(host).getWindow().getDecorView() : host.top().getWindow().getDecorView();
    }

    /** The shown texts of a row, joined with " / "; a check box or switch shows as [x] or [ ]. */
    static String texts(View view) {
        if (!view.isShown()) return "";
        if (view instanceof CompoundButton) return ((CompoundButton) view).isChecked() ? "[x]" : "[ ]";
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = texts(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) all.append(all.length() > 0 ? " / " : "").append(t);
            }
        }
        return all.toString();
    }

    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView && view.isShown()) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The push topics the app is subscribed to, as the Messaging stand-in records them. */
    public static Set<String> topics() {
        return new HashSet<>(AppHost.app().getSharedPreferences("firebase_messaging_topics", Context.MODE_PRIVATE)
                .getStringSet("topics", new HashSet<>()));
    }
}
