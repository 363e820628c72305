package ge.bog.loans.presentation.landing;

import android.content.Context;

import c.b_2;

import ge.bog.shared.base.BaseActivity;

/**
 * Base for the loan landing activity: it runs field injection once, when the context becomes
 * available.
 */
public abstract class LoanLandingActivityInjector extends BaseActivity {
    private boolean injected13 = false;

    LoanLandingActivityInjector() {
        // The listener is added in the constructor so it sees the first context callback.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                // Later callbacks also land here, and the flag skips them.
                injectActivity();
            }
        });
    }

    @Override
    protected void injectActivity() {
        // Inject through the generated component, only once
        if (!injected13) {
            // The flag is set before the component call, so a call that re-enters injectActivity
            // returns without injecting twice.
            injected13 = true;
            ((LoanLandingInjector) ((ke.c_2) ke.e_2.a(this)).p())
                    .injectLoanLandingActivity((LoanLandingActivity) ke.e_2.a(this));
        }
    }
}
