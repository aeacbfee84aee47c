/*
 * Turns incoming news items and update messages into system notifications and keeps a launcher
 * badge count. createNewsNotification saves the item, reloads the recent stored notifications and
 * builds an inbox-style notification from them on the breaking-news channel. It posts that
 * notification on the main thread under one fixed id, so each new item replaces the previous
 * summary, and it first loads a circular icon when the first item has a large image. Update
 * messages go out under a second fixed id on the app-updates channel. Both paths raise a stored
 * count shown as the badge, and clearAllNotificationsAndBadges resets it.
 */
package com.ixritec.news.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.app.NotificationCompat;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;
import com.ixritec.news.db.DbNewsManagerInterface;
import com.ixritec.news.managers.ConfigurationManager;
import com.ixritec.news.managers.DeepLinkManager;
import com.ixritec.news.managers.ImageManager;
import com.ixritec.news.managers.SourcesManager;
import com.ixritec.news.ui.home.HomeActivity;
import com.ixritec.news.utils.FontUtils;
import com.ixritec.utils.storage.LocalStorageManager;
import com.soldeno.universalimageloader.ImageLoader;
import com.soldeno.universalimageloader.ImageLoaderBuilder;

import io.reactivex.ObservableSource;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.List;

public class NotificationsManager {

  /**
   * Local-storage key for the badge count. It is raised on every post and set back to 0 by
   * clearAllNotificationsAndBadges.
   */
  public static final String ACTIVE_NOTIFICATIONS_COUNT = "active_notifications_count";
  /**
   * Cap on inbox lines; items past the seventh in the loaded list are not shown as lines.
   */
  public static final int MAX_INBOX_NOTIFICATION_LINES = 7;
  /**
   * Every news notification uses this id, so each post replaces the one before instead of
   * stacking.
   */
  public static final int INBOX_NOTIFICATION_ID = 9999;
  public static final int UPDATES_NOTIFICATION_ID = 10000000;
  /**
   * Prefix only; createNewsNotificationIntent appends "_" and the article id to it.
   */
  public static final String ACTION_BREAKING_NEWS = "action_breaking_news";
  public static final String ACTION_VIEW_ALL_BREAKING_NEWS = "action_read_all_breaking_news";

  private final ImageManager imageManager;
  private final LocalStorageManager localStorageManager;
  private final DbNewsManagerInterface db;
  private final Context context;
  private final SourcesManager sourcesManager;
  private final DeepLinkManager deepLinkManager;
  private final ConfigurationManager configurationManager;

  public NotificationsManager(Context context,
                              SourcesManager sourcesManager,
                              DeepLinkManager deepLinkManager,
                              ImageManager imageManager,
                              ConfigurationManager configurationManager,
                              LocalStorageManager localStorageManager,
                              DbNewsManagerInterface db) {
    this.context = context;
    this.sourcesManager = sourcesManager;
    this.deepLinkManager = deepLinkManager;
    this.imageManager = imageManager;
    this.configurationManager = configurationManager;
    this.localStorageManager = localStorageManager;
    this.db = db;
  }

