/*
 * One resource id, assigned in a static initializer rather than inline.
 */
package app.resourceids;

public final class SingleResourceId {
  public static final int resId;

  static {
    resId = 2131296260;
  }
}
