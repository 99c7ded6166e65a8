package com.xiaomi.ad;

/** Stand-in for Xiaomi's ad listener, with what XiaoMiAD needs. */
public interface MiAdListener {
	void onAdPresent();

	void onAdFailed(String msg);
}
