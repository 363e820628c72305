/*
 * Activity base, extending BaseSigningActivity, that injects the concrete
 * SigningBulkDocumentsActivity when its context becomes available. The component comes from
 * casting this instance to GeneratedComponentManager. injectActivity overrides the superclass
 * method, so any superclass code that calls it reaches this version instead.
 */
package ge.bog.signing.presentation.bulk.documents;

import android.content.Context;

import ge.bog.signing.presentation.base.BaseSigningActivity;

public abstract class SigningBulkDocumentsHiltActivity extends BaseSigningActivity {
    private boolean injected = false;

    SigningBulkDocumentsHiltActivity() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void injectActivity() {
        // This class keeps its own private flag, so if several registered listeners call this
        // override, only the first one injects.
        if (!injected) {
            injected = true;
            ((SigningBulkDocumentsComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSigningBulkDocumentsActivity(((SigningBulkDocumentsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
