/*
 * Two integer resource ID constants, both assigned once in the static initializer.
 */
package ge.bog.shared;

public final class LayoutResourceIds {
  public static final int layoutResourceA;

  public static final int layoutResourceB;

  static {
    layoutResourceA = 2131492899;
    layoutResourceB = 2131492900;
  }
}
