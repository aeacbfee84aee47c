/*
 * Receives a broadcast whose data string is a share link and whose extras carry an article and an
 * action source, and, when the source equals ACTION_MENU_ITEM, opens the system share chooser with
 * the link as plain text and records an article-shared event. onReceive injects the tracking
 * manager first, then drops broadcasts with no link or with an article lacking a code, and only
 * then calls proceed, the sole user of the injected manager.
 */
package com.ixritec.news.ui.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixritec.entities.Article;
import com.ixritec.news.app.NewsApp;
import com.ixritec.news.tracking.ArticleTrackingFactory;
import com.ixritec.news.tracking.TrackingManager;

public class ActionBroadcastReceiver extends BroadcastReceiver {
  public static final String KEY_ACTION_SOURCE = "ACTION_SOURCE";
  public static final String EXTRA_KEY_ARTICLE = "EXTRA_ARTICLE";
  public static final int ACTION_MENU_ITEM = 2;
  TrackingManager trackingManager;

  @Override
  public void onReceive(Context context, Intent intent) {
    String shareLink = intent.getDataString();

    // Injection runs before the null checks so trackingManager is set by the time proceed tracks
    // the share.
    getApp(context).createBroadcastReceiverComponent().inject(this);
    if (shareLink != null) {
      Article article = intent.getParcelableExtra(EXTRA_KEY_ARTICLE);
      if(article != null && article.getCode() != null){
        // A missing extra gives -1, which never equals ACTION_MENU_ITEM (2), so nothing is shared
        // or tracked.
        int actionSource = intent.getIntExtra(KEY_ACTION_SOURCE, -1);
        proceed(context, actionSource, shareLink, article);
      }
    }
  }

  private NewsApp getApp(Context context){
    return (NewsApp) context.getApplicationContext();
  }

  private void proceed(Context context, int actionSource, String shareLink, Article article) {
    if (actionSource == ACTION_MENU_ITEM) {
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.setType("text/plain");
      sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
      Intent chooser = Intent.createChooser(sendIntent, "Share url");
      // The receiver's context is not an activity, so the chooser must start in a new task;
      // setFlags replaces any flags already on the chooser intent.
      chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(chooser);

      trackingManager.track(
          ArticleTrackingFactory.createArticleSharedEvent(article,
          "source_article_share"));
    }
  }
}
