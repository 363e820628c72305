/*
 * Base activity that injects the concrete BaseSigningActivity the first time its context becomes
 * available. It holds no component manager of its own. Instead it casts itself to
 * GeneratedComponentManager to get the component, so this instance must implement that interface
 * or the cast throws ClassCastException.
 */
package ge.bog.signing.presentation.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class HiltBaseSigningActivity extends BaseActivity {
    private boolean injected = false;

    HiltBaseSigningActivity() {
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
        // The flag is set before injecting, so any later context callback or direct call does
        // nothing.
        if (!injected) {
            injected = true;
            ((BaseSigningActivityComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBaseSigningActivity(((BaseSigningActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
