/*
 * Base bottom sheet that lets an OnAddressFragment subclass receive Hilt injection while keeping
 * BaseBottomSheetFragment's typed behaviour. On attach it creates a context wrapper bound to this
 * fragment. It then injects once through the component, which is taken from a lazily built
 * FragmentComponentManager and cast to OnAddressInjector. getContext returns that wrapper. The
 * layout inflater and the default view model factory are routed through Hilt's fragment helpers,
 * so child views and view models see the same component. The wrapper, manager and injected flag
 * are per-instance state shared by the lifecycle callbacks and the component accessors.
 */
package deliveryaddress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.model.operation.OperationInfo;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress.OnAddressFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import bottomsheet.BaseBottomSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * T is passed unchanged to BaseBottomSheetFragment and must be both Parcelable and an
 * OperationInfo.
 */
public abstract class InjectableListFragment<T extends Parcelable & OperationInfo>
        extends BaseBottomSheetFragment<T> implements GeneratedComponentManagerHolder {

    private final Object componentLock = new Object();
    /**
     * Volatile, so a reader outside the lock in componentManager sees either null or a complete
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Only written alongside the first wrapper, so getContext treats it as false until attach.
     */
    private boolean disableGetContext;
    private boolean injected = false;

    private void initContextWrapper() {
        // Body runs once; the first wrapper and flag are kept for the fragment's life.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        // Marked done before injecting, so the two onAttach paths that both reach here inject only
        // once per instance.
        if (!injected) {
            injected = true;
            // Requires the component to implement OnAddressInjector and the instance to be an
            // OnAddressFragment, or the casts throw ClassCastException.
            OnAddressInjector injector = ((OnAddressInjector) generatedComponent());
            OnAddressFragment uncheckedFragment = (OnAddressFragment) UnsafeCasts.unsafeCast(this);
            injector.injectOnAddress(uncheckedFragment);
        }
    }

    /**
     * Returns a copy of the base inflater bound to a context wrapper around this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the base inflater's own context afresh; the cached contextWrapper is not
        // used here.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's helper receives the base factory, so view models requested without an explicit
        // factory are built through the fragment component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a host context this stays null unless the context check is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // Reached with a null host context only when the flag is true. In that case the wrapper
        // already exists, so the cached one is returned after detach.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A first attach has no wrapper. A repeat attach must resolve to the same activity through
        // the cached wrapper, or checkState throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper first, then injection, so injected objects that read the context get the wrapped
        // one.
        initContextWrapper();
        injectIfNeeded();
    }

    public final FragmentComponentManager componentManager() {
        // Created lazily once, guarded by componentLock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
