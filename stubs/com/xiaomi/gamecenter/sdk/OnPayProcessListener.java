package com.xiaomi.gamecenter.sdk;

/** Stand-in for Xiaomi's payment listener. */
public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
