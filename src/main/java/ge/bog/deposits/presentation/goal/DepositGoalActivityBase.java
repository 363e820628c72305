/*
 * Abstract base that registers a context listener in its constructor. When the listener fires,
 * injectActivity obtains the component, casts it to DepositGoalEntryPoint and passes this activity
 * as a DepositGoalActivity. A private flag keeps this to a single run.
 */
package ge.bog.deposits.presentation.goal;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class DepositGoalActivityBase extends
    BaseActivity {

    DepositGoalActivityBase() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(

            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    // The qualified this refers to the enclosing activity, not the anonymous
                    // listener.
                    DepositGoalActivityBase.this.injectActivity();
                }
            }
        );
    }

    private boolean injected5 = false;

    @Override
    protected void injectActivity() {
        if (!injected5) {
            // Set first, so re-entry during injection is a no-op.
            injected5 = true;
            // Throws ClassCastException if the component from generatedComponent() lacks DepositGoalEntryPoint.
            DepositGoalEntryPoint entryPoint = (DepositGoalEntryPoint) (
                    (dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            ).generatedComponent();

            entryPoint.injectDepositGoalActivity((DepositGoalActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
