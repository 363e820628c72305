/*
 * Static setters that store the view model factory and the locale manager in package-visible
 * fields of BusinessLoanPrepaymentActivity, unchecked.
 */
package ge.bog.loans.presentation.prepayment.businessloan;

import app.common.LocaleManager;

public final class BusinessLoanPrepaymentInjections {
    public static void injectDependency(BusinessLoanPrepaymentActivity activity, BusinessLoanPrepaymentViewModel.Factory f) {
        activity.factory = f;
    }

    public static void injectSecondDependency(BusinessLoanPrepaymentActivity activity, LocaleManager manager) {
        activity.localeManager = manager;
    }
}
