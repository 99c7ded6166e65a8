package com.lemuellabs.payment;

/** Stand-in for the payment service's callback: the game's SDK tells the service how it went. */
public interface ResultCallback {
	void complete(boolean ok);
}
