/*
 * Abstract base that, on the activity's first available Context, retrieves the component through
 * GeneratedComponentManager, casts it to LoanDetailsEntryPoint and passes itself in. The
 * constructor wires this up through a context listener, and a flag makes it a one-time step.
 */
package ge.bog.loans.presentation.details;

import android.content.Context;

import ge.bog.shared.base.BaseActivity;

public abstract class LoanDetailsActivityBase extends
    BaseActivity {

    /**
     * Package-private, so subclasses must live in this package.
     */
    LoanDetailsActivityBase() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(

            new androidx.activity.contextaware.OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    LoanDetailsActivityBase.this.injectActivity();
                }
            }
        );
    }

    private boolean injected7 = false;

    @Override
    protected void injectActivity() {
        if (!injected7) {
            // Set ahead of the lookup, so a failure there is not retried.
            injected7 = true;

            // Throws ClassCastException if the component from generatedComponent() lacks LoanDetailsEntryPoint.
            LoanDetailsEntryPoint entryPoint = (LoanDetailsEntryPoint) (
                    (dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
                            ).generatedComponent();

            entryPoint.injectLoanDetailsActivity(
                    (LoanDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
