package ge.bog.qrauthorization.presentation.scanner;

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
public abstract class QrScannerBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Listener is added in the constructor so it is already registered when the first context
     * arrives.
     */
    QrScannerBaseActivity() {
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
     * Volatile so the double-checked read below never sees a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Lazily creates one manager per activity; the second null check under the lock keeps
     * concurrent callers from making two.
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
     * Called at most once per activity, from componentManager().
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private boolean injected = false;

    /**
     * Casting fails with ClassCastException unless the generated component implements
     * QrScannerInjector.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // This cast is safe, as long as the user provides a dagger component implementing this interface
            ((QrScannerInjector) generatedComponent()).injectQrScanner((QrScannerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Delegates to the framework default when no injected factory applies.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
