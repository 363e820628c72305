/*
 * Four drawable resource ids assigned in a static initializer, so they are not compile-time
 * constants, plus listDivider, which takes its value from the generated R class's list_divider
 * drawable.
 */
package app.resourceids;

public final class DrawableResourceIds {
  public static final int firstDrawableId;

  public static final int secondDrawableId;

  public static final int thirdDrawableId;

  public static final int fourthDrawableId;

  static {
    firstDrawableId = 2131230943;
    secondDrawableId = 2131230944;
    thirdDrawableId = 2131230945;
    fourthDrawableId = 2131232179;
  }
    public static final int listDivider = ge.bog.businessbank.R.drawable.list_divider;
}
