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
	private static com.umeng.analytics.prov.b.c.d a_4;

	public static com.umeng.analytics.prov.b.c.d a(Context context) {
		if (a_4 == null) {
			e(context);
		}
		a_4.f(com.umeng.analytics.prov.b.f.a.i(context));
		return a_4;
	}

	public static String a() {
		String str2 = "";
		try {
			BufferedReader localBufferedReader = new BufferedReader(
					new FileReader("/proc/cpuinfo"), 8192);
			String[] arrayOfString = localBufferedReader.readLine().split(
					"\\s+");
			for (int i = 2; i < arrayOfString.length; i++) {
				str2 = new StringBuilder(String.valueOf(str2)).append(arrayOfString[i])
						.append(" ").toString();
			}
			localBufferedReader.close();
			return str2;
		} catch (Exception e) {
			return str2;
		}
	}

	public static int b() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return (int) (blockSize * totalBlocks / 1024 / 1024);
	}

	public static String b(Context context) {
		String str = "";
		try {
			str = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {

		}

		return str;
	}

	public static int c() {
		int sdcard_size = 0;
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

	private static int d() {
		int size = 0;
		try {
			BufferedReader localBufferedReader = new BufferedReader(
					new FileReader("/proc/meminfo"), 8192);

			String[] arrayOfString = localBufferedReader.readLine().split(
					"\\s+");
			size = Integer.valueOf(arrayOfString[1]).intValue() / 1024;
			localBufferedReader.close();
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
			if (wifiInfo == null)
				return "";
			macAddr = wifiInfo.getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return macAddr;
	}

	private static void e(Context context) {
		a_4 = new com.umeng.analytics.prov.b.c.d();
		a_4.d(Build.MANUFACTURER);
		a_4.e(Build.MODEL);
		a_4.f(new StringBuilder("android_").append(Build.VERSION.RELEASE).toString());
		new DisplayMetrics();
		DisplayMetrics localDisplayMetrics = context.getResources()
				.getDisplayMetrics();
		a_4.a((short) localDisplayMetrics.widthPixels);
		a_4.b((short) localDisplayMetrics.heightPixels);
		a_4.g(a());
		a_4.c(d());
		a_4.d(b());
		a_4.e(c());
		a_4.h(c(context));
		a_4.i(b(context));
		a_4.j("");
		a_4.g(0);
		a_4.h((byte) com.umeng.analytics.prov.b.f.a.h(context));
		String mac = d(context);
		a_4.k(mac);
		a_4.c(i(context));
		a_4.b(g(context));
		a_4.a(h(context));
		a_4.l(new StringBuilder("").append(f(context)).toString());
	}

	// maps the operator code (MCC+MNC) to an operator type, 0 if unknown
	private static int f(Context context) {
		int operatorType = 0;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = tm.getSimOperator();
		if (imsi != null)
			if (imsi.equals("46000") || imsi.equals("46002")
					|| imsi.equals("46007"))
				operatorType = 1;
			else if (imsi.equals("46001") || imsi.equals("46006")
					|| imsi.equals("46010"))
				operatorType = 2;
			else if (imsi.equals("46003") || imsi.equals("46005"))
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
	private static String g(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String ccidNum = tm.getSimSerialNumber();

			d.b("ccidNum = " + ccidNum);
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

	private static String h(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String ccidNum = tm.getSimSerialNumber();
			d.b("ccidNum = " + ccidNum);
			if (ccidNum != null) {
				return ccidNum;
			}
			return "null";
		} catch (Exception e) {
			return "null";
		}
	}

	private static String i(Context context) {
		String android_id = Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (android_id == null) {
			android_id = Settings.System.getString(context.getContentResolver(),
					Settings.System.ANDROID_ID);
		}
		return android_id;
	}
}
