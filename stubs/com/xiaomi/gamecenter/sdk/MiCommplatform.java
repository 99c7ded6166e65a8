package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Stand-in for Xiaomi's game SDK (sign-in, billing and the exit dialog are not rebuilt). Sign-in
 * answers 0 with an account; billing always answers unpaid (-18003, failed); the exit dialog is
 * confirmed (10001). Each call is logged under "MiCommplatform".
 */
public class MiCommplatform {
	static final String TAG = "MiCommplatform";
	private static MiCommplatform instance;

	public static void Init(Context context, MiAppInfo appInfo) {
		instance = new MiCommplatform();
		Log.d(TAG, "Init " + appInfo);
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		Log.d(TAG, "miLogin");
		listener.finishLoginProcess(0, new MiAccountInfo());
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		Log.d(TAG, "miUniPay " + buyInfo);
		listener.finishPayProcess(-18003);
	}

	public void miAppExit(Activity activity, OnExitListner listener) {
		Log.d(TAG, "miAppExit");
		listener.onExit(10001);
	}
}
