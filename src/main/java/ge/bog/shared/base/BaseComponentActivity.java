/*
 * Activity base that lazily builds an ActivityComponentManager and injects itself through it once
 * a context is available. The constructor registers a context listener whose callback calls
 * injectActivity. That method asks generatedComponent for the component, and the manager is
 * created on this first use. The component is cast to BaseActivityInjector and handed this
 * activity cast to BaseActivity, so a concrete subclass must really be a BaseActivity.
 */
package ge.bog.shared.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseComponentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    BaseComponentActivity() {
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
     * Volatile so that a manager published by one thread is seen fully built by the others in the
     * double-checked lookup below.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check, made under the lock, stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private boolean injected = false;

    protected void injectActivity() {
        if (!injected) {
            // Set before the injection call, so any later context callback or direct call returns
            // at once.
            injected = true;
            // This cast is safe, as long as the user provides a dagger component implementing this interface
            ((BaseActivityInjector) generatedComponent()).injectBaseActivity((ge.bog.shared.base.BaseActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's activity factory build ViewModels for this activity, with the superclass
        // default factory passed in as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first call here also creates the manager.
        return componentManager().generatedComponent();
    }
}
