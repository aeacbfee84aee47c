/*
 * Lets the user pick one ringtone for an IxritecRingtonePreference from a single-choice list.
 * populateRecyclerView merges the extra raw sounds, an optional silent row, an optional system
 * default and the preference's sounds for its type into an ordered title-to-uri map. It then makes
 * one radio row per entry, preselecting the row whose uri matches the stored value. A row tap
 * moves the adapter selection and checks that row's radio button, whose listener reports the uri
 * to the preference. On close, onCancel always runs, and onSave follows it on confirm. The dialog
 * survives recreation through onSaveInstanceState and rebuildPreference.
 */
package com.ixritec.news.ui.settings;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.preference.PreferenceDialogFragmentCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixritec.news.R;
import com.ixritec.news.models.RingtoneObj;
import com.ixritec.news.ui.settings.recycleritems.RingtonePreferenceItem;
import com.ixritec.news.ui.settings.views.IxritecRingtonePreference;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter.listeners.OnCreateViewHolderListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RingtonePreferenceDialogFragment extends PreferenceDialogFragmentCompat {

    /**
     * Bundle keys shared by onSaveInstanceState and rebuildPreference; each must match on both
     * sides.
     */
    private static final String EXTRA_DIALOG_TITLE = "pref_dialog_title";
    private static final String EXTRA_LAYOUT_RESOURCE = "pref_layout_resource";
    private static final String EXTRA_SUMMARY = "pref_summary";
    private static final String EXTRA_TITLE = "pref_title";
    private static final String EXTRA_KEY = "pref_key";
    private static final String EXTRA_RINGTONES = "pref_ringtones";
    private static final String EXTRA_RINGTONE_TITLES = "pref_ringtone_titles";
    private static final String EXTRA_DIALOG_LAYOUT_RESOURCE = "pref_dialog_layout_resource";
    private static final String EXTRA_SELECTED = "selected";

    @SuppressWarnings("ConstantConditions")
    private FastItemAdapter<RingtonePreferenceItem> fastItemAdapter;
    /**
     * Used only for saving and rebuilding state. Row handling and closing go through getPref
     * instead.
     */
    protected IxritecRingtonePreference preference;
    SettingsActivity.ReloadSettingsListener listener;
    RecyclerView recyclerView;
    private OnClickListener<RingtonePreferenceItem> mClickListenerHelper;

    /**
     * Looks up the dialog's preference through the "key" argument and casts it, so that key must
     * name an IxritecRingtonePreference.
     */
    private IxritecRingtonePreference getPref() {
        return (IxritecRingtonePreference) getPreference();
    }


    @SuppressWarnings("WeakerAccess")
    public static RingtonePreferenceDialogFragment newInstance(IxritecRingtonePreference preference) {

        final RingtonePreferenceDialogFragment fragment = new RingtonePreferenceDialogFragment();
        final Bundle bundle = new Bundle(1);
        // getPreference later finds the preference by this key.
        bundle.putString("key", preference.getKey());

        fragment.setArguments(bundle);
        fragment.setPreference(preference);

        return fragment;
    }

    /**
     * Recreates the preference from saved state. Missing strings come back null and missing layout
     * ids come back 0.
     */
    private IxritecRingtonePreference rebuildPreference(Bundle bundle) {

        IxritecRingtonePreference ixritecRingtonePreference = new IxritecRingtonePreference(getContext());

        ixritecRingtonePreference.setExtraRingtoneTitles(bundle.getCharSequenceArray(EXTRA_RINGTONE_TITLES));

        ixritecRingtonePreference.setExtraRingtones(bundle.getCharSequenceArray(EXTRA_RINGTONES));
        ixritecRingtonePreference.setKey(bundle.getString(EXTRA_KEY));
        // The stored value is restored through setmValue, and populateRecyclerView reads it back
        // through getmValue when preselecting.
        ixritecRingtonePreference.setmValue(bundle.getString(EXTRA_SELECTED));

        ixritecRingtonePreference.setDialogTitle(bundle.getCharSequence(EXTRA_DIALOG_TITLE));

        ixritecRingtonePreference.setSummary(bundle.getCharSequence(EXTRA_SUMMARY));
        ixritecRingtonePreference.setTitle(bundle.getCharSequence(EXTRA_TITLE));

        ixritecRingtonePreference.setDialogLayoutResource(bundle.getInt(EXTRA_DIALOG_LAYOUT_RESOURCE));
        ixritecRingtonePreference.setLayoutResource(bundle.getInt(EXTRA_LAYOUT_RESOURCE));

        return ixritecRingtonePreference;
    }

    /**
     * Returns the title at the same index as the given sound in the parallel extra arrays; for
     * example, sounds ["a","b"] with titles ["Alpha","Beta"] maps "b" to "Beta". It returns null
     * when either array is null. Callers must pass a member of the extra ringtone array, as
     * populateRecyclerView does.
     */
    public String getExtraRingtoneTitle(CharSequence extraRingtone) {
        if (getPref().getExtraRingtones() == null || getPref().getExtraRingtoneTitles() == null) {
            return null;
        }

        int index = Arrays.asList(getPref().getExtraRingtones()).indexOf(extraRingtone);

        return getPref().getExtraRingtoneTitles()[index].toString();
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }


    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);

        RecyclerView recyclerView = view.findViewById(R.id.sources_recycler);

        if (recyclerView != null) {
            this.recyclerView = recyclerView;
            this.populateRecyclerView();
        } else {
            // Fails fast, because populateRecyclerView writes to this field.
            throw new IllegalStateException("Dialog view must contain a RecyclerView with id 'sources_recycler'");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (bundle != null) {
            // Only a restored fragment rebuilds the field; a fresh one got it from newInstance.
            this.preference = rebuildPreference(bundle);
        }

    }


    @Override
    public void onDialogClosed(boolean positiveResult) {
        // onCancel runs on every close, including a confirmed one, and always before onSave.
        getPref().onCancel();
        if (positiveResult) {
            ((IxritecRingtonePreference) getPreference()).onSave();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);


        bundle.putCharSequenceArray(EXTRA_RINGTONE_TITLES, preference.getExtraRingtoneTitles());
        bundle.putCharSequenceArray(EXTRA_RINGTONES, preference.getExtraRingtones());
        bundle.putInt(EXTRA_DIALOG_LAYOUT_RESOURCE, preference.getDialogLayoutResource());
        bundle.putInt(EXTRA_LAYOUT_RESOURCE, preference.getLayoutResource());
        bundle.putString(EXTRA_KEY, preference.getKey());
        // Saves getValue, which rebuildPreference restores through setmValue.
        bundle.putString(EXTRA_SELECTED, preference.getValue());

        bundle.putCharSequence(EXTRA_DIALOG_TITLE, preference.getDialogTitle());
        bundle.putCharSequence(EXTRA_SUMMARY, preference.getSummary());
        bundle.putCharSequence(EXTRA_TITLE, preference.getTitle());
    }

    protected void populateRecyclerView() {

        IxritecRingtonePreference pref = (IxritecRingtonePreference) getPreference();

        // A LinkedHashMap keeps insertion order, so rows appear as extras, then silent, then
        // default, then the type's sounds. A later equal title replaces the uri but keeps the
        // earlier position.
        Map<String, Uri> ringtones = new LinkedHashMap<>();
        if (pref.getExtraRingtones() != null) {
            for (CharSequence extraRingtone : pref.getExtraRingtones()) {
                Uri uri = getPref().uriFromRaw(extraRingtone.toString());
                ringtones.put(getExtraRingtoneTitle(extraRingtone), uri);
            }
        }

        if (getPref().isShowSilent()) {
            // The silent row carries an empty uri, which the preselection check below never
            // matches.
            ringtones.put(getActivity().getString(R.string.silent), Uri.parse(""));
        }

        if (getPref().isShowDefault()) {
            // The default row is added only when both the default uri for the type and its
            // Ringtone resolve; it is titled by the ringtone's own title.
            Uri uri = RingtoneManager.getDefaultUri(getPref().getRingtoneType());
            if (uri != null) {
                Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), uri);
                if (ringtone != null) {
                    ringtones.put(ringtone.getTitle(getActivity()), uri);
                }
            }
        }

        ringtones.putAll(getPref().getSounds(getPref().getRingtoneType()));
        // Values and the titles taken later come from the same unchanged map, so index i pairs
        // titles[i] with values[i].
        Uri[] values = ringtones.values().toArray(new Uri[0]);

        fastItemAdapter = new FastItemAdapter<>();
        // Single choice: long presses do not select, and a click cannot clear the current choice.
        fastItemAdapter.withMultiSelect(false);
        fastItemAdapter.withSelectOnLongClick(false);
        fastItemAdapter.withSelectable(true);
        fastItemAdapter.withAllowDeselection(false);

        fastItemAdapter.withOnClickListener(new OnClickListener<RingtonePreferenceItem>() {
            @Override
            public boolean onClick(View v, IAdapter<RingtonePreferenceItem> adapter, RingtonePreferenceItem item, int position) {
                //consume the event
                return true;
            }
        });
        fastItemAdapter.withOnCreateViewHolderListener(new OnCreateViewHolderListener() {
            @Override
            public RecyclerView.ViewHolder onPostCreateViewHolder(FastAdapter fastAdapter, RecyclerView.ViewHolder viewHolder) {

                RingtonePreferenceItem.ViewHolder holder = (RingtonePreferenceItem.ViewHolder) viewHolder;
                holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Reports this row's uri when it is checked; the row unchecked when another is
                        // picked must not take the choice back.
                        if (isChecked)
                            getPref().onRingtoneSelected(((RingtonePreferenceItem.ViewHolder) viewHolder).ringtoneObj.getUri());
                    }
                });

                // The button itself ignores taps, so a tap goes through the row's pre-click
                // listener, which keeps the adapter selection in step.
                holder.radioButton.setClickable(false);

                return viewHolder;
            }

            @Override
            public RecyclerView.ViewHolder onPreCreateViewHolder(FastAdapter fastAdapter, ViewGroup parent, int viewType) {
                return fastItemAdapter.getTypeInstance(viewType).getViewHolder(parent);
            }
        });


        fastItemAdapter.withOnPreClickListener(new OnClickListener<RingtonePreferenceItem>() {
            @Override
            public boolean onClick(View v, IAdapter<RingtonePreferenceItem> adapter, RingtonePreferenceItem item, int position) {
                // Moves the single selection. For example, with row 2 selected, tapping row 5
                // deselects everything, redraws row 2 so its radio shows unchecked, selects row 5
                // and checks its radio; that check fires onRingtoneSelected.
                Set<Integer> selectedPositions = fastItemAdapter.getSelections();

                if (!selectedPositions.isEmpty()) {
                    // Takes the first selected position as the previous choice; deselect() then
                    // clears every selection.
                    int oldSelectedPosition = selectedPositions.iterator().next();

                    fastItemAdapter.deselect();
                    fastItemAdapter.notifyItemChanged(oldSelectedPosition);
                }

                fastItemAdapter.select(position);

                RadioButton radioButton = v.findViewById(R.id.radiobutton);
                radioButton.setChecked(true);

                //consume the event
                return true;
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        String[] titles = ringtones.keySet().toArray(new String[0]);


        List<RingtonePreferenceItem> ringtoneItems = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {

            // The row id is its position in the merged map.
            RingtoneObj ringtone = new RingtoneObj(i, titles[i], values[i]);
            // Preselected when the stored value is the row's uri string. An empty stored value or an
            // empty row uri never matches.
            boolean selected =
                    (!TextUtils.isEmpty(getPref().getmValue()) && !TextUtils.isEmpty(ringtone.getUri().toString()) && getPref().getmValue().equals(ringtone.getUri().toString()));

            RingtonePreferenceItem item = new RingtonePreferenceItem(ringtone, selected);
            // The flag is passed to the constructor and also set on the item, so the adapter shows
            // the preselected row as selected.
            item.setSelected(selected);
            ringtoneItems.add(item);
        }

        fastItemAdapter.set(ringtoneItems);
        // The adapter is attached only after all rows are set.
        recyclerView.setAdapter(fastItemAdapter);

    }

    /**
     * Stores the reload callback; the dialog's own handling shown here does not invoke it.
     */
    public void setOnSettingsChangedListener(SettingsActivity.ReloadSettingsListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the fragment is shown, as newInstance does, so that saving state has a
     * preference to read.
     */
    public void setPreference(IxritecRingtonePreference preference) {
        this.preference = preference;
    }
}
