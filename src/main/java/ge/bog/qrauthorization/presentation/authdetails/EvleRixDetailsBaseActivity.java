package ge.bog.qrauthorization.presentation.authdetails;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base class that injects the activity's dependencies once a context is available.
 */
public abstract class EvleRixDetailsBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Registers injection in the constructor so it is in place before the first context callback.
     */
    EvleRixDetailsBaseActivity() {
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
     * Volatile so a manager written under the lock is seen fully built by threads that skip the
     * lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Double-checked lazy init: the unlocked check avoids locking once set, and the locked check
     * stops two threads from each creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; it is called at most once per activity, from componentManager().
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Plain field: injection runs from the context callback, so no lock is used here.
     */
    private boolean injected = false;

    /**
     * The component must implement EvleRixDetailsInjector, or the cast throws ClassCastException at
     * first context.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // This cast is safe, as long as the user provides a dagger component implementing this interface
            ((EvleRixDetailsInjector) generatedComponent())
                    .injectEvleRixDetails((EvleRixDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Wraps the default factory so ViewModels can be built with injected dependencies; the super
     * factory is the fallback.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Final so subclasses cannot bypass the single lazily created manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
