/*
 * Dialog fragment base that connects to Hilt's fragment component. It hands out a component-aware
 * ContextWrapper from getContext and onGetLayoutInflater, and builds its FragmentComponentManager
 * lazily under a lock. On attach it calls super, builds the wrapper from the base context and runs
 * injectIfNeeded. injectIfNeeded casts generatedComponent() to
 * ScaSettingsDialogFragment_GeneratedInjector and injects itself as a ScaSettingsDialogFragment
 * exactly once.
 */
package sca2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ScaSettingsDialogFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager {

    // Created on first use and never cleared
    private ContextWrapper componentContext;
    // Lets w0() hand out the wrapper even when the base context is gone
    private boolean hasHiltContext;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    Hilt_ScaSettingsDialogFragment() {
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Built once; the null check keeps later attaches from replacing it.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Use Hilt's custom LayoutInflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories as the delegate, so view model
        // creation goes through Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Get the manager for the Fragment's component.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field ensures a manager created under the lock is
        // seen fully constructed by other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager that is bound to the fragment.
     *
     * <p>Override this method to return a custom subclass of {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null, so this returns null unless hasHiltContext was
        // set on an earlier attach.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // After the wrapper exists, reattaching to a different activity makes checkState throw
        // IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        // Setting the flag first means both onAttach overloads, or repeated attaches, inject only
        // once, and a failing inject is not retried.
        if (!injected) {
            injected = true;
            ((ScaSettingsDialogFragment_GeneratedInjector) generatedComponent()).inject((ScaSettingsDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
