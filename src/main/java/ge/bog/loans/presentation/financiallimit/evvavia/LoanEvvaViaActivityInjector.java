package ge.bog.loans.presentation.financiallimit.evvavia;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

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
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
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
            ((LoanEvvaViaInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectLoanEvvaViaActivity((LoanEvvaViaActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
