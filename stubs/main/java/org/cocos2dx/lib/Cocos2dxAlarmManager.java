/*
 * Stand-in for the Cocos2d-x engine's local notification alarms. It schedules and cancels
 * AlarmManager alarms from the JSON settings it gets; the notification's id is the alarm's request
 * code and triggerOffset is in seconds.
 */
package org.cocos2dx.lib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class Cocos2dxAlarmManager {
    private static final Set<Integer> scheduledIds = new HashSet<Integer>();

    public static void alarmNotify(Context context, String json) {
        try {
            JSONObject settings = new JSONObject(json);
            int id = settings.getInt("id");
            Intent intent = alarmIntent(context)
                    .putExtra("ticker", settings.optString("ticker"))
                    .putExtra("title", settings.optString("title"))
                    .putExtra("text", settings.optString("text"));
            PendingIntent operation = operation(context, id, intent);
            long triggerAt = System.currentTimeMillis() + settings.getLong("triggerOffset") * 1000L;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (settings.has("intervalAtMillis")) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt, settings.getLong("intervalAtMillis"), operation);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, operation);
            }
            scheduledIds.add(id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void cancelNotify(Context context, int id) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(operation(context, id, alarmIntent(context)));
        scheduledIds.remove(id);
    }

    public static void cancelAll(Context context) {
        for (Integer id : new HashSet<Integer>(scheduledIds)) {
            cancelNotify(context, id);
        }
    }

    /** The alarm's PendingIntent; a cancel matches it by the id and the intent's action. */
    private static PendingIntent operation(Context context, int id, Intent intent) {
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static Intent alarmIntent(Context context) {
        return new Intent(context.getPackageName() + ".LOCAL_NOTIFICATION").setPackage(context.getPackageName());
    }
}
