/*
 * Holds one fixed int constant in a class with no methods.
 */
package app.res;

public final class DrawableIds {
    public static final int loans_drawable = 2131623992;

}
