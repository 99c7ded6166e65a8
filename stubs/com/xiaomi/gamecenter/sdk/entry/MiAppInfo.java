package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the app's Xiaomi credentials. */
public class MiAppInfo {
	String appId;
	String appKey;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	@Override
	public String toString() {
		return "app " + appId;
	}
}
