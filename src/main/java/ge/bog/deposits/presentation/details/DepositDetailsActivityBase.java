/*
 * Abstract activity base that runs one injection step when a Context first becomes available: it
 * reads the component from itself, casts it to DepositDetailsEntryPoint and passes itself in.
 * Registration happens in the constructor, and the flag stops a second run.
 */
package ge.bog.deposits.presentation.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class DepositDetailsActivityBase extends
    BaseActivity {

    DepositDetailsActivityBase() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(

            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    DepositDetailsActivityBase.this.injectActivity();
                }
            }
        );
    }

    private boolean injected4 = false;

    @Override
    protected void injectActivity() {
        if (!injected4) {
            // Set before the lookup, so a first attempt that throws is never retried by a later
            // call.
            injected4 = true;
            // The cast fails unless the component from generatedComponent() implements DepositDetailsEntryPoint.
            DepositDetailsEntryPoint entryPoint = (DepositDetailsEntryPoint) (
                    (dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
                            ).generatedComponent();

            // The unsafeCast calls skip compile-time checks; the explicit casts around them are
            // what fail at runtime.
            entryPoint.injectDepositDetailsActivity(
                    (DepositDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
