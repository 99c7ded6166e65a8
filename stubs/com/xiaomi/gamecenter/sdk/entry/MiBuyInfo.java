package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for a Xiaomi purchase. */
public class MiBuyInfo {
	String cpOrderId;
	String productCode;
	int count;

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public String toString() {
		return productCode + " x" + count + " order " + cpOrderId;
	}
}
