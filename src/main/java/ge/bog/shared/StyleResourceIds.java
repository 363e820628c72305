/*
 * One ID is set in the static block, and ToolbarActionDone is read from R.menu.
 */
package ge.bog.shared;

public final class StyleResourceIds {
  public static final int styleResourceA;

  static {
    styleResourceA = 2131689480;
  }
    public static final int ToolbarActionDone = ge.bog.businessbank.R.menu.toolbar_action_done;
}
