/*
 * Sets up dependency injection for FinancialLimitActivity through a Dagger Hilt generated
 * component. The constructor registers a context listener that calls injectActivity, which asks
 * the component, as a FinancialLimitInjector, to fill the activity's fields once.
 */
package ge.bog.loans.presentation.financiallimit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class FinancialLimitActivityInjector extends BaseActivity {
    private boolean injected10 = false;

    FinancialLimitActivityInjector() {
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
        if (!injected10) {
            // Set before the call, so a reentrant or later call skips injection and an injection
            // that throws is not retried.
            injected10 = true;
            ((FinancialLimitInjector) ((dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectFinancialLimitActivity((FinancialLimitActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
