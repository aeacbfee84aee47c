/*
 * Routes incoming Firebase Cloud Messaging messages to notifications. onMessageReceived checks the
 * data for an "article" entry first. If found, it deserialises the entry into a news item and
 * passes it to NotificationsManager when push notifications are enabled. Otherwise a "silent_push"
 * type is recognised and ignored. Separately, any message carrying a notification payload produces
 * an app-update notification. Exceptions are caught, logged along with the serialised message
 * contents, and tracked instead of being thrown.
 */
package com.ixritec.news.push;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.tracking.TrackingManager;
import com.ixritec.news.ui.base.BaseNewsPresenter;
import com.ixritec.utils.serializers.SerializerInterface;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class PushServicePresenter extends BaseNewsPresenter<PushServiceInterface> {
  /**
   * Matched case-insensitively against the "type" value in the message data.
   */
  public static final String TYPE_SILENT_PUSH = "silent_push";
  private final SerializerInterface serializer;
  private final NotificationsManager notificationsManager;
  private final TrackingManager trackingManager;

  public PushServicePresenter(PushServiceInterface view,
                              SerializerInterface serializer,
                              NotificationsManager notificationsManager,
                              TrackingManager trackingManager) {
    super(view);
    this.serializer = serializer;
    this.notificationsManager = notificationsManager;
    this.trackingManager = trackingManager;
  }

  private NewsItem getNewsItemFromData(RemoteMessage remoteMessage) {
    // The "article" value is a serialised NewsItem, and the configured serializer turns it back
    // into an object.
    String articleInString = remoteMessage.getData().get("article");
    return serializer.deSerialize(articleInString, NewsItem.class);
  }

  private void handleExtractedPushNewsItem(NewsItem newsItem) {
    if (notificationsManager.arePushNotificationsEnabled()) {
      notificationsManager.createNewsNotification(newsItem);
    }
  }

  private void handleSilentPush(RemoteMessage remoteMessage) {
    // do nothing
  }

  private boolean hasArticleInData(RemoteMessage remoteMessage) {
    // Guards a null data map before the key lookup.
    return remoteMessage.getData() != null && remoteMessage.getData().containsKey("article");
  }

  private boolean isSilentPush(RemoteMessage remoteMessage) {
    Map<String, String> data = remoteMessage.getData();
    if (data == null) {
      return false;
    }
    String typeInData = data.get("type");
    // A missing "type" gives false, because equalsIgnoreCase returns false for a null argument.
    return TYPE_SILENT_PUSH.equalsIgnoreCase(typeInData);
  }

  @Override public void unbind() {

  }

  void onDismissAllReceived() {
    notificationsManager.clearAllNotificationsAndBadges();
  }

  void onMessageReceived(RemoteMessage remoteMessage)  {
    try {
      // The article check runs first, so a message with both an article and a silent type is
      // handled as an article.
      if (hasArticleInData(remoteMessage)) {
        NewsItem newsItem = getNewsItemFromData(remoteMessage);
        handleExtractedPushNewsItem(newsItem);
      } else if (isSilentPush(remoteMessage)) {
        handleSilentPush(remoteMessage);
      }

      // This is independent of the data branches, so one message with both an article and a
      // notification payload posts two notifications.
      if (remoteMessage.getNotification() != null) { // Check if message contains a notification payload.
        String title = remoteMessage.getNotification().getTitle();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Falls back to the title when the body is missing; the title itself may be null.
        String body = notification != null && notification.getBody() != null ? notification.getBody() : title;
        notificationsManager.createUpdatesNotification(title, body);
      }
    } catch (Exception e) {
      trackingManager.log("Error on notification received");
      if (remoteMessage != null) {
        if (remoteMessage.getData() != null) {
          try {
            trackingManager.log("Notification message data " + serializer.serialize(remoteMessage.getData()));
          } catch (Exception err) {
            trackingManager.log("Notification message failed to log data");
          }
        }
        if (remoteMessage.getNotification() != null) {
          try {
            trackingManager.log("Notification message notification " + serializer.serialize(remoteMessage.getNotification()));
          } catch (Exception err) {
            trackingManager.log("Notification message failed to log notification");
          }
        }
      }
      trackingManager.track(e);
    }
  }
}
