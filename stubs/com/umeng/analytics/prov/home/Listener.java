package com.umeng.analytics.prov.home;

/** Stand-in for the JF ad SDK's listener. */
public interface Listener {
	void onAdPresent(String msg);

	void onAdNoAd(String msg);

	void onAdInitSucessed(String msg);

	void onAdInitFailed(String msg);

	void onAdFailed(String msg);

	void onAdClosed(String msg);

	void onAdClick(String msg);
}
