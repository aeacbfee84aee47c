package com.ixritec.news.ui.terms;

import android.content.Context;
import android.content.Intent;

import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseActivity;

// SKELETON (integrator): compiles only; written in full by the terms screen's developer.
public class TermsActivity extends BaseActivity implements TermsView {
    TermsPresenter presenter;
    TrackingManager trackingManager;

    public static Intent createIntent(Context context) {
        return new Intent(context, TermsActivity.class);
    }
}
