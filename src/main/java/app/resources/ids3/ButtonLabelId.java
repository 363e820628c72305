/*
 * Holds one fixed int constant in the static field value.
 */
package app.resources.ids3;

public final class ButtonLabelId {
    public static final int value = 2131104100;
}
