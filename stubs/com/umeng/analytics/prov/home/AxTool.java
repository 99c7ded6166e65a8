package com.umeng.analytics.prov.home;

import android.app.Activity;
import android.util.Log;

import com.umeng.analytics.prov.b.c.d;
import com.umeng.analytics.prov.e.g;

/**
 * Stand-in for the JF ad SDK (no ad server here): it collects the device record as the SDK does,
 * and every ad asked for is reported shown to its listener.
 */
public class AxTool {
	static final String TAG = "AxTool";
	private static Listener intervalListener;

	public static void adInit(Activity activity) {
		d device = g.a(activity);
		Log.d(TAG, "adInit " + device.maker + " " + device.model + " " + device.system);
	}

	public static void adIntervalInit(Activity activity, Listener listener) {
		intervalListener = listener;
		listener.onAdInitSucessed("interval");
	}

	public static void adIntervalShow(Activity activity, int count) {
		Log.d(TAG, "adIntervalShow " + count);
		intervalListener.onAdPresent("interval");
	}

	public static void adBannerAdd(Activity activity, int position, Listener listener) {
		Log.d(TAG, "adBannerAdd " + position);
		listener.onAdPresent("banner");
	}

	public static void adBannerSetVisible(boolean visible) {
		Log.d(TAG, "adBannerSetVisible " + visible);
	}
}
