package ge.bog.loans.presentation.financiallimit.evvavia;

import android.content.Context;

import c.b_2;

import app.evvavia.EvvaViaBaseActivity;

/**
 * Extends EvvaViaBaseActivity rather than BaseActivity, but its inject-once flow is the same
 * as the other injectors.
 */
public abstract class LoanEvvaViaActivityInjector extends EvvaViaBaseActivity {
    private boolean injected12 = false;

    LoanEvvaViaActivityInjector() {
        // Registered in the constructor so injection can happen as soon as the context appears.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                // This may run on every context callback; only the first one passes the flag
                // check.
                injectActivity();
            }
        });
    }

    @Override
    protected void injectActivity() {
        // Inject through the generated component, only once
        if (!injected12) {
            // The flag is set first so a call that re-enters injectActivity does not inject twice.
            injected12 = true;
            ((LoanEvvaViaInjector) ((ke.c_2) ke.e_2.a(this)).p())
                    .injectLoanEvvaViaActivity((LoanEvvaViaActivity) ke.e_2.a(this));
        }
    }
}
