/*
 * Builds the settings screen from the app_preferences XML plus preferences made by an injected
 * factory, and opens the custom dialogs and the activity that edit them. onCreate injects
 * dependencies through the host SettingsActivity, re-wires a restored multi-select dialog, then
 * runs setupPreference, which needs the factory already set. The sources and categories dialogs
 * and the ringtone dialog get this fragment as their settings-changed listener. The sources picker
 * activity leads to reloadNewsScreen on a RESULT_OK return, and that method only sets a reload
 * flag on the host activity. Flipping the notification switch sends a tracking event.
 */
package com.ixritec.news.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;

import com.ixritec.news.R;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.settings.views.CategoriesMultiSelectListPreference;
import com.ixritec.news.ui.settings.views.IxritecRingtonePreference;
import com.ixritec.news.ui.settings.views.MultiSelectListPreferenceItem;
import com.ixritec.news.ui.settings.views.NewsPreferencesFactory;
import com.ixritec.news.ui.settings.views.SourcesMultiSelectListPreference;
import com.ixritec.news.ui.sources.SourcesSelectorActivity;
import com.ixritec.news.utils.FontUtils;
import com.ixritec.tracking.events.BehaviorEvents;
import com.takisoft.preferencex.PreferenceCategory;
import com.takisoft.preferencex.PreferenceFragmentCompat;

public class SettingsFragment extends PreferenceFragmentCompat implements SettingsActivity.ReloadSettingsListener {
    /**
     * Request code for the sources picker activity; both multi-select dialogs are also given it as
     * their target request code.
     */
    private static final int REQ_CODE_MODIFY_NEWS_SOURCES = 905;
    /**
     * Target request code for the ringtone dialog only.
     */
    private static final int REQ_CODE_MODIFY_NOTIFICATION_RINGTONE = 906;

    /**
     * Set by the members injector in onCreate; setupPreference and the helpers that add
     * preferences use it, so it must be set before them.
     */
    NewsPreferencesFactory newsPreferencesFactory;

    TrackingManager trackingManager;

    ConfigurationManager configManager;

