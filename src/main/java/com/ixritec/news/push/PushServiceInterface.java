/*
 * View contract for the push presenter, adding nothing to NewsView.
 */
package com.ixritec.news.push;

import com.ixritec.news.ui.base.NewsView;

public interface PushServiceInterface extends NewsView {

}
