/*
 * Five table states. Gson reads and writes each one by its constant name, and getNumber gives its
 * id, from 0 for Avaliable up to 4 for Onpayment.
 */
package com.elrorix.Mizan_Android_Rest.EnumForStatus;

import com.google.gson.annotations.SerializedName;

public enum TableStatus {
	@SerializedName("Avaliable")
	Avaliable(0),
	@SerializedName("Reserved")
	Reserved(1),
	@SerializedName("Opened")
	Opened(2),
	@SerializedName("Disabled")
	Disabled(3),
	@SerializedName("Onpayment")
	Onpayment(4);

	final int id;
	TableStatus(int id) { this.id = id; }
	public int getNumber() { return id; }
}
