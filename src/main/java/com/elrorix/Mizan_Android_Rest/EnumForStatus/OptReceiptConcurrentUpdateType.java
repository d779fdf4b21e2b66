/*
 * Three choices for resolving a concurrent receipt update. Gson writes each one by its constant
 * name, and getNumber returns its fixed id, 0 to 2.
 */
package com.elrorix.Mizan_Android_Rest.EnumForStatus;

import com.google.gson.annotations.SerializedName;

public enum OptReceiptConcurrentUpdateType {
	@SerializedName("LetUserChoise")
	LetUserChoise(0),
	@SerializedName("ForceServerRecipt")
	ForceServerRecipt(1),
	@SerializedName("ForceLocalRecipt")
	ForceLocalRecipt(2);

	final int id;
	OptReceiptConcurrentUpdateType(int id) { this.id = id; }
	public int getNumber() { return id; }
}
