/*
 * Abstract base over EvvaViaBaseActivity that defers injection until the activity receives a
 * Context. A listener added in the constructor calls injectActivity, which fetches the component,
 * treats it as a DepositEvvaViaEntryPoint and hands it this activity. A boolean keeps the lookup
 * and handoff to the first call.
 */
package ge.bog.deposits.presentation.application.depositEvvavia;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.evvavia.EvvaViaBaseActivity;

public abstract class DepositEvvaViaActivityBase extends
    EvvaViaBaseActivity {

    DepositEvvaViaActivityBase() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        // Called while the constructor runs, before any Context exists, so the callback fires
        // later rather than at once.
        addOnContextAvailableListener(

            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    DepositEvvaViaActivityBase.this.injectActivity();
                }
            }
        );
    }

    private boolean injected3 = false;

    @Override
    protected void injectActivity() {
        if (!injected3) {
            injected3 = true;
            // Throws ClassCastException if the component from generatedComponent() does not implement
            // DepositEvvaViaEntryPoint.
            DepositEvvaViaEntryPoint entryPoint = (DepositEvvaViaEntryPoint) (
                    (dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
                            ).generatedComponent();

            // The cast to DepositEvvaViaActivity throws ClassCastException if the concrete object
            // is another subclass.
            entryPoint.injectDepositEvvaViaActivity(
                    (DepositEvvaViaActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
