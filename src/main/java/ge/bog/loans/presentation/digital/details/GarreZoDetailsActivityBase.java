/*
 * Abstract activity base that postpones injection until a Context is attached. A listener
 * registered in the constructor calls injectActivity, which takes the component from
 * GeneratedComponentManager, casts it to GarreZoDetailsEntryPoint and hands over this activity. A
 * flag keeps it to one pass.
 */
package ge.bog.loans.presentation.digital.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class GarreZoDetailsActivityBase extends
        BaseActivity {

    GarreZoDetailsActivityBase() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        // Called during construction, when no Context exists yet, so the listener waits rather
        // than firing at once.
        addOnContextAvailableListener(

                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        GarreZoDetailsActivityBase.this.injectActivity();
                    }
                }
        );
    }

    private boolean injected8 = false;

    @Override
    protected void injectActivity() {
        if (!injected8) {
            // Set before the work, so any later call, including one from a subclass, returns
            // immediately.
            injected8 = true;
            // Throws ClassCastException if the component from generatedComponent() lacks
            // GarreZoDetailsEntryPoint.
            GarreZoDetailsEntryPoint entryPoint = (GarreZoDetailsEntryPoint) (
                    (dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            ).generatedComponent();

            entryPoint.injectGarreZoDetailsActivity(
                    (GarreZoDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
