/*
 * Wires a SegmentsFragment into Hilt. It wraps the fragment's context and layout inflater with
 * component-aware wrappers and lazily creates one FragmentComponentManager. On attach it injects
 * the fragment once: ensureContext builds the wrapper from the host context, then injectIfNeeded
 * casts the generated component to FragmentInjector and passes this fragment in. getContext
 * returns the wrapper, and default view models come from Hilt's fragment factory.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.actionsheet.BaseActionSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SegmentsFragment extends BaseActionSheetFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, captured when the wrapper is first
     * built. getContext uses it when the fragment has no host context.
     */
    private boolean hiltContextReady;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The volatile field lets the unlocked first check see a fully built manager. The lock makes
     * sure only one manager is created when threads race.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
       }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated attach skips injection, and a failed
            // injection is not retried.
            this.injected = true;
            FragmentInjector injector = (FragmentInjector)this.generatedComponent();
            SegmentsFragment fragment = (SegmentsFragment)UnsafeCasts.unsafeCast(this);
            injector.injectFragment(fragment);
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When there is no host context, this returns null if the flag is false. Otherwise it
        // ensures and returns the wrapper.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails if an existing wrapper belongs to a different activity than the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.injectIfNeeded();
    }
}
