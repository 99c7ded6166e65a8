package com.lemuellabs.payment;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the united payment service. With no server here its switches come from the system
 * property "switches" (tags separated by spaces or commas), and each purchase goes to the game's
 * own SDK on channel 0.
 */
public class UnitedPay {
	static final String TAG = "UnitedPay";
	private static UnitedPay instance;
	private UnitedListener listener;

	public static void create(Activity activity, String label) {
		instance = new UnitedPay();
		Log.d(TAG, "create " + label);
	}

	public static UnitedPay getInstance() {
		return instance;
	}

	public void setUnitedListener(UnitedListener listener) {
		this.listener = listener;
		Log.d(TAG, "listener " + listener.getClass().getName());
	}

	public boolean serviceTagEnabled(String tag) {
		return Arrays.asList(System.getProperty("switches", "").split("[\\s,]+")).contains(tag);
	}

	public void pay(int payid) {
		listener.pay(0, payid, 0, ok -> listener.complete(payid, ok));
	}
}
