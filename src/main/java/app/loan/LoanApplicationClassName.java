/*
 * Returns one fixed, fully qualified view model class name as a string.
 */
package app.loan;

public final class LoanApplicationClassName {
  public static String getClassName() {
    return "ge.bog.loans.presentation.application.LoanApplicationViewModel";
  }
}
