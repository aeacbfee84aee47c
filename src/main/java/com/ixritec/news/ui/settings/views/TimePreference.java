/*
 * Dialog preference that stores a single int under its key and uses the pref_dialog_time layout
 * for its dialog. The shorter constructors chain down to the four-argument one, which applies the
 * dialog preference style attribute. setTime writes every new value straight to storage.
 */
package com.ixritec.news.ui.settings.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.ixritec.news.R;

public class TimePreference
        extends DialogPreference {
    private int mDialogLayoutResId = R.layout.pref_dialog_time;

    private int mTime;

    public TimePreference(Context context) {
        this(context, null);
    }

    public TimePreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.dialogPreferenceStyle);
    }

    public TimePreference(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        // The style attribute is passed on as the default style resource too.
        this(context, attrs, defStyleAttr, defStyleAttr);
    }

    public TimePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getDialogLayoutResource() {
        return this.mDialogLayoutResId;
    }

    public int getTime() {
        return this.mTime;
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // An XML default that is missing gives 0.
        return Integer.valueOf(a.getInt(index, 0));
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // When restoring, the current field value is the fallback, which is 0 on a new instance.
        // Otherwise the default is cast to Integer, as onGetDefaultValue produces. Both paths go
        // through setTime, so the value is persisted either way.
        setTime(restoreValue ? getPersistedInt(this.mTime) : ((Integer) defaultValue).intValue());
    }

    public void setTime(int time) {
        this.mTime = time;
        persistInt(time);
    }
}
