/*
 * Base for BusinessLoanPrepaymentActivity that injects its fields from the Hilt generated
 * component. The constructor registers a context listener that calls injectActivity. A flag limits
 * injection to the first call, and failed casts throw ClassCastException.
 */
package ge.bog.loans.presentation.prepayment.businessloan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class BusinessLoanPrepaymentActivityInjector extends BaseActivity {
    private boolean injected17 = false;

    BusinessLoanPrepaymentActivityInjector() {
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
        if (!injected17) {
            // Set first, so reentrant calls made during injection, and any later calls, do
            // nothing.
            injected17 = true;
            ((BusinessLoanPrepaymentInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectBusinessLoanPrepaymentActivity((BusinessLoanPrepaymentActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
