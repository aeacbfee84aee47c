// Stand-in for MaterialSearchView: a search box that opens and closes, submits its query and reports text changes.
package com.miguelcatalan.materialsearchview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.miguelcatalan.materialsearchview.animation.RevealAnimations;

/**
 * The box (an EditText and, with voice search on and a recognizer present, a microphone button
 * that starts speech input for REQUEST_VOICE) is hidden until showSearch. A query is submitted by
 * the keyboard's search action or by setQuery(query, true); if the listener does not handle it,
 * the search closes.
 */
public class MaterialSearchView extends FrameLayout {

    public static final int REQUEST_VOICE = 9999;

    private final LinearLayout searchLayout;
    private final EditText searchText;
    private final ImageButton voiceButton;
    private boolean searchOpen;
    private boolean voiceSearch;
    private OnQueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a text field and a microphone button are built. The real view also has back and
        // clear buttons and a suggestion list.
        searchLayout = new LinearLayout(context);
        // The white background and black text are fixed. The view's XML attributes, such as hint,
        // colours and icons, are never read, unlike the real view, which styles itself from them.
        searchLayout.setBackgroundColor(Color.WHITE);
        searchLayout.setVisibility(GONE);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setTextColor(Color.BLACK);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            onSubmitQuery();
            return true;
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showVoiceButton();
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        voiceButton = new ImageButton(context);
        voiceButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        voiceButton.setOnClickListener(v -> startVoiceSearch());
        searchLayout.addView(searchText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        searchLayout.addView(voiceButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(searchLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showVoiceButton();
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public void setVoiceSearch(boolean voiceSearch) {
        this.voiceSearch = voiceSearch;
        showVoiceButton();
    }

    public void setHint(CharSequence hint) {
        searchText.setHint(hint);
    }

    public void setCursorDrawable(int drawable) {
        // Below Android 10 this stub leaves the cursor drawable unchanged. The real view sets it
        // on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            searchText.setTextCursorDrawable(drawable);
        }
    }

    public void setQuery(CharSequence query, boolean submit) {
        searchText.setText(query);
        if (query != null) {
            searchText.setSelection(searchText.length());
        }
        if (submit) {
            onSubmitQuery();
        }
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void showSearch(boolean animate) {
        if (searchOpen) {
            return;
        }
        searchText.setText(null);
        searchText.requestFocus();
        searchOpen = true;
        if (!animate) {
            searchLayout.setVisibility(VISIBLE);
            onShown();
            return;
        }
        RevealAnimations.RevealListener listener = new RevealAnimations.RevealListener() {
            @Override
            public boolean onRevealStart(View view) {
                return false;
            }

            @Override
            public boolean onRevealCancel(View view) {
                return false;
            }

            @Override
            public boolean onRevealEnd(View view) {
                onShown();
                return false;
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RevealAnimations.circularReveal(searchLayout, listener);
        } else {
            RevealAnimations.fadeIn(searchLayout, RevealAnimations.duration, listener);
        }
    }

    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        searchText.setText(null);
        searchText.clearFocus();
        searchLayout.setVisibility(GONE);
        searchOpen = false;
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    private void onShown() {
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    private void onSubmitQuery() {
        CharSequence query = searchText.getText();
        if (TextUtils.getTrimmedLength(query) == 0) {
            return;
        }
        if (queryTextListener == null || !queryTextListener.onQueryTextSubmit(query.toString())) {
            closeSearch();
        }
    }

    private void showVoiceButton() {
        boolean available = voiceSearch && searchText.length() == 0 && getContext() instanceof Activity
                && !getContext().getPackageManager().queryIntentActivities(
                        new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
        voiceButton.setVisibility(available ? VISIBLE : GONE);
    }

    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        ((Activity) getContext()).startActivityForResult(intent, REQUEST_VOICE);
    }

    public interface OnQueryTextListener {

        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {

        void onSearchViewShown();

        void onSearchViewClosed();
    }
}
