package ge.bog.shared;

/**
 * Static ids assigned once at class load; stale values resolve to the wrong drawable.
 */
public final class DrawableResourceIds {
  public static final int drawableResourceA;

  public static final int drawableResourceB;

  public static final int drawableResourceC;

  static {
    drawableResourceA = 2131231839;
    drawableResourceB = 2131232179;
    drawableResourceC = 2131232445;
  }
}
