package com.tendcloud.tenddata;

/** Stand-in for TalkingData's account: each call is a log line (see TalkingDataGA). */
public class TDGAAccount {
	public static TDGAAccount setAccount(String accountId) {
		TalkingDataGA.record("setAccount", accountId);
		return new TDGAAccount();
	}

	public void setGameServer(String gameServer) {
		TalkingDataGA.record("setGameServer", gameServer);
	}
}