    protected String getDefaultFont() {
        return getString(R.string.ixritec_font);
    }

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        // Preferences are set up in onCreate
    }

    @Override
    public void onCreatePreferencesFix(final Bundle savedInstanceState, final String rootKey) {
        // Preferences are set up in onCreate
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection comes right after super.onCreate and before setupPreference, because
        // setupPreference calls the factory; the cast requires the host to be a SettingsActivity.
        super.onCreate(savedInstanceState);
        ((SettingsActivity) getActivity()).getNewsApp().getSettingsComponent().inject(this);

        // A non-null bundle means the fragment is being recreated, and a dialog that was showing
        // comes back under the tag used in onDisplayPreferenceDialog.
        if (savedInstanceState != null) {
            if (getFragmentManager().findFragmentByTag("DIALOG_FRAGMENT") != null) {
                final BaseMultiSelectPreferenceDialogFragment dialog =
                        (BaseMultiSelectPreferenceDialogFragment) getFragmentManager().findFragmentByTag("DIALOG_FRAGMENT");
                // The restored dialog gets its target and listener set here again, just as
                // onDisplayPreferenceDialog set them; the ringtone dialog, under its own tag, is
                // not looked up.
                dialog.setTargetFragment(this, REQ_CODE_MODIFY_NEWS_SOURCES);
                dialog.setOnSettingsChangedListener(this);
            }

        }

        setupPreference();
    }

    /**
     * Both labels go through FontUtils with the fragment's context; getString throws if the
     * fragment is not attached, so call this only while attached.
     */
    public void adjustDialogButtons(final DialogPreference preference) {
        preference.setPositiveButtonText(createSpannableString(R.string.ixritec_save));
        preference.setNegativeButtonText(createSpannableString(R.string.ixritec_cancel));
    }

    public SpannableStringBuilder createSpannableString(final int id) {
        return createSpannableString(getString(id));
    }

    public SpannableStringBuilder createSpannableString(final String text) {
        return FontUtils.createSpannableString(text, getContext());
    }

    /**
     * Only the "receive_notifications" key is tracked, by the value it is about to take, and a
     * preference with no key throws here. Returning true lets the preference framework keep it.
     */
    private boolean handleNotificationPreferenceChange(final Preference preference, final Object newValue) {
        // getKey() is called on the preference, so a preference without a key throws before the
        // comparison.
        if (preference.getKey().equals("receive_notifications")) {
            // The cast assumes the listener is only attached to a boolean preference, as
            // setupPreference does for receive_notifications.
            if ((Boolean) newValue) {
                trackingManager.track(new BehaviorEvents.NotificationEnabled());
            } else {
                trackingManager.track(new BehaviorEvents.NotificationDisabled());
            }
        }
        return true;
    }

    private void addSelectNewsSourcesPref(final PreferenceCategory category) {
        final Preference sourcesPreference = newsPreferencesFactory.createSourcesListPreference("app_display_sources",
                getString(R.string.ixritec_settings_app_news_sources),
                getString(R.string.ixritec_settings_app_news_sources_summary));
        // Order 1 puts this ahead of the categories preference, which setupPreference gives order
        // 2.
        sourcesPreference.setOrder(1);
        category.addPreference(sourcesPreference);
    }

    private void addSelectBreakingNewsSourcesPref(final PreferenceCategory category) {
        category.addPreference(newsPreferencesFactory.createSourcesListPreference("breaking_news_source",
                getString(R.string.ixritec_settings_notification_news_sources),
                getString(R.string.ixritec_settings_notification_news_sources_summary)));
    }

    private void setupPreference() {
        // The XML has to be loaded first; every findPreference call below depends on keys it
        // defines.
        addPreferencesFromResource(R.xml.app_preferences);
        final PreferenceCategory preferenceCategory = findPreference("breaking_news_settings_category");

        preferenceCategory.addPreference(newsPreferencesFactory.createRingtonesPreference("push_notifications_ringtone"));

        // The ringtone preference is looked up after being added, and a dependency on
        // receive_notifications makes androidx disable it while that preference disables its
        // dependents, such as a switch turned off.
        findPreference("push_notifications_ringtone").setDependency("receive_notifications");

        final PreferenceCategory appDisplayPreferenceCategory = findPreference("app_news_settings_category");
        // Re-add the first preference after the categories preference
        final Preference sourcesPreference = appDisplayPreferenceCategory.getPreference(0);
        // Returning true from openSourcesSelector marks the click as handled, so the preference's
        // own click handling does not run and the picker activity opens instead.
        sourcesPreference.setOnPreferenceClickListener(preference -> openSourcesSelector());
        appDisplayPreferenceCategory.removePreference(sourcesPreference);
        final Preference categoriesPreference = newsPreferencesFactory.createCategoriesListPreference("app_display_categories",
                getString(R.string.ixritec_settings_app_news_categories),
                getString(R.string.ixritec_settings_app_news_categories_summary));
        // Order 2 places categories after any order-1 sources entry within the category.
        categoriesPreference.setOrder(2);
        appDisplayPreferenceCategory.addPreference(categoriesPreference);
        appDisplayPreferenceCategory.addPreference(sourcesPreference);

        // The listener is attached last, after the ringtone dependency on the same key is set up.
        findPreference("receive_notifications").setOnPreferenceChangeListener(this::handleNotificationPreferenceChange);
    }

    private boolean openSourcesSelector() {
        // The result comes back in onActivityResult under this request code.
        startActivityForResult(SourcesSelectorActivity.createIntent((SettingsActivity) getActivity()), REQ_CODE_MODIFY_NEWS_SOURCES);
        return true;
    }

    /**
     * The sources picker returns RESULT_OK once it has saved the sources; home then reloads, as the
     * default source's categories follow the sources.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_MODIFY_NEWS_SOURCES && resultCode == Activity.RESULT_OK) {
            reloadNewsScreen();
        }
    }

    @Override
    public void onDisplayPreferenceDialog(final Preference preference) {
        // Any multi-select item that is not a sources preference is cast to the categories type,
        // so a third kind of multi-select item would throw here.
        if (preference instanceof MultiSelectListPreferenceItem) {
            final BaseMultiSelectPreferenceDialogFragment dialogFragment;
            if (preference instanceof SourcesMultiSelectListPreference) {
                dialogFragment = SourcesSelectionFragmentBase.newInstance((SourcesMultiSelectListPreference) preference);
            } else {
                dialogFragment = CategoriesSelectionFragmentBase.newInstance((CategoriesMultiSelectListPreference) preference);
            }
            // Buttons are relabelled on the preference before the dialog is shown.
            adjustDialogButtons((DialogPreference) preference);
            dialogFragment.setTargetFragment(this, REQ_CODE_MODIFY_NEWS_SOURCES);
            dialogFragment.setOnSettingsChangedListener(this);
            // This tag must match the one onCreate looks up to re-wire a restored dialog.
            dialogFragment.show(getFragmentManager(), "DIALOG_FRAGMENT");
        } else if (preference instanceof IxritecRingtonePreference) {
            final RingtonePreferenceDialogFragment dialogFragment = RingtonePreferenceDialogFragment.newInstance((IxritecRingtonePreference) preference);
            adjustDialogButtons((DialogPreference) preference);
            dialogFragment.setTargetFragment(this, REQ_CODE_MODIFY_NOTIFICATION_RINGTONE);
            dialogFragment.setOnSettingsChangedListener(this);
            dialogFragment.show(getFragmentManager(), "RINGTONE_DIALOG_FRAGMENT");
        } else {
            // Other preference types fall back to the library's default dialogs.
            super.onDisplayPreferenceDialog(preference);
        }
    }

    /**
     * Only records the reload flag on the host activity; what happens with the flag is left to
     * SettingsActivity.
     */
    @Override
    public void reloadNewsScreen() {
        ((SettingsActivity) getActivity()).setShouldReload(true);
    }
}
