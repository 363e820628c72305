/*
 * Performs Hilt injection for LoanPaymentActivity exactly once. A context listener added in the
 * constructor calls injectActivity. That method casts the activity's generated component to
 * LoanPaymentInjector and passes the activity to it.
 */
package ge.bog.loans.presentation.payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class LoanPaymentActivityInjector extends BaseActivity {
    private boolean injected16 = false;

    LoanPaymentActivityInjector() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void injectActivity() {
        // Inject through the generated component, only once
        if (!injected16) {
            // Marked before injecting, so a second call returns immediately and an injection that
            // throws is not retried.
            injected16 = true;
            ((LoanPaymentInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectLoanPaymentActivity((LoanPaymentActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
