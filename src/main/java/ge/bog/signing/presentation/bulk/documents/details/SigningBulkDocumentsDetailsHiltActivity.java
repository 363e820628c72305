/*
 * Base activity that injects the concrete SigningBulkDocumentsDetailsActivity once its context
 * becomes available. It gets the component by casting itself to GeneratedComponentManager, so this
 * instance must implement that interface, or the cast throws ClassCastException.
 */
package ge.bog.signing.presentation.bulk.documents.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class SigningBulkDocumentsDetailsHiltActivity extends BaseActivity {
    private boolean injected = false;

    SigningBulkDocumentsDetailsHiltActivity() {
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
        // The flag is set before injecting, so repeat context callbacks or direct calls leave the
        // injected fields untouched.
        if (!injected) {
            injected = true;
            ((SigningBulkDocumentsDetailsComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSigningBulkDocumentsDetailsActivity(((SigningBulkDocumentsDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
