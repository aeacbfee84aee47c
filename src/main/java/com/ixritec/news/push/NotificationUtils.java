/*
 * Registers the app's Android notification channels and picks the breaking-news channel that a
 * notification should post to. init creates four fixed channels on API 26 and above through
 * createChannels; each one passes through createChannel, which sets lights, vibration, a colour
 * and lockscreen visibility before handing the channel to the system NotificationManager.
 * getBreakingNewsChannelId builds a channel id for each configured sound. It deletes older
 * sound-specific breaking channels and creates the new one the first time that id is needed. All
 * system access goes through getManager.
 */
package com.ixritec.news.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.ixritec.news.R;

public class NotificationUtils {
  /**
   * Base breaking-news id, and also the prefix of the sound-specific ids. getBreakingNewsChannelId
   * deletes every channel whose id starts with this value plus a dot, so the base channel itself
   * is never deleted.
   */
  static final String BREAKING_NEWS_CHANNEL_ID = "saudi.mobile.BREAKING";
  static final String APP_UPDATES_CHANNEL_ID = "saudi.mobile.UPDATES";
  static final String REMINDER_CHANNEL_ID = "saudi.mobile.REMINDERS";
  static final String ALERTS_CHANNEL_ID = "saudi.mobile.ALERTS";

  /**
   * NotificationChannel exists only from API 26, so callers must guard the API level, as init
   * does. When the id is already registered, the system keeps the existing channel's behaviour
   * settings, so these setters only take effect on first creation.
   */
  static void createChannel(Context context, String channelId, String channelName,int importance, int lightColorRes, int lockscreenVisibility) {
    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
    notificationChannel.enableLights(true);
    notificationChannel.enableVibration(true);
    notificationChannel.setLightColor(context.getResources().getColor(lightColorRes));
    notificationChannel.setLockscreenVisibility(lockscreenVisibility);
    getManager(context).createNotificationChannel(notificationChannel);
  }

  /**
   * Breaking news and app updates get high importance, reminders get default importance, and
   * alerts get the maximum. All four use the primary colour and public lockscreen visibility.
   */
  static void createChannels(Context context) {
    // create breaking news channel.
    String breakingNewsChannel = context.getString(R.string.ixritec_breaking_news_notif_channel_title);
    createChannel(context, BREAKING_NEWS_CHANNEL_ID,breakingNewsChannel, NotificationManager.IMPORTANCE_HIGH, R.color.colorPrimary, Notification.VISIBILITY_PUBLIC);
    // create app updates channel.
    String appUpdatesChannel = context.getString(R.string.ixritec_app_updates_notif_channel_title);
    createChannel(context, APP_UPDATES_CHANNEL_ID,appUpdatesChannel, NotificationManager.IMPORTANCE_HIGH, R.color.colorPrimary, Notification.VISIBILITY_PUBLIC);
    // create reminders channel.
    String reminderChannel = context.getString(R.string.ixritec_reminder_notif_channel_title);
    createChannel(context, REMINDER_CHANNEL_ID,reminderChannel, NotificationManager.IMPORTANCE_DEFAULT, R.color.colorPrimary, Notification.VISIBILITY_PUBLIC);
    // create alerts channel.
    String alertsChannel = context.getString(R.string.ixritec_alert_notif_channel_title);
    createChannel(context, ALERTS_CHANNEL_ID,alertsChannel, NotificationManager.IMPORTANCE_MAX, R.color.colorPrimary, Notification.VISIBILITY_PUBLIC);
  }

  /**
   * The breaking-news channel playing the chosen sound (null: the default channel, "": silent). From API 26
   * a channel's sound, not the notification's, is played, and it is fixed once the channel exists, so each
   * other sound gets a channel of its own, in place of the previous one.
   */
  static String getBreakingNewsChannelId(Context context, String sound) {
    // Below API 26 the system ignores channel ids, so the base id is enough there. A null sound
    // means the default sound, which the base channel already has.
    if (sound == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return BREAKING_NEWS_CHANNEL_ID;
    }
    // The suffix is the hex of the sound string's hash code, e.g. a hash of 255 gives
    // "saudi.mobile.BREAKING.ff". The same sound therefore always maps to the same id.
    String channelId = BREAKING_NEWS_CHANNEL_ID + "." + Integer.toHexString(sound.hashCode());
    if (getManager(context).getNotificationChannel(channelId) == null) {
      // Only runs when the id is new. It removes every earlier sound-specific breaking channel, so
      // at most one of them remains alongside the base channel.
      for (NotificationChannel previous : getManager(context).getNotificationChannels()) {
        if (previous.getId().startsWith(BREAKING_NEWS_CHANNEL_ID + ".")) {
          getManager(context).deleteNotificationChannel(previous.getId());
        }
      }
      NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.ixritec_breaking_news_notif_channel_title), NotificationManager.IMPORTANCE_HIGH);
      channel.enableLights(true);
      channel.enableVibration(true);
      channel.setLightColor(context.getResources().getColor(R.color.colorPrimary));
      channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
      // An empty sound string creates a silent channel, while any other string is parsed as the
      // sound's URI.
      channel.setSound(sound.isEmpty() ? null : Uri.parse(sound), Notification.AUDIO_ATTRIBUTES_DEFAULT);
      getManager(context).createNotificationChannel(channel);
    }
    return channelId;
  }

  private static NotificationManager getManager(Context context) {
    return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  public static void init(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createChannels(context);
    }
  }
}
