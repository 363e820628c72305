/*
 * Adds Hilt field injection to a BaseActionSheetFragment. A lazily made FragmentComponentManager
 * exposes the generated component, and getContext and onGetLayoutInflater hand out context
 * wrappers from that manager so lookups from views reach this fragment. Each onAttach overload
 * makes sure the wrapper exists and calls inject, which casts the component to FragmentInjector
 * and fills the ApplicationTypesFragment subclass only the first time.
 */
package app.hilt.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.actionsheet.BaseActionSheetFragment;

/**
 * Hilt implementation of fragment that extends {@link BaseActionSheetFragment} for use with Hilt dependency injection.
 */
public abstract class Hilt_ApplicationTypesFragment extends BaseActionSheetFragment implements GeneratedComponentManager<Object> {

	private ContextWrapper baseContext;
	/**
	 * True when the get-context fix flag is disabled; getContext then keeps returning the cached
	 * wrapper after the host context is gone.
	 */
	private boolean hasBaseContext;
	/**
	 * volatile so the double-checked creation in getComponentManager publishes a fully built
	 * manager to other threads.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	/**
	 * Guards inject, since both onAttach overloads call it.
	 */
	private boolean injected = false;

	/**
	 * Only the first call builds the wrapper and later calls keep it, which is why
	 * onAttach(Activity) insists on the same activity.
	 */
	private void ensureContextWrapper() {
		if (baseContext == null) {
			baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// Returns null while detached unless the fix flag is disabled, in which case the wrapper
		// made at the first attach is returned.
		if (super.getContext() == null && !hasBaseContext) {
			return null;
		}
		ensureContextWrapper();
		return baseContext;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning the inflater over the Hilt wrapper gives inflated views a context that leads
		// back to this fragment's component.
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	/**
	 * Returns the component manager for managing Hilt components.
	 *
	 * @return the component manager
	 */
	public final FragmentComponentManager getComponentManager() {
		// The unlocked read skips the lock once a manager exists; the second read inside the lock
		// stops two threads from both creating one.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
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

	protected void inject() {
		if (!injected) {
			injected = true;
			// Throws ClassCastException if the generated component does not implement
			// FragmentInjector.
			FragmentInjector generator = (FragmentInjector) generatedComponent();
			ApplicationTypesFragment fragment = UnsafeCasts.<ApplicationTypesFragment>unsafeCast(this);
			generator.injectFragment(fragment);
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = baseContext;
		// Throws IllegalStateException when an earlier attach built the wrapper for a different
		// activity; a first attach passes because the wrapper is still null.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not"
						+ " be retained.");
		ensureContextWrapper();
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		inject();
	}
}
