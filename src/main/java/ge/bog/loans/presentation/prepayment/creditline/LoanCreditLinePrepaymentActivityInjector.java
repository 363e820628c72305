/*
 * Injects LoanCreditLinePrepaymentActivity from its Hilt component once. A listener added in the
 * constructor calls injectActivity when the context is ready. The component is cast to
 * LoanCreditLinePrepaymentInjector and handed the activity.
 */
package ge.bog.loans.presentation.prepayment.creditline;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class LoanCreditLinePrepaymentActivityInjector extends BaseActivity {
    private boolean injected18 = false;

    LoanCreditLinePrepaymentActivityInjector() {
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
        if (!injected18) {
            // Flag flipped before the call, so later or reentrant calls skip injection and an
            // injection that throws is not repeated.
            injected18 = true;
            ((LoanCreditLinePrepaymentInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectLoanCreditLinePrepaymentActivity((LoanCreditLinePrepaymentActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
