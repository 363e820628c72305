/*
 * Holds one literal integer resource ID as a compile-time constant.
 */
package app.res.ids;

public final class OtherResourceIds {
    public static final int otherResId = 2131689476;
}
