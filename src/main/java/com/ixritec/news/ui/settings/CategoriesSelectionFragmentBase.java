/*
 * Lists news categories as checkbox rows inside the multi-select preference dialog. newInstance
 * stores the preference key in the arguments and hands the preference over. onAttach injects a
 * SourcesManager from the host's settings component, so the host must be a SettingsActivity.
 * populateRecyclerView builds one row per entry and value pair, preselected from the preference.
 * Tapping a row toggles its checkbox, whose change listener records a pending choice through
 * setTempSelected. On close the injected manager goes to the base class, which saves on confirm.
 */
package com.ixritec.news.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritec.entities.Category;
import com.ixritec.news.R;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.ui.settings.recycleritems.CategoryPreferenceItem;
import com.ixritec.news.ui.settings.views.CategoriesMultiSelectListPreference;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter.listeners.OnCreateViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class CategoriesSelectionFragmentBase extends BaseMultiSelectPreferenceDialogFragment {

    /**
     * Filled by injection in onAttach; it is used when the dialog closes.
     */
    SourcesManager sourcesManager;
    @SuppressWarnings("ConstantConditions")
    private FastItemAdapter<CategoryPreferenceItem> fastItemAdapter;

    /**
     * Records a pending choice keyed by the category id as a string, for example id 7 becomes "7".
     * This is the same form as the entry values that populateRecyclerView parses.
     */
    private void handleSelection(Category category, boolean selected) {
        preference.setTempSelected(String.valueOf(category.getId()), selected);
    }

    /**
     * Builds the dialog for one preference. The key goes under the "key" argument, which
     * PreferenceDialogFragmentCompat uses to find the preference that getPreference returns.
     */
    @SuppressWarnings("WeakerAccess")
    public static CategoriesSelectionFragmentBase newInstance(CategoriesMultiSelectListPreference preference) {

        final CategoriesSelectionFragmentBase fragment = new CategoriesSelectionFragmentBase();
        final Bundle bundle = new Bundle(1);
        bundle.putString("key", preference.getKey());

        fragment.setArguments(bundle);
        fragment.setPreference(preference);

        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Casts the host directly, so attaching to any other activity throws ClassCastException.
        SettingsActivity settingsActivity = (SettingsActivity) context;
        settingsActivity.getNewsApp().getSettingsComponent().inject(this);

    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        // Forwards the injected manager so the base class can persist the merged selection.
        super.onDialogClosed(positiveResult, sourcesManager);
    }


    @Override
    protected void populateRecyclerView() {
        fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.withSelectable(true);
        // Returning true marks plain clicks as handled; the checkbox toggle happens in the
        // pre-click listener below.
        fastItemAdapter.withOnClickListener(new OnClickListener<CategoryPreferenceItem>() {
            @Override
            public boolean onClick(View v, IAdapter<CategoryPreferenceItem> adapter, CategoryPreferenceItem item, int position) {
                //consume the event
                return true;
            }
        });
        fastItemAdapter.withOnPreClickListener(new OnClickListener<CategoryPreferenceItem>() {
            @Override
            public boolean onClick(View v, IAdapter<CategoryPreferenceItem> adapter, CategoryPreferenceItem item, int position) {
                // toggle the checkbox of the clicked row
                final CheckBox checkBox = v.findViewById(R.id.checkbox);
                // Flipping the checkbox fires the change listener set in onPostCreateViewHolder,
                // and that listener records the choice.
                checkBox.setChecked(!checkBox.isChecked());

                //consume the event
                return true;
            }
        });
        fastItemAdapter.withOnCreateViewHolderListener(new OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(FastAdapter fastAdapter, RecyclerView.ViewHolder viewHolder) {

                ((CategoryPreferenceItem.ViewHolder) viewHolder).checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        handleSelection(((CategoryPreferenceItem.ViewHolder) viewHolder).category, isChecked);
                    }
                });

                return viewHolder;
            }

            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(FastAdapter fastAdapter, ViewGroup parent, int viewType) {
                // Creates the holder from the item registered for this view type.
                return fastItemAdapter.getTypeInstance(viewType).getViewHolder(parent);
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        List<CategoryPreferenceItem> categoryPreferenceItemList = new ArrayList<>();
        // Entries and entry values are parallel arrays. Each value must parse as an integer, and
        // the values array must be at least as long as the entries array.
        for (int i = 0; i < preference.getEntries().length; i++) {
            Category category = new Category(Integer.valueOf(preference.getEntryValues()[i].toString()), preference.getEntries()[i].toString(), null);
            // Each row starts checked when the preference already has that id selected.
            categoryPreferenceItemList.add(new CategoryPreferenceItem(category, preference.isSelected(String.valueOf(category.getId()))));
        }

        fastItemAdapter.set(categoryPreferenceItemList);
        // The adapter is attached only after its items are set, so the list first draws with every
        // row present.
        recyclerView.setAdapter(fastItemAdapter);
    }
}
