/*
 * Stores the given LoanPaymentSubject in the activity's package-visible loanPaymentEventPoster
 * field.
 */
package ge.bog.loans.presentation.result;

import app.hilt.loans.LoanPaymentSubject;

public final class LoanResultActivityInjector {
  public static void injectPresenter(LoanResultActivity activity,
      LoanPaymentSubject loanPaymentEventPoster) {
    activity.loanPaymentEventPoster = loanPaymentEventPoster;
  }
}
