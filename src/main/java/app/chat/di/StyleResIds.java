/*
 * A single style resource id held as a fixed integer constant.
 */
package app.chat.di;

public final class StyleResIds {
	public static final int defaultStyle = 2132017406;
}
