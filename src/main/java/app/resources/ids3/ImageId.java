/*
 * Holds two fixed int constants, in the fields value and value2.
 */
package app.resources.ids3;

public final class ImageId {
    public static final int value = 2131689477;
    public static final int value2 = 2131689486;
}
