/*
 * Four color resource ids as fixed integer constants with consecutive values.
 */
package app.chat.di;

public final class ColorResIds {
	public static final int colorPrimary = 2131099703;

	public static final int colorSecondary = 2131099704;

	public static final int colorAccent = 2131099705;

	public static final int colorBackground = 2131099706;
}
