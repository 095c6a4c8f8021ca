/*
 * Lists the six ways events can be sorted, each tagged with an integer code, and builds a static
 * map for finding an order from its code.
 */
package app.events;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public enum SortOrder {
	/**
	 * Each code equals the constant's position, 0 to 5; if two constants shared a code, byCode
	 * would keep only the later one.
	 */
	BY_TITLE_AZ(0), BY_TITLE_ZA(1), BY_DATE_ASC(2), BY_DATE_DESC(3), BY_ADD_DATE_ASC(4), BY_ADD_DATE_DESC(5);

	public final int code;

	SortOrder(int code) {
		this.code = code;
	}

	public static final Companion Companion = new Companion(null);
	public static final Map <Integer, SortOrder> byCode;

	// Lookup table from code to sort order
	static {
		SortOrder[] values = values();
		int capacity = MapsKt.mapCapacity(values.length);
		// For six constants the computed capacity falls below 16, so this floor of 16 applies.
		if (capacity < 16) {
			capacity = 16;
		}
		LinkedHashMap<Integer, SortOrder> linkedHashMap = new LinkedHashMap<>(capacity);
		for (SortOrder sortOrder : values) {
			linkedHashMap.put(sortOrder.code, sortOrder);
		}
		byCode = linkedHashMap;
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}
}
