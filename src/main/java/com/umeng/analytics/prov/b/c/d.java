/*
 * A plain record of one device's details: each setter copies its argument into one public field,
 * and nothing checks or converts the value. Setters a through h each have two overloads that set
 * different fields, so the argument's static type picks the field: h("x") sets imsi, h((byte) 1)
 * sets phoneType, d("x") sets maker and d(5) sets storage.
 */
package com.umeng.analytics.prov.b.c;

/**
 * The device record that com.umeng.analytics.prov.e.g fills, a field for each setter.
 */
public class d {
	public String maker;
	public String model;
	public String system;
	/**
	 * Pixel sizes are stored as short, so a caller must cast to short before calling a or b.
	 */
	public short screenWidth;
	public short screenHeight;
	public String cpu;
	public int memory;
	public int storage;
	public int sdCard;
	public String imsi;
	public String imei;
	public String j;
	public int g;
	public byte phoneType;
	public String mac;
	public String androidId;
	public String simDigits;
	public String simSerial;
	public String operatorType;
	public int networkType;

	public void d(String maker) {
		this.maker = maker;
	}

	public void e(String model) {
		this.model = model;
	}

	public void f(String system) {
		this.system = system;
	}

	public void a(short screenWidth) {
		this.screenWidth = screenWidth;
	}

	public void b(short screenHeight) {
		this.screenHeight = screenHeight;
	}

	public void g(String cpu) {
		this.cpu = cpu;
	}

	public void c(int memory) {
		this.memory = memory;
	}

	public void d(int storage) {
		this.storage = storage;
	}

	public void e(int sdCard) {
		this.sdCard = sdCard;
	}

	public void h(String imsi) {
		this.imsi = imsi;
	}

	public void i(String imei) {
		this.imei = imei;
	}

	public void j(String j) {
		this.j = j;
	}

	public void g(int g) {
		this.g = g;
	}

	public void h(byte phoneType) {
		this.phoneType = phoneType;
	}

	public void k(String mac) {
		this.mac = mac;
	}

	public void c(String androidId) {
		this.androidId = androidId;
	}

	public void b(String simDigits) {
		this.simDigits = simDigits;
	}

	public void a(String simSerial) {
		this.simSerial = simSerial;
	}

	public void l(String operatorType) {
		this.operatorType = operatorType;
	}

	public void f(int networkType) {
		this.networkType = networkType;
	}
}
