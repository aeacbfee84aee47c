package com.ixritec.news.ui.webview;

import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseActivity;

// SKELETON (integrator): compiles only; written in full by the article screen's developer.
public class WebViewActivity extends BaseActivity {
    TrackingManager trackingManager;
}
