/*
 * Collects hardware, storage, telephony and network identifiers into one static
 * com.umeng.analytics.prov.b.c.d record. The first call to a(Context) runs fillDeviceInfo, which
 * calls this class's helpers in a fixed order and stores each result through the record's setters.
 * Later calls reuse the cached record and only refresh the value passed to f. The /proc readers
 * return 0 or an empty string when reading fails. Most telephony readers catch exceptions and
 * return a fallback value.
 */
package com.umeng.analytics.prov.e;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;

public class g {
	/**
	 * Built lazily on the first a(Context) call and kept for the life of the process.
	 */
	private static com.umeng.analytics.prov.b.c.d deviceInfo;

	public static com.umeng.analytics.prov.b.c.d a(Context context) {
		if (deviceInfo == null) {
			fillDeviceInfo(context);
		}
		// Runs on every call, cached or not, so this one field is recomputed from
		// com.umeng.analytics.prov.b.f.a.i each time while the rest stays as first filled.
		deviceInfo.f(com.umeng.analytics.prov.b.f.a.i(context));
		return deviceInfo;
	}

	public static String a() {
		String cpuName = "";
		try {
			BufferedReader reader = new BufferedReader(
					new FileReader("/proc/cpuinfo"), 8192);
			// Only the first line of /proc/cpuinfo is read, and fields from index 2 on are joined,
			// each followed by a space; for "Processor : ARMv7 rev 2" the fields are Processor, :,
			// ARMv7, rev and 2, giving "ARMv7 rev 2 " with a trailing space.
			String[] fields = reader.readLine().split(
					"\\s+");
			for (int i = 2; i < fields.length; i++) {
				cpuName = cpuName + fields[i] + " ";
			}
			reader.close();
			return cpuName;
		} catch (Exception e) {
			// Any read or parse failure returns whatever was built so far, usually the empty
			// string.
			return cpuName;
		}
	}

