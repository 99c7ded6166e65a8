package com.xiaomi.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Xiaomi's ad SDK, with what XiaoMiAD calls (no ad server here): every ad asked for
 * is reported shown to its listener.
 */
public class MiAdSdk {
	static final String TAG = "MiAdSdk";

	public static void init(Context context, String appId) {
		Log.d(TAG, "init " + appId);
	}

	public static void showInterstitial(Activity activity, MiAdListener listener) {
		Log.d(TAG, "showInterstitial");
		listener.onAdPresent();
	}

	public static void showBanner(Activity activity, MiAdListener listener) {
		Log.d(TAG, "showBanner");
		listener.onAdPresent();
	}
}
