/*
 * Filters Parse pushes before they reach the Parse receiver's own handling, and builds the
 * notifications they show. onReceive parses the payload. A check_last_activity push goes on only
 * once the last check time in Settings plus its check_time has passed, and it ignores the
 * notification setting. Every other push goes on only if Options enables notifications.
 * getNotification parses the payload again and builds a channel notification whose tap and dismiss
 * come back to this app as broadcasts.
 */
package com.pridevia.news.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.pridevia.news.AppStrings;
import com.pridevia.news.Options;
import com.parse.ParsePushBroadcastReceiver;

import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PushBroadcastReceiver extends ParsePushBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isCheck = false;

        JSONObject data = parseData(intent);

        try {
            if (data != null ) {
                // A push lacking either key is handled as an ordinary push.
                if ( data.has("type") && data.has("check_time") ) {
                    if ( data.getString("type").equals("check_last_activity") ) {
                        // Set before getInt, so a non-numeric check_time that throws is still
                        // dropped by the catch. Example: last check 1,000,000 and check_time
                        // 60,000 suppress the push until the clock passes 1,060,000.
                        isCheck = true;

                        // Only shown when the last check is older than check_time
                        if ( Settings.getLastCheckTime() + data.getInt("check_time") >= System.currentTimeMillis() ) {
                            return;
                        }
                        // Check pushes skip the notifications setting.
                        super.onReceive(context, intent);
                        return;
                    }
                }
            }

        } catch (Exception e) {
            // A failed check push is dropped. Any other failure falls through to the notifications
            // setting.
            if ( isCheck )
                return;
        }

        if (Options.INSTANCE.isNotificationEnable()) {
            super.onReceive(context, intent);
        }
    }

    /**
     * A payload that is not valid JSON yields null, which both callers treat as a push without
     * data.
     */
    private JSONObject parseData(Intent intent) {
        JSONObject data = null;
        try {
            data = new JSONObject(intent.getStringExtra(com.parse.ParsePushBroadcastReceiver.KEY_PUSH_DATA));
        } catch (JSONException e) {
        }
        return data;
    }

    @Override
    protected Notification getNotification(Context context, Intent intent) {
        Notification notification = null;
        JSONObject data = parseData(intent);
        if (data != null && (data.has("alert")||data.has("title"))) {
            String title = data.optString("title", AppStrings.appName);
            String description = data.optString("alert", "Notification received.");
            String ticker = String.format(Locale.getDefault(), "%s: %s", title, description);
            Bundle extras = intent.getExtras();
            // Random request codes keep each notification's PendingIntents distinct, so
            // FLAG_UPDATE_CURRENT for a later push does not overwrite an earlier one's extras.
            Random random = new Random();
            int contentIntentRequestCode = random.nextInt();
            int deleteIntentRequestCode = random.nextInt();
            String packageName = context.getPackageName();
            // Both intents carry the push extras and are limited to this package, so the broadcast
            // reaches this app with the original payload.
            Intent contentIntent = new Intent("com.parse.push.intent.OPEN");
            contentIntent.putExtras(extras);
            contentIntent.setPackage(packageName);
            Intent deleteIntent = new Intent("com.parse.push.intent.DELETE");
            deleteIntent.putExtras(extras);
            deleteIntent.setPackage(packageName);
            PendingIntent pContentIntent = PendingIntent.getBroadcast(context, contentIntentRequestCode, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pDeleteIntent = PendingIntent.getBroadcast(context, deleteIntentRequestCode, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // From API 26 a notification shows only in a channel.
            NotificationManagerCompat.from(context).createNotificationChannel(new NotificationChannelCompat.Builder("push", NotificationManagerCompat.IMPORTANCE_HIGH).setName(AppStrings.appName).build());
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "push");
            mBuilder.setContentTitle(title).setContentText(description).setTicker(ticker).setPriority(NotificationCompat.PRIORITY_MAX).setSmallIcon(getSmallIconId(context, intent)).setLargeIcon(getLargeIcon(context, intent)).setContentIntent(pContentIntent).setDeleteIntent(pDeleteIntent).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL);
            // Past 38 characters, a BigTextStyle built from the description is also set.
            if (description != null && description.length() > 38) {
                mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(description));
            }
            notification = mBuilder.build();
        }

        return notification;
    }

}
