package ge.bog.products.presentation.accounts.details;

import android.content.Context;

import contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

import component.ComponentAccess;
import component.GeneratedComponentHolder;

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
            ((AccountDetailsInjector) ((GeneratedComponentHolder) ComponentAccess.getActivity(this)).generatedComponent()).injectAccountDetails((AccountDetailsActivity)
                    ComponentAccess.getActivity(this));
        }
    }
}