  /**
   * Posts the builder exactly once on each path: after the icon loads, after it fails, when
   * setting up the load throws, or at once when the first item has no large image. Only the first
   * item's image is used, and it is requested as a 150 by 150 circle.
   */
  private void showNotificationWithImage(List<NewsItem> notifications, final NotificationCompat.Builder builder, final NotificationManager manager) {
    if (notifications.get(0).getLargeImage() != null) {
      try {
        ImageLoaderBuilder iconLoader = ImageLoaderBuilder.create(context);
        iconLoader.loadUrl(imageManager.generateSmallCardSquareImage(notifications.get(0).getLargeImage().getUrl()));
        iconLoader.resize(150, 150);
        iconLoader.setTransform(ImageLoader.TransformType.CIRCLE);
        iconLoader.intoWithDrawableCallback(new ImageLoader.DrawableCallbackAdapter() {
          @Override
          public void onSuccess(Bitmap drawable) {
            builder.setLargeIcon(drawable);
            manager.notify(INBOX_NOTIFICATION_ID, builder.build());
          }

          @Override
          public void onFailure(Drawable from) {
            manager.notify(INBOX_NOTIFICATION_ID, builder.build());
          }

          @Override
          public void onSuccess(Drawable to) {
            builder.setLargeIcon(ImageLoaderBuilder.toBitmap(to));
            manager.notify(INBOX_NOTIFICATION_ID, builder.build());
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
        manager.notify(INBOX_NOTIFICATION_ID, builder.build());
      }
    } else {
      manager.notify(INBOX_NOTIFICATION_ID, builder.build());
    }
  }

  /**
   * Treats the first list item as the headline for the title, text, tap action and big title, with
   * the remaining items appearing only as inbox lines. The items are changed in place: item 0 may
   * get an empty source title here, and every line gets its resolved source title in
   * buildNotificationDescription.
   */
  private NotificationCompat.Builder buildNewsArticleNotifications(List<NewsItem> notifications) {
    int androidColor = context.getResources().getColor(R.color.primary);
    // Rebuilding from the red, green and blue channels forces full opacity, e.g. 0x80FF0000
    // becomes 0xFFFF0000.
    int color = Color.rgb(Color.red(androidColor), Color.green(androidColor), Color.blue(androidColor));
    String summary = null;
    if (notifications.get(0).getSourceTitle() == null) {
      notifications.get(0).setSourceTitle("");
    }
    // create an inbox style notification
    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
    inboxStyle.setBigContentTitle(createSpannableString(notifications.get(0).getTitle()));
    // Default summary. It is overwritten below when there are more than three items.
    inboxStyle.setSummaryText(notifications.get(0).getTitle());
    for (int i = 0; i < notifications.size() && i < MAX_INBOX_NOTIFICATION_LINES; i++) {
      NewsItem notification = notifications.get(i);
      inboxStyle.addLine(createFormattedInboxNotificationLine(notification));
    }
    // only show the more text when there are more than 3
    if (notifications.size() > 3 && notifications.size() < 11) { // the more text line shows items when there are less than 11 items
      summary = String.format(" + %s %s", notifications.size() - 1, context.getString(R.string.ixritec_other_news_items));
    } else if (notifications.size() >= 11) {
      summary = String.format(" + %s", context.getString(R.string.ixritec_other_news_items));
    }
    //sets the summary and summary text
    if (summary != null) {
      inboxStyle.setSummaryText(summary);
    }
    // actions to view all or dismiss all notifications
    NotificationCompat.Action viewAllCTA = new NotificationCompat.Action.Builder(R.drawable.ic_read_all, context.getString(R.string.ixritec_view_all_notifications), createViewAllPendingIntent(INBOX_NOTIFICATION_ID)).build();
    NotificationCompat.Action dismissAllCTA = new NotificationCompat.Action.Builder(R.drawable.ic_delete, context.getString(R.string.ixritec_cancel), createDismissAllPendingIntent(INBOX_NOTIFICATION_ID)).build();
    // On API 26 and above the channel's sound decides what plays, so the channel is picked from
    // the configured sound. The setSound and defaults calls below only matter on older versions.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationUtils.getBreakingNewsChannelId(context, configurationManager.getCustomNotificationSound()));
    builder.setSmallIcon(R.drawable.ic_notification);
    builder.setStyle(inboxStyle);
    builder.setColor(color);
    builder.setContentTitle(notifications.get(0).getTitle());
    builder.setContentText(buildNotificationDescription(notifications.get(0)));
    builder.setContentIntent(createNewsNotificationIntent(notifications.get(0)));
    builder.addAction(dismissAllCTA);
    builder.addAction(viewAllCTA);
    builder.setAutoCancel(true);

    // set the notification sound
    int defaults = Notification.DEFAULT_LIGHTS;
    if (configurationManager.getCustomNotificationSound() != null) {
      if (!TextUtils.isEmpty(configurationManager.getCustomNotificationSound())) {
        builder.setSound(Uri.parse(configurationManager.getCustomNotificationSound()));
      }
    } else {
      defaults |= Notification.DEFAULT_SOUND;
    }
    // set the notification vibrate
    if (configurationManager.isNotificationVibrationEnabled()) {
      defaults |= Notification.DEFAULT_VIBRATE;
    }
    // Lights are always among the defaults; vibration is added only when the configuration enables
    // it.
    builder.setDefaults(defaults);

    return builder;
  }

  /**
   * Builds "Source: Title", e.g. "Daily: Headline", or just the title when the source lookup
   * returns null. A found title is stored on the item, so the span check in
   * createFormattedInboxNotificationLine matches this prefix.
   */
  private String buildNotificationDescription(NewsItem notification) {
    StringBuilder message = new StringBuilder();
    String sourceTitle = sourcesManager.getSourceTitle(notification.getSource());
    if (sourceTitle != null) {
      notification.setSourceTitle(sourceTitle);
      message.append(sourceTitle);
      message.append(": ");
    }
    message.append(notification.getTitle());
    return message.toString();
  }

  /**
   * Called through flatMap after a save completes, and reloads the stored notifications from the
   * database with 12 as the argument.
   */
  private ObservableSource<List<NewsItem>> loadRecentNotifications(Boolean saved) throws Exception {
    return db.getNotifications(12);
  }


  boolean arePushNotificationsEnabled() {
    return configurationManager.arePushNotificationsEnabled();
  }

  /**
   * Request code 0 with FLAG_UPDATE_CURRENT means a matching existing PendingIntent is reused and
   * given this intent's extras.
   */
  private PendingIntent createDismissAllPendingIntent(int notificationId) {
    Intent intent = NotificationActionsReceiver.createIntent(context, notificationId);
    return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /**
   * The colour span runs from 0 to source title length plus one, so it covers the "Source: "
   * prefix's name and colon, e.g. "Daily: Headline" colours 0 to 6, "Daily:". A line with no
   * prefix gets no span.
   */
  private Spannable createFormattedInboxNotificationLine(NewsItem notification) {
    String message = buildNotificationDescription(notification);
    Spannable line = new SpannableString(message);
    if (message.startsWith(notification.getSourceTitle() + ": ")) {
      line.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)),
        0,
        notification.getSourceTitle().length() + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return line;
  }

  private PendingIntent createHomePendingIntent() {
    return PendingIntent.getActivity(context, 0, HomeActivity.createNewIntent(context), PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /**
   * The builder is created on the calling thread, but image loading and posting are queued on the
   * main looper. The badge count therefore rises before the notification actually appears. A
   * missing NotificationManager returns early, before the badge changes.
   */
  private void createInboxStyleNotification(final List<NewsItem> notifications) {
    final NotificationCompat.Builder builder = buildNewsArticleNotifications(notifications);
    final NotificationManager manager = getNotificationManager();
    if (manager == null) {
      return;
    }
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(() -> showNotificationWithImage(notifications, builder, manager));

    increaseNotificationsCountAndBadge();
  }

  /**
   * Each article gets its own action, so intents for different articles are not treated as equal.
   * Intents that differ only in extras are equal, and with request code 0 and FLAG_UPDATE_CURRENT
   * they would share one PendingIntent whose payload was overwritten.
   */
  private PendingIntent createNewsNotificationIntent(NewsItem notification) {
    Intent intent = HomeActivity.createNewIntent(context);
    intent.setAction(ACTION_BREAKING_NEWS + "_" + notification.getArticleId());
    // HomeActivity receives the "referrer" and "payload" extras when the user taps the
    // notification.
    intent.putExtra("referrer", "notification");
    intent.putExtra("payload", notification);
    return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  private SpannableStringBuilder createSpannableString(String title) {
    return FontUtils.createSpannableString(title, context);
  }

  /**
   * The action is fixed, so all view-all intents share one PendingIntent whose extras are
   * refreshed with the given notification id.
   */
  private PendingIntent createViewAllPendingIntent(int notificationId) {
    Intent intent = HomeActivity.createNewIntent(context);
    intent.setAction(ACTION_VIEW_ALL_BREAKING_NEWS);
    intent.putExtra("notification_id", notificationId);
    intent.putExtra("referrer", "notification");
    return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  private String getDefaultFont() {
    return context.getString(R.string.ixritec_font);
  }

  private NotificationManager getNotificationManager() {
    return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  /**
   * Counts posts, not visible notifications: because inbox posts replace each other under one id,
   * three news pushes show one notification but a badge of 3.
   */
  private void increaseNotificationsCountAndBadge() {
    int notificationsCount = localStorageManager.getInt(ACTIVE_NOTIFICATIONS_COUNT, 0) + 1;
    localStorageManager.putInt (ACTIVE_NOTIFICATIONS_COUNT, notificationsCount);
    ShortcutBadger.applyCount(context, notificationsCount);
  }

  void cancelNotification(int notificationId) {
    getNotificationManager().cancel(notificationId);
  }

  /**
   * Clears the stored notifications, zeroes the stored count, removes the launcher badge and
   * cancels both fixed notification ids.
   */
  public void clearAllNotificationsAndBadges() {
    db.clearAllNotifications();
    localStorageManager.putInt (ACTIVE_NOTIFICATIONS_COUNT, 0);
    ShortcutBadger.removeCount(context);
    cancelNotification(INBOX_NOTIFICATION_ID);
    cancelNotification(UPDATES_NOTIFICATION_ID);
  }

  /**
   * When the source title is empty it is looked up from the original source, and the raw original
   * source string is used if the lookup comes back empty. The chain runs as save, reload, build
   * and post; any error is only printed. No scheduler is set, so the threads are chosen by the
   * database observables, which is why posting goes through the main looper.
   */
  void createNewsNotification(NewsItem notification) {
    if (TextUtils.isEmpty(notification.getSourceTitle())) {
      String sourceTitle = sourcesManager.getSourceTitle(notification.getOriginalSource());
      notification.setSourceTitle(TextUtils.isEmpty(sourceTitle) ? notification.getOriginalSource() : sourceTitle);
    }
    db.saveNotification(notification)
      .flatMap(this::loadRecentNotifications)
      .subscribe(this::createInboxStyleNotification, (throwable) -> {
        throwable.printStackTrace();
      });
  }

  @SuppressLint("NewApi")
  void createUpdatesNotification(String title, String body) {
    NotificationManager manager = getNotificationManager();
    if (manager != null) {
      int androidColor = context.getResources().getColor(R.color.primary);
      // The same opacity-forcing colour rebuild as in buildNewsArticleNotifications.
      int color = Color.rgb(Color.red(androidColor), Color.green(androidColor), Color.blue(androidColor));
      NotificationCompat.Builder builder = getUpdateNotificationChannel(title, body);
      builder.setSmallIcon(R.drawable.ic_notification);
      builder.setContentText(body);
      builder.setColor(color);
      builder.setContentTitle(title);
      builder.setContentText(body);
      PendingIntent pendingIntent = createHomePendingIntent();
      builder.setContentIntent(pendingIntent);
      builder.setAutoCancel(true);
      builder.setContentTitle(title);
      manager.notify(UPDATES_NOTIFICATION_ID, builder.build());
    }
    increaseNotificationsCountAndBadge();
  }


  /**
   * Starts a builder on the app-updates channel with the title, body and auto-cancel already set;
   * createUpdatesNotification then sets those same fields again.
   */
  NotificationCompat.Builder getUpdateNotificationChannel(String title, String body) {
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationUtils.APP_UPDATES_CHANNEL_ID);
    builder.setContentTitle(title);
    builder.setContentText(body);
    builder.setAutoCancel(true);
    return builder;
  }
}
