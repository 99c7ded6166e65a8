package com.lemuellabs.payment;

/** Stand-in for the payment service's listener: the game pays through its own SDK in pay. */
public interface UnitedListener {
	void pay(int code, int payid, int channel, ResultCallback callback);

	void complete(int payid, boolean ok);

	void cancel(int payid);
}
