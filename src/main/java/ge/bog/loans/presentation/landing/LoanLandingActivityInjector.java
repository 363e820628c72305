/*
 * Base for LoanLandingActivity that runs Hilt injection once. The constructor adds a listener that
 * fires injectActivity when a context is available. The activity's generated component is cast to
 * LoanLandingInjector and given the activity.
 */
package ge.bog.loans.presentation.landing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class LoanLandingActivityInjector extends BaseActivity {
    private boolean injected13 = false;

    LoanLandingActivityInjector() {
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
        if (!injected13) {
            // Guard set before injecting, so repeated calls from any caller become no-ops.
            injected13 = true;
            ((LoanLandingInjector) ((dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectLoanLandingActivity((LoanLandingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