	public static int b() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		// Bytes are block size times block count, computed as long before two divisions by 1024
		// give whole megabytes; 4096-byte blocks times 3,000,000 blocks give 12,288,000,000 bytes,
		// which becomes 11718.
		return (int) (blockSize * totalBlocks / 1024 / 1024);
	}

	public static String b(Context context) {
		String str = "";
		try {
			// Any exception leaves the empty string, while a null from getDeviceId is passed
			// through as null.
			str = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {

		}

		return str;
	}

	public static int c() {
		int sdcard_size = 0;
		// External storage is measured only when b.c() returns true; otherwise the size stays 0.
		if (b.c()) {
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
					.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			sdcard_size = (int) (blockSize * totalBlocks / 1024 / 1024);
		}

		return sdcard_size;
	}

	public static String c(Context context) {
		String subscriberId = null;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			subscriberId = telephonyManager.getSubscriberId();
			if (subscriberId == null) {
				// dual-SIM devices expose the subscriber id per slot
				Method m = telephonyManager.getClass().getMethod(
						"getSubscriberIdGemini", int.class);
				if (m != null) {
					// Slot 1 is tried before slot 0; getMethod throws rather than returning null
					// when the method is absent, so that case lands in the catch and the result
					// stays null.
					subscriberId = (String) m.invoke(telephonyManager, 1);
					if (subscriberId == null)
						subscriberId = (String) m.invoke(telephonyManager, 0);
				}
			}
		} catch (Exception e) {

		} catch (Error e) {

		}

		return subscriberId;
	}

	private static int getMemorySize() {
		int size = 0;
		try {
			BufferedReader reader = new BufferedReader(
					new FileReader("/proc/meminfo"), 8192);

			String[] fields = reader.readLine().split(
					"\\s+");
			// Field 1 of the first /proc/meminfo line is in kilobytes; "MemTotal: 2048000 kB"
			// gives 2048000 / 1024 = 2000 megabytes, and any failure leaves 0.
			size = Integer.parseInt(fields[1]) / 1024;
			reader.close();
		} catch (Exception e) {

		}

		return size;
	}

	public static String d(Context context) {
		String macAddr = "";
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			// With no connection info the result is the empty string; otherwise getMacAddress's
			// value is returned as is, and an exception prints its trace and also leaves the empty
			// string.
			if (wifiInfo == null)
				return "";
			macAddr = wifiInfo.getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return macAddr;
	}

	private static void fillDeviceInfo(Context context) {
		deviceInfo = new com.umeng.analytics.prov.b.c.d();
		deviceInfo.d(Build.MANUFACTURER);
		deviceInfo.e(Build.MODEL);
		deviceInfo.f("android_" + Build.VERSION.RELEASE);
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		// Pixel sizes are narrowed to short before storing, so values above 32767 would wrap.
		deviceInfo.a((short) displayMetrics.widthPixels);
		deviceInfo.b((short) displayMetrics.heightPixels);
		// The argument-free a(), b() and c() are this class's CPU name, internal storage and
		// external storage readers; the setters are overloaded, so names such as d, e and c appear
		// twice with different argument types.
		deviceInfo.g(a());
		deviceInfo.c(getMemorySize());
		deviceInfo.d(b());
		deviceInfo.e(c());
		deviceInfo.h(c(context));
		deviceInfo.i(b(context));
		deviceInfo.j("");
		deviceInfo.g(0);
		deviceInfo.h((byte) com.umeng.analytics.prov.b.f.a.h(context));
		deviceInfo.k(d(context));
		deviceInfo.c(getAndroidId(context));
		deviceInfo.b(getSimDigits(context));
		deviceInfo.a(getSimSerial(context));
		deviceInfo.l(String.valueOf(getOperatorType(context)));
	}

	// maps the operator code (MCC+MNC) to an operator type, 0 if unknown
	private static int getOperatorType(Context context) {
		int operatorType = 0;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The SIM operator string is matched against three code groups giving 1, 2 or 3; the
		// network operator is read only when the SIM operator is null, and an unmatched or null
		// value gives 0.
		String simOperator = tm.getSimOperator();
		if (simOperator != null)
			if (simOperator.equals("46000") || simOperator.equals("46002")
					|| simOperator.equals("46007"))
				operatorType = 1;
			else if (simOperator.equals("46001") || simOperator.equals("46006")
					|| simOperator.equals("46010"))
				operatorType = 2;
			else if (simOperator.equals("46003") || simOperator.equals("46005"))
				operatorType = 3;
			else
				operatorType = 0;
		else {
			String netOperator = tm.getNetworkOperator();
			if (netOperator != null)
				if (netOperator.equals("46000") || netOperator.equals("46002")
						|| netOperator.equals("46007"))
					operatorType = 1;
				else if (netOperator.equals("46001")
						|| netOperator.equals("46006"))
					operatorType = 2;
				else if (netOperator.equals("46003")
						|| netOperator.equals("46005"))
					operatorType = 3;
				else
					operatorType = 0;
			else
				operatorType = 0;
		}

		return operatorType;
	}

	// two digits of the SIM serial number starting at index 8, leading zero dropped
	private static String getSimDigits(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String ccidNum = tm.getSimSerialNumber();

			d.b("ccidNum = " + ccidNum);
			// The character at index 8 must parse as a digit: "0" then "7" returns "7", while "1"
			// then "2" returns "12"; a null serial, a shorter one, or a non-digit at index 8
			// yields "01".
			if (ccidNum != null && ccidNum.length() >= 9) {
				char char8 = ccidNum.charAt(8);
				char char9 = ccidNum.charAt(9);

				String first = String.valueOf(char8);
				String second = String.valueOf(char9);

				if (Integer.parseInt(first) == 0) {
					return second;
				}
				second = first + second;
				return second;
			}
			return "01";
		} catch (Exception e) {
			return "01";
		}
	}

	private static String getSimSerial(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String ccidNum = tm.getSimSerialNumber();
			d.b("ccidNum = " + ccidNum);
			if (ccidNum != null) {
				return ccidNum;
			}
			// A missing serial or any exception returns the four-letter text "null", not a null
			// reference.
			return "null";
		} catch (Exception e) {
			return "null";
		}
	}

	private static String getAndroidId(Context context) {
		String android_id = Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Falls back to the Settings.System key when the secure setting is null; the result can
		// still be null.
		if (android_id == null) {
			android_id = Settings.System.getString(context.getContentResolver(),
					Settings.System.ANDROID_ID);
		}
		return android_id;
	}
}
