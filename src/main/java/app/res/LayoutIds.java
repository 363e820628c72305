/*
 * Three fixed int constants, exposed as public static finals with no behavior.
 */
package app.res;

public final class LayoutIds {
    public static final int loans_layout = 2131427554;
    public static final int loans_item_layout = 2131429630;
    public static final int loans_page_layout = 2131430023;
}
