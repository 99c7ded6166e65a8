package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for TalkingData's game statistics (no server here): each record becomes one log line
 * under "TalkingData", with what it was given.
 */
public class TalkingDataGA {
	static final String TAG = "TalkingData";

	static void record(String what, Object... given) {
		StringBuilder line = new StringBuilder(what).append(":");
		for (int i = 0; i < given.length; i++)
			line.append(i == 0 ? " " : ", ").append(given[i]);
		Log.i(TAG, line.toString());
	}

	public static void init(Context context, String appId, String channel) {
		record("init", appId, channel);
	}

	// one id a device, kept in the app's preferences
	public static String getDeviceId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		String id = prefs.getString("deviceId", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("deviceId", id).apply();
		}
		return id;
	}

	public static void onEvent(String eventId, Map<String, Object> values) {
		record("onEvent", eventId, values);
	}
}
