/*
 * Base for LoanOfferDetailsActivity that performs Hilt field injection once. The constructor
 * registers a context listener that calls injectActivity. If the activity does not implement
 * GeneratedComponentManager, or its component is not a LoanOfferDetailsInjector, the casts throw
 * ClassCastException.
 */
package ge.bog.loans.presentation.loanofferdetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class LoanOfferDetailsActivityInjector extends BaseActivity {
    private boolean injected14 = false;

    LoanOfferDetailsActivityInjector() {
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
        if (!injected14) {
            // Setting the flag ahead of the call means a failed injection is not attempted a
            // second time.
            injected14 = true;
            ((LoanOfferDetailsInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectLoanOfferDetailsActivity((LoanOfferDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
