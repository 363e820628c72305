/*
 * Action sheet base fragment that joins Hilt's fragment component so LanguageFragment gets its
 * fields injected. The context and layout inflater are wrapped in a component-aware
 * ContextWrapper, and the FragmentComponentManager is created on first use under double-checked
 * locking. Each onAttach overload calls super, initializes the wrapper, then calls injectIfNeeded.
 * injectIfNeeded casts generatedComponent() to ChangeLanguageInjector and injects this fragment
 * once.
 */
package settings.language;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.actionsheet.BaseActionSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ChangeLanguageBaseFragment extends BaseActionSheetFragment implements GeneratedComponentManager {
	// Created on first use and never cleared
	private ContextWrapper componentContext;
	// Lets getContext() hand out the wrapper even when the base context is gone
	private boolean hasHiltContext;

	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	private boolean injected = false;

	private void initializeComponentContext() {
		if (componentContext == null) {
			// Created only while componentContext is null, so the first attach fixes the wrapper
			// for the fragment's lifetime.
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The cloned inflater carries a context tied to this fragment's component, which the
		// inflated views receive.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final FragmentComponentManager getComponentManager() {
		// The volatile read plus the locked second check create at most one manager, even when
		// several threads race.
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

	protected void injectIfNeeded() {
		// Marked before injecting, so overlapping onAttach calls inject once and a thrown
		// exception is not retried.
		if (!injected) {
			injected = true;
			((ChangeLanguageInjector) generatedComponent()).inject((LanguageFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// Returns null while detached unless hasHiltContext was set, in which case the existing
		// wrapper is handed out.
		if (super.getContext() == null && !hasHiltContext) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A second attach whose activity differs from the wrapper's activity fails here with
		// IllegalStateException.
		dagger.hilt.internal.Preconditions.checkState(
				componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained."
		);
		initializeComponentContext();
		injectIfNeeded();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		injectIfNeeded();
	}
}
