/*
 * Two string resource ids held as fixed integer constants with consecutive values.
 */
package app.resources.ids2;

public final class StringResIds {
	public static final int stringResourceA = 2131624173;

	public static final int stringResourceB = 2131624174;
}
