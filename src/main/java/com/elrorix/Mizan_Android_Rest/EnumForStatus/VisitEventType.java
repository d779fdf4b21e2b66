/*
 * Kinds of event recorded on a visit. Gson uses each constant's name, and getNumber returns its
 * id, from 0 for Print to 4 for Delete.
 */
package com.elrorix.Mizan_Android_Rest.EnumForStatus;

import com.google.gson.annotations.SerializedName;

public enum VisitEventType {
	@SerializedName("Print")
	Print(0),
	@SerializedName("Close")
	Close(1),
	@SerializedName("Comment")
	Comment(2),
	@SerializedName("Merge")
	Merge(3),
	@SerializedName("Delete")
	Delete(4);

	final int id;
	VisitEventType(int id) { this.id = id; }
	public int getNumber() { return id; }
}
