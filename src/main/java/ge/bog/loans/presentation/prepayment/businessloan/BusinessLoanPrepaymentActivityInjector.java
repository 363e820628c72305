package ge.bog.loans.presentation.prepayment.businessloan;

import android.content.Context;

import c.b_2;

import ge.bog.shared.base.BaseActivity;

/**
 * Base for the business loan prepayment activity: it runs field injection once, when the context
 * becomes available.
 */
public abstract class BusinessLoanPrepaymentActivityInjector extends BaseActivity {
    private boolean injected17 = false;

    BusinessLoanPrepaymentActivityInjector() {
        // The listener is added in the constructor so injection can run on the first context
        // callback.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                // Every callback reaches this call; only the first one passes the flag check.
                injectActivity();
            }
        });
    }

    @Override
    protected void injectActivity() {
        // Inject through the generated component, only once
        if (!injected17) {
            // The flag is set first so a call that re-enters injectActivity cannot inject twice.
            injected17 = true;
            ((BusinessLoanPrepaymentInjector) ((ke.c_2) ke.e_2.a(this)).p())
                    .injectBusinessLoanPrepaymentActivity((BusinessLoanPrepaymentActivity) ke.e_2.a(this));
        }
    }
}
