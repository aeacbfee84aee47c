/*
 * Dialog that lists news sources with checkboxes and stages each toggle in the preference's
 * temporary selection, refusing an uncheck when the running count of checked sources is at
 * MIN_NUMBER_OF_SOURCES or below. The host builds it with newInstance, onAttach injects the
 * sources manager and remote config through SettingsActivity, and populateRecyclerView, which
 * reads the injected config, fills the list and seeds the count. Row taps flip a checkbox, and the
 * checkbox listener hands each change to handleSelection. On close, the base class gets the
 * sources manager along with the flag saying whether to keep the data.
 */
package com.ixritec.news.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritec.entities.Source;
import com.ixritec.news.R;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.ui.settings.recycleritems.SourcePreferenceItem;
import com.ixritec.news.ui.settings.views.SourcesMultiSelectListPreference;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnCreateViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class SourcesSelectionFragmentBase extends BaseMultiSelectPreferenceDialogFragment {
    /**
     * Floor for the count: with 3 checked an uncheck goes through and leaves 2, while with 2
     * checked it is refused, so at least two stay checked.
     */
    public static final int MIN_NUMBER_OF_SOURCES = 2;
    // Injected
    RemoteFeatureConfigProvider remoteFeatureConfigProvider;
    SourcesManager sourcesManager;
    private FastItemAdapter<SourcePreferenceItem> fastItemAdapter;
    /**
     * Starts at the number of sources checked when the list is built; handleSelection then counts
     * each check and uncheck.
     */
    private int totalSelectedSources;

    /**
     * Fragments need a public no-argument constructor to be recreated; newInstance supplies the
     * arguments afterwards.
     */
    public SourcesSelectionFragmentBase() {
        totalSelectedSources = 0;
    }

    public static SourcesSelectionFragmentBase newInstance(final SourcesMultiSelectListPreference preference) {
        final SourcesSelectionFragmentBase fragment = new SourcesSelectionFragmentBase();

        final Bundle bundle = new Bundle(1);
        // The key goes in the arguments bundle, while the preference object itself is handed over
        // directly by setPreference.
        bundle.putString("key", preference.getKey());
        fragment.setArguments(bundle);
        fragment.setPreference(preference);

        return fragment;
    }

    /**
     * A source's state in this dialog: as toggled here, else as saved.
     */
    private boolean isChecked(final String id) {
        // A null from the temporary map means the source was not toggled in this dialog, so the
        // saved selection decides.
        final Boolean toggled = preference.getTempSelectedSetting().get(id);
        return toggled != null ? toggled : preference.isSelected(id);
    }

    private void handleSelection(final Source source, final boolean checked, final CompoundButton compoundButton) {
        // Binding a row sets its box too; only a change of the source's state counts.
        if (checked == isChecked(source.getId())) {
            return;
        }
        // Worked case: with 4 checked, unchecking one drops the count to 3 and stages false. With
        // 2 checked, 2 <= 2, so the box is set back to checked; that fires the listener again with
        // true, the early return above sees no change, and an alert is shown.
        if (!checked && totalSelectedSources <= MIN_NUMBER_OF_SOURCES) {
            compoundButton.setChecked(true);
            showAtLeastOneSourceShouldBeSelected();
        } else {
            if (!checked) {
                totalSelectedSources--;
            } else {
                totalSelectedSources++;
            }
            // Only the temporary selection changes here; saving is left to the close path through
            // the base class.
            preference.setTempSelected(source.getId(), checked);
        }
    }

    private void showAtLeastOneSourceShouldBeSelected() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.ixritec_at_least_one_source_must_be_selected);
        builder.setPositiveButton(R.string.ixritec_ok, null);
        builder.show();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        ((SettingsActivity) context).getNewsApp().getSettingsComponent().inject(this);
    }

    @Override
    public void onDialogClosed(final boolean shouldUpdateData) {
        // Passes the injected sources manager to the base class's close handling.
        super.onDialogClosed(shouldUpdateData, sourcesManager);
    }

    @Override
    protected void populateRecyclerView() {
        fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.withSelectable(true);

        // The click listener returns true without doing anything, marking the click handled.
        fastItemAdapter.withOnClickListener((v, adapter, item, position) -> true);

        fastItemAdapter.withOnPreClickListener((v, adapter, item, position) -> {
            // A tap anywhere on the row flips its checkbox, which fires the checkbox listener and
            // so reaches handleSelection.
            final CheckBox checkBox = v.findViewById(R.id.checkbox);
            checkBox.setChecked(!checkBox.isChecked());
            return true;
        });

        fastItemAdapter.withOnCreateViewHolderListener(new OnCreateViewHolderListener() {

            private void onSourceCheckChanged(final RecyclerView.ViewHolder viewHolder, final CompoundButton compoundButton, final boolean checked) {
                final SourcePreferenceItem.ViewHolder holder = (SourcePreferenceItem.ViewHolder) viewHolder;
                handleSelection(holder.source, checked, compoundButton);
            }

            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(final FastAdapter adapter, final RecyclerView.ViewHolder viewHolder) {
                final SourcePreferenceItem.ViewHolder holder = (SourcePreferenceItem.ViewHolder) viewHolder;
                // The listener is attached once per created view holder and reads holder.source
                // only when it fires, so a recycled holder reports the source bound to it at that
                // moment.
                holder.checkBox.setOnCheckedChangeListener((compoundButton, checked) -> onSourceCheckChanged(viewHolder, compoundButton, checked));
                return viewHolder;
            }

            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(final FastAdapter adapter, final ViewGroup parent, final int viewType) {
                // The prototype item for the view type inflates the holder, so every row uses
                // SourcePreferenceItem's own layout.
                final SourcePreferenceItem sourceItem = fastItemAdapter.getTypeInstance(viewType);
                return sourceItem.getViewHolder(parent);
            }

        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        final List<SourcePreferenceItem> sources = new ArrayList<>();
        // Read once and passed to every item, so all rows share the same logos base URL.
        final String logosUrl = remoteFeatureConfigProvider.getRemoteFeatureConfig().logosUrl;

        // Entries and entry values are read as parallel arrays: the value at i becomes the source
        // id and the entry at i its display name, so the values array must be at least as long as
        // the entries.
        for (int i = 0; i < preference.getEntries().length; i++) {
            final Source source = new Source(preference.getEntryValues()[i].toString(), preference.getEntries()[i].toString());
            final SourcePreferenceItem sourcePreference = new SourcePreferenceItem(source, preference.isSelected(source.getId()), logosUrl);
            // The count includes any toggle already staged for this source, not only the saved
            // state.
            if (isChecked(source.getId())) {
                totalSelectedSources++;
            }
            sources.add(sourcePreference);
        }
        // The items are set on the adapter before it is attached to the list.
        fastItemAdapter.set(sources);
        recyclerView.setAdapter(fastItemAdapter);
    }
}
