package com.xiaomi.gamecenter.sdk;

/** Stand-in for Xiaomi's exit dialog listener. */
public interface OnExitListner {
	void onExit(int code);
}
