package ge.bog.products.presentation.accounts.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base class that injects the activity's dependencies once a context is available.
 */
public abstract class AccountDetailsBaseActivity extends BaseActivity {

    /**
     * Runs in the constructor so the listener is registered before any context exists; registering
     * later could miss the first context and leave fields unset.
     */
    AccountDetailsBaseActivity() {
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

    /**
     * Guards against a second injection if the context becomes available more than once.
     */
    private boolean injected = false;

    @Override
    protected void injectActivity() {
        // Injection runs at most once per instance, even if the listener fires again.
        if (!injected) {
            injected = true;
            // This cast is safe, as long as the user provides a dagger component implementing this interface
            ((AccountDetailsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAccountDetails((AccountDetailsActivity)
                    UnsafeCasts.unsafeCast(this));
        }
    }
}
