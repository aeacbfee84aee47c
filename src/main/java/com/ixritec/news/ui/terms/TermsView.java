package com.ixritec.news.ui.terms;

import com.ixritec.news.ui.base.NewsView;

// SKELETON (integrator): compiles only; written in full by the terms screen's developer.
public interface TermsView extends NewsView {
}
