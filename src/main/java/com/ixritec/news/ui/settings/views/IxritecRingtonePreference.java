/*
 * Dialog preference that holds a notification sound as a URI string and shows its name as the
 * summary. A sound is either one of the app's raw resources, listed as paired name and title
 * arrays, or a system sound from RingtoneManager, and an empty string stands for silence. Choosing
 * a sound with onRingtoneSelected plays a preview and changes only the in-memory value. onSave
 * stops the preview and persists the value if the change listener accepts it, while onCancel only
 * stops the preview.
 */
package com.ixritec.news.ui.settings.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.preference.DialogPreference;

import com.ixritec.news.R;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public class IxritecRingtonePreference extends DialogPreference {
    private Ringtone ringtone;
    private String mValue;

    private int ringtoneType;
    private Context context;

    private CharSequence[] extraRingtones;
    private CharSequence[] extraRingtoneTitles;

    private boolean showSilent;
    private boolean showDefault;

    public IxritecRingtonePreference(Context context) {
        super(context);
        this.context = context;
    }

    public CharSequence[] getExtraRingtoneTitles() {
        return extraRingtoneTitles;
    }

    public CharSequence[] getExtraRingtones() {
        return extraRingtones;
    }

    public Ringtone getRingtone() {
        return ringtone;
    }

    public int getRingtoneType() {
        return ringtoneType;
    }

    /**
     * Returns system sounds of the given RingtoneManager type, keyed by title in a TreeMap, so
     * they come back sorted by title and a repeated title keeps the URI of the last row read.
     */
    public Map<String, Uri> getSounds(int type) {
        RingtoneManager ringtoneManager = new RingtoneManager(context);
        ringtoneManager.setType(type);
        Cursor cursor = ringtoneManager.getCursor();

        Map<String, Uri> sounds = new TreeMap<String, Uri>();
        while(cursor.moveToNext()) {
            String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            Uri uri = ringtoneManager.getRingtoneUri(cursor.getPosition());
            sounds.put(title, uri);
        }

        return sounds;
    }

    /**
     * Resolves a display name in a fixed order: an empty value gives the silent label, then a
     * match against the extra raw ringtones, then the system ringtone's title. If none gives a
     * non-empty name, the summary set on the preference is used, which also covers a null value.
     */
    @Override
    public CharSequence getSummary() {
        String summary = null;
        if (mValue != null) {
            if(mValue.length() == 0)
                summary = context.getString(R.string.silent);
            Uri value = Uri.parse(mValue);
            // Each extra entry is turned into its android.resource URI before comparing, so the
            // stored value must be in that full URI form, as onSetInitialValue writes it, and not
            // the bare resource name; the title comes from the same index in the titles array.
            if(summary == null && extraRingtones != null && extraRingtoneTitles != null)
                for(int i=0; i<extraRingtones.length; i++)
                    if(uriFromRaw(extraRingtones[i].toString()).equals(value)) {
                        summary = extraRingtoneTitles[i].toString();
                        break;
                    }
            if(summary == null) {
                Ringtone ringtone = RingtoneManager.getRingtone(context, value);
                if (ringtone != null) {
                    String name = ringtone.getTitle(context);
                    if(name != null && name.length() > 0)
                        summary = name;
                }
            }
        }
        CharSequence orig = super.getSummary();
        if(summary != null)
            return summary;
        else
            return orig;
    }

    public String getValue() {
        return mValue;
    }

    public String getmValue() {
        return mValue;
    }

    public boolean isShowDefault() {
        return showDefault;
    }

    public boolean isShowSilent() {
        return showSilent;
    }

    /**
     * Stops the preview started by onRingtoneSelected; nothing happens if no preview has been
     * created.
     */
    public void onCancel() {
        if(ringtone != null)
            ringtone.stop();
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    /**
     * The previous preview is stopped first so two sounds never play at once. An empty URI is
     * stored as an empty string, meaning silent, without playing anything, and a null URI clears
     * the value.
     */
    public void onRingtoneSelected(Uri uri) {
        onCancel();
        if(uri != null) {
            if(uri.toString().length() > 0) {
                ringtone = RingtoneManager.getRingtone(context, uri);
                if (ringtone != null)
                    ringtone.play();
            }
            mValue = uri.toString();
        } else
            mValue = null;
    }

    public void onSave() {
        onCancel();
        // The change listener can veto the value; only an accepted value is written and
        // notifyChanged is called so the summary is redrawn.
        if(callChangeListener(mValue)) {
            persistString(mValue);
            notifyChanged();
        }
    }

    @Override
    public void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        if (restoreValue) {
            // A missing persisted value reads back as the empty string, which getSummary shows as
            // silent.
            mValue = getPersistedString("");
        } else {
            // A default equal to one of the extra ringtone names, such as an entry e, is stored as
            // the android.resource URI for e so that getSummary can match it. Any other default is
            // stored unchanged and then persisted.
            if(extraRingtones != null && defaultValue != null && defaultValue.toString().length() > 0)
                if (Arrays.asList(extraRingtones).indexOf((CharSequence) defaultValue) >= 0) {
                    mValue = uriFromRaw(defaultValue.toString()).toString();
                } else
                    mValue = (String) defaultValue;
            else
                mValue = (String) defaultValue;
            persistString(mValue);
        }
    }

    public void setExtraRingtoneTitles(CharSequence[] extraRingtoneTitles) {
        this.extraRingtoneTitles = extraRingtoneTitles;
    }

    public void setExtraRingtones(CharSequence[] extraRingtones) {
        this.extraRingtones = extraRingtones;
    }

    public void setRingtone(Ringtone ringtone) {
        this.ringtone = ringtone;
    }

    public void setRingtoneType(int ringtoneType) {
        this.ringtoneType = ringtoneType;
    }

    public void setShowDefault(boolean showDefault) {
        this.showDefault = showDefault;
    }

    public void setShowSilent(boolean showSilent) {
        this.showSilent = showSilent;
    }

    public void setmValue(String mValue) {
        this.mValue = mValue;
    }

    public Uri uriFromRaw(String res) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + res);
    }
}
