/*
 * Connects a fragment to its dependency-injection component. On first attach it wraps the host
 * context and injects the fields of the DepositCardSheet it is cast to, exactly once. getContext
 * and onGetLayoutInflater hand out contexts wrapped with this fragment, so lookups made through
 * them reach the fragment's component. The component manager is created lazily under a lock and
 * shared by generatedComponent and injectIfNeeded, while the context wrapper and the injected flag
 * are each set once and kept.
 */
package app.deposit4;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.actionsheet.BaseActionSheetFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Sets up the fragment's Hilt component and injects DepositCardSheet fields on first attach.
 */
public abstract class DepositCardSheetBase extends BaseActionSheetFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * volatile together with componentLock gives double-checked locking: a manager published by
     * one thread is fully visible to the others.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Read from FragmentGetContextFix when the wrapper is built; getContext uses it to decide
     * whether to return null once the host context is gone.
     */
    private boolean contextAttached;
    /**
     * Guards injectIfNeeded so that fields are injected at most once, even across both onAttach
     * overloads.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in app.deposit4 can extend this base.
     */
    DepositCardSheetBase() {
    }

    private void ensureComponentContext() {
        // The wrapper is built only once, so later attaches reuse the first context;
        // onAttach(Activity) checks that the activity matches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with its context swapped for a wrapper around this fragment, so
        // views inflated through it see the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The check is repeated under the lock so that two threads racing past the first
                // check still create only one manager.
                if (componentManager == null)
                    componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the inject call, so a re-entrant or later attach never
            // injects again, even if injection throws.
            injected = true;
            ((Injector) generatedComponent()).inject((DepositCardSheet) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The parent factory is wrapped so that view models requested through this fragment can be
        // created by the injection graph.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag off, null is returned, as an unattached fragment
        // would; otherwise the kept wrapper is returned.
        if (super.getContext() == null && !contextAttached)
            return null;
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is checked before ensureComponentContext runs, so a first attach (null)
        // always passes and only a second attach is compared against the activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    /** Implemented by the fragment component; the sheet casts its component to this type to inject itself. */
    public interface Injector {
        /**
         * The fragment component implements this method; injectIfNeeded casts the component to
         * Injector to reach it.
         */
        void inject(DepositCardSheet sheet);
    }
}
