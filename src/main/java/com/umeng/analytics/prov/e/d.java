package com.umeng.analytics.prov.e;

import android.util.Log;

public class d {
	// one debug log line
	public static void b(String msg) {
		Log.d("prov", msg);
	}
}
