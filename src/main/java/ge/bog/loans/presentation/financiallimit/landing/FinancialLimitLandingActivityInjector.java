/*
 * Wires FinancialLimitLandingActivity to its Hilt component. A listener added in the constructor
 * calls injectActivity once the activity has a context. That method casts the activity to
 * GeneratedComponentManager and passes it to the component's injectFinancialLimitLandingActivity.
 */
package ge.bog.loans.presentation.financiallimit.landing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class FinancialLimitLandingActivityInjector extends BaseActivity {
    private boolean injected11 = false;

    FinancialLimitLandingActivityInjector() {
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
        if (!injected11) {
            // Flipped first, so every call after the first returns at once, even if the injection
            // below throws.
            injected11 = true;
            ((FinancialLimitLandingInjector) ((dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectFinancialLimitLandingActivity((FinancialLimitLandingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
