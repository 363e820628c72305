/*
 * Integer resource ID constants. Three are blank finals set in the static initializer, and four
 * are copied from the app's R.drawable class.
 */
package ge.bog.shared;

public final class DrawableResourceIds {
  /**
   * A blank final, so the static block below must assign it exactly once or the class will not
   * compile. Because it is assigned there rather than at its declaration, it is not a compile-time
   * constant and is read at run time.
   */
  public static final int drawableResourceA;

  public static final int drawableResourceB;

  public static final int drawableResourceC;

  static {
    drawableResourceA = 2131231839;
    drawableResourceB = 2131232179;
    drawableResourceC = 2131232445;
  }
    public static final int defaultDivider = ge.bog.businessbank.R.drawable.default_divider;
    public static final int forms_divider_p2p_item_decoration = ge.bog.businessbank.R.drawable.forms_divider_p2p_item_decoration;
    public static final int id_empty_state_icon = ge.bog.businessbank.R.drawable.id_empty_state_icon;
    public static final int stepDivider = ge.bog.businessbank.R.drawable.step_divider;
}
