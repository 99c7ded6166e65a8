/*
 * Two static lookups that query Android system services on every call and keep no state, so each
 * call reflects the device at that moment.
 */
package com.umeng.analytics.prov.b.f;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class a {
	// phone type from TelephonyManager
	public static int h(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getPhoneType();
	}

	// type of the active network now, -1 when offline
	public static int i(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A network that exists but is not connected is reported as offline too.
		if (info == null || !info.isConnected())
			return -1;
		return info.getType();
	}
}
