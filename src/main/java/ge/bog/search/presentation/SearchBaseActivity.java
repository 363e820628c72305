package ge.bog.search.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base class that injects the activity's dependencies once a context is available.
 */
public abstract class SearchBaseActivity extends BaseActivity {

    /**
     * Registered in the constructor so injection happens on the first context callback.
     */
    SearchBaseActivity() {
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
     * Keeps injection to a single run even if the context callback repeats.
     */
    private boolean injected = false;

    /**
     * The activity itself must be a GeneratedComponentManagerHolder whose component implements
     * SearchActivityInjector, or either cast throws.
     */
    @Override
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // This cast is safe, as long as the user provides a dagger component implementing this interface
            ((SearchActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSearchActivity((SearchActivity)
                    UnsafeCasts.unsafeCast(this));
        }
    }
}
