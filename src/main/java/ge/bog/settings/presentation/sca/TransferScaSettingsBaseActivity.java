package ge.bog.settings.presentation.sca;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base class that injects the activity's dependencies once a context is available.
 */
public abstract class TransferScaSettingsBaseActivity extends BaseActivity {

    /**
     * Registered in the constructor so injection happens on the first context callback.
     */
    TransferScaSettingsBaseActivity() {
        // Injects the activity once a context is available
        addContextListener();
    }

    /**
     * Injects the activity once a context is available.
     */
    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private boolean injected = false;

    /**
     * Runs once; the held component must implement TransferScaSettingsInjector or the cast throws.
     */
    @Override
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // This cast is safe, as long as the user provides a dagger component implementing this interface
            ((TransferScaSettingsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTransferScaSettings((TransferScaSettingsActivity)
                    UnsafeCasts.unsafeCast(this));
        }
    }
}
