/*
 * Base class for a fragment that receives dependency injection through Hilt. On attach it wraps
 * the host context in a Hilt context wrapper, then asks the lazily created component manager for
 * the generated component and injects the LoansFragment members through it once. The same wrapper
 * backs getContext and the layout inflater, and the default ViewModel factory is routed through
 * Hilt's fragment factory.
 */
package app.hilt.loans;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoansFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created lazily by initHiltContext from the fragment's base context and reused afterwards.
     */
    private ContextWrapper hiltContext;
    /**
     * Holds the flag from isFragmentGetContextFixDisabled; getContext uses it to decide whether to
     * build the wrapper before attach.
     */
    private boolean contextChecked;
    /**
     * volatile so the unlocked null check in getComponentManager sees a fully published manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the inject call so a second onAttach, from either overload, does not inject
     * again.
     */
    private boolean injected = false;

    Hilt_LoansFragment() {
    }

    private void initHiltContext() {
        if (hiltContext == null) {
            // Only the first call creates the wrapper; later calls keep it, and onAttach(Activity)
            // checks that it still belongs to the attaching activity.
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context means views inflated from this inflater see the Hilt
        // context rather than the plain host one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Get or create the {@link FragmentComponentManager}.
     *
     * <p>Override {@link #createComponentManager()} to return a custom component manager.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked check skips the lock after creation, and the locked
        // one stops two threads from creating two managers.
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
     * Creates the {@link FragmentComponentManager}. Override this to return a custom component
     * manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the fragment's members once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((LoansFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Before attach, returns null unless the context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initHiltContext();
        return hiltContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper hiltContext = this.hiltContext;
        Preconditions.checkState(
                hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        initHiltContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        inject();
    }
}
