/*
 * Integer resource ID constants: three are set in the static initializer, and errorTextColor comes
 * from R.color.
 */
package ge.bog.shared;

public final class IconResourceIds {
  /**
   * Assigned in the static block rather than inline, so other classes read it at run time instead
   * of inlining it.
   */
  public static final int iconResourceA;

  public static final int iconResourceB;

  public static final int iconResourceC;

  static {
    iconResourceA = 2131104063;
    iconResourceB = 2131104140;
    iconResourceC = 2131104154;
  }
    public static final int errorTextColor = ge.bog.businessbank.R.color.error_text_color;
}
