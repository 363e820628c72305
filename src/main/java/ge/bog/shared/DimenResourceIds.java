/*
 * Integer resource ID constants: one is set in a static block and one is read from R.xml.
 */
package ge.bog.shared;

public final class DimenResourceIds {
  public static final int dimenResourceA;

  static {
    dimenResourceA = 2132213760;
  }
    public static final int debugSettings = ge.bog.businessbank.R.xml.debug_settings;
}
