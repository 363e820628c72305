/*
 * Abstract base that fills this activity's dependencies once it has a Context. The constructor
 * adds a listener, and injectActivity casts the component to GarreZoSuccessEntryPoint and passes
 * itself in as a GarreZoSuccessActivity. The injected9 flag stops a second run.
 */
package ge.bog.loans.presentation.digital.success;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class GarreZoSuccessActivityBase extends
    BaseActivity {

    GarreZoSuccessActivityBase() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(

            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    // The qualified this targets the activity, not the anonymous listener object.
                    GarreZoSuccessActivityBase.this.injectActivity();
                }
            }
        );
    }

    private boolean injected9 = false;

    @Override
    protected void injectActivity() {
        if (!injected9) {
            // Flipped first, so re-entry, or a retry after a thrown exception, does nothing.
            injected9 = true;
            // The cast fails unless the component from generatedComponent() implements
            // GarreZoSuccessEntryPoint.
            GarreZoSuccessEntryPoint entryPoint = (GarreZoSuccessEntryPoint) (
                    (dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            ).generatedComponent();

            entryPoint.injectGarreZoSuccessActivity(
                    (GarreZoSuccessActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
