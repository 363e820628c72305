/*
 * Returns the fully qualified InBranchViewModel class name as a constant.
 */
package selsanex;

public final class ViewModelNameProvider {

  public static String viewModelName() {
    return "ge.bog.applications.presentation.newapplication.ordercard.delivery.inbranch.InBranchViewModel";
  }
}
