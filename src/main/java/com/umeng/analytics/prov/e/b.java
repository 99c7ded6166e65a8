package com.umeng.analytics.prov.e;

import android.os.Environment;

public class b {
	// whether external storage is mounted
	public static boolean c() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}
}
