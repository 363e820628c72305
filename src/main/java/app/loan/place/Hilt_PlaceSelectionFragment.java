/*
 * Base bottom-sheet fragment that gives PlaceSelectionFragment Hilt injection. On attach it
 * creates a context wrapper once, then injects the fragment once through the component from a
 * lazily built FragmentComponentManager. getContext and the layout inflater then expose that
 * wrapper, and the default view-model factory comes from Hilt. The wrapper, the injected flag and
 * the manager are all per instance.
 */
package app.loan.place;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bottomsheet.BaseBottomSheetFragment;

import dagger.hilt.internal.Preconditions;

import app.model.operation.OperationInfo;

public abstract class Hilt_PlaceSelectionFragment<T extends Parcelable & OperationInfo> extends BaseBottomSheetFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    /**
     * Set once from the Hilt flag; when true, getContext keeps returning the wrapper even after
     * the host context is gone.
     */
    private boolean contextInitialized;
    /**
     * Volatile so that the double-checked locking in getComponentManager sees a fully built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards against double injection, since both onAttach overloads call inject and attach may
     * repeat.
     */
    private boolean injected = false;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeated attach must reach the same activity as the first one; otherwise the state
        // check throws.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext() would route back into
            // this method while the wrapper is still null.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so an inject that fails is never retried.
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((PlaceSelectionFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated for this fragment see the same wrapped
        // context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only while the host context is absent and the flag is false.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists, and the second stops two racing
        // threads from each creating one.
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
     * Protected so a subclass can supply its own manager; the lock ensures it runs at most once
     * per instance.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }
}
