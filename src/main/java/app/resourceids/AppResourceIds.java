/*
 * Four integer resource ids set in a static initializer; assigned there rather than at
 * declaration, they are not compile-time constants.
 */
package app.resourceids;

public final class AppResourceIds {
  public static final int firstResId;

  public static final int secondResId;

  public static final int thirdResId;

  public static final int fourthResId;

  static {
    firstResId = 2131099761;
    secondResId = 2131103693;
    thirdResId = 2131103697;
    fourthResId = 2131104154;
  }
}
