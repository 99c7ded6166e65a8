/*
 * Checks that g.a builds a d record from Build, the display metrics, telephony and secure
 * settings. It also calls g's private operator and SIM-serial rules by reflection, with SIM values
 * set through Robolectric's telephony shadow.
 */
package com.umeng.analytics.prov.e;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.umeng.analytics.prov.b.c.d;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void fillsTheRecordFromTheDeviceAndRefreshesTheNetworkType() {
		d record = g.a(context);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
		TelephonyManager phone = context.getSystemService(TelephonyManager.class);

		assertEquals(Build.MANUFACTURER, record.maker);
		assertEquals(Build.MODEL, record.model);
		assertEquals("android_" + Build.VERSION.RELEASE, record.system);
		assertEquals(metrics.widthPixels, record.screenWidth);
		assertEquals(metrics.heightPixels, record.screenHeight);
		assertEquals(phone.getPhoneType(), record.phoneType);
		assertEquals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
				record.androidId);
		// With no SIM operator set, the operator type is the string "0".
		assertEquals("0", record.operatorType);
		assertEquals(network.getActiveNetworkInfo().getType(), record.networkType);

		// The network type is read again on each g.a call, so with no active network a fresh
		// record shows -1.
		shadowOf(network).setActiveNetworkInfo(null);
		assertEquals(-1, g.a(context).networkType);
	}

	@Test
	public void operatorTypeAndSimDigits() throws Exception {
		ShadowTelephonyManager phone = shadowOf(context.getSystemService(TelephonyManager.class));
		String[][] sims = { { "46007", "1" }, { "46006", "2" }, { "46005", "3" }, { "31026", "0" } };
		for (String[] sim : sims) {
			phone.setSimOperator(sim[0]);
			assertEquals(sim[0], Integer.valueOf(sim[1]), rule("getOperatorType"));
		}
		// With no SIM operator the rule falls back to the network operator, and with neither it
		// answers 0.
		phone.setSimOperator(null);
		phone.setNetworkOperator("46002");
		assertEquals(1, rule("getOperatorType"));
		phone.setNetworkOperator(null);
		assertEquals(0, rule("getOperatorType"));

		String[][] serials = { { "8986000005", "5" }, { "8986000012", "12" }, { "89860", "01" },
				{ "89860000ab", "01" } };
		// A ten-character serial is expected to yield its last two characters as a number without
		// a leading zero (05 gives 5, 12 gives 12). A five-character serial or a non-digit ending
		// gives 01.
		for (String[] serial : serials) {
			phone.setSimSerialNumber(serial[0]);
			assertEquals(serial[0], serial[1], rule("getSimDigits"));
		}
	}

	/**
	 * The rules are private static methods taking a Context, so they are made accessible and
	 * invoked with no instance.
	 */
	private Object rule(String name) throws Exception {
		Method method = g.class.getDeclaredMethod(name, Context.class);
		method.setAccessible(true);
		return method.invoke(null, context);
	}
}
