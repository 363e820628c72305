/*
 * Registers, from the constructor, a listener that calls injectActivity once the activity has a
 * context. injectActivity treats the activity as a GeneratedComponentManager and passes it to the
 * component's injectLoanOfferEvvaViaActivity.
 */
package ge.bog.loans.presentation.loanofferdetails.evvavia;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.evvavia.EvvaViaBaseActivity;

/**
 * Base for the offer pre-contract screen; it extends EvvaViaBaseActivity and runs injection
 * once.
 */
public abstract class LoanOfferEvvaViaActivityInjector extends EvvaViaBaseActivity {
    /**
     * Per-instance guard, set before injecting, so reentrant or later calls return at once and an
     * injection that throws is not retried.
     */
    private boolean injected15 = false;

    LoanOfferEvvaViaActivityInjector() {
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
        if (!injected15) {
            injected15 = true;
            ((LoanOfferEvvaViaInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectLoanOfferEvvaViaActivity((LoanOfferEvvaViaActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
