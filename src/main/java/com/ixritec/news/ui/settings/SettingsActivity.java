/*
 * Hosts the settings screen and, on back, tells the caller whether the news screen must reload.
 * onCreate builds the settings component and injects it before super.onCreate, starts the
 * presenter, and adds SettingsFragment only on a fresh start. shouldReload is carried across
 * recreation through the saved state. onDestroy unbinds the presenter and releases the component.
 */
package com.ixritec.news.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ixritec.news.R;
import com.ixritec.news.ui.base.BaseActivity;

public class SettingsActivity extends BaseActivity implements SettingsView {

    private static final String KEY_SHOULD_RELOAD = "should_reload";
    SettingsPresenter presenter;

    /**
     * Set through setShouldReload. When true, back returns RESULT_OK with reload_screen=true
     * instead of the default back handling.
     */
    private boolean shouldReload = false;

    @Override
    public void onBackPressed() {
        if (shouldReload) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("reload_screen", true);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate, because fragments restored there inject themselves from the
        // settings component in onAttach, and that component must already exist.
        getNewsApp().createSettingsComponent(this).inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        presenter.onCreate();

        // After recreation the fragment manager restores SettingsFragment itself, so only the
        // reload flag is read back.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, new SettingsFragment());
            fragmentTransaction.commit();
        } else {
            shouldReload = savedInstanceState.getBoolean(KEY_SHOULD_RELOAD);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.unbind();
        // Releases the component after unbinding the presenter that it supplied.
        getNewsApp().releaseSettingsComponent();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(KEY_SHOULD_RELOAD, shouldReload);
    }

    public void setShouldReload(boolean shouldReload) {
        this.shouldReload = shouldReload;
    }

    /**
     * Callback the preference dialogs use to ask for a news reload after a saved change.
     */
    public interface ReloadSettingsListener {
        void reloadNewsScreen();
    }
}
