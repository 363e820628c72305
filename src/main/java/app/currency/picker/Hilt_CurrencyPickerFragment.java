/*
 * Base class that gives the currency picker action sheet Hilt field injection. On attach it first
 * builds a context wrapper around the host context, then injects once through the component held
 * by a lazily created FragmentComponentManager; getContext and the layout inflater hand out that
 * wrapper instead of the raw context. Component creation is guarded by a lock, while the injected
 * flag makes later attaches skip injection.
 */
package app.currency.picker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.actionsheet.BaseActionSheetFragment;

/**
 * Fragment with Hilt dependency injection.
 */
public abstract class Hilt_CurrencyPickerFragment extends BaseActionSheetFragment implements GeneratedComponentManager {
  /**
   * Wraps the host context with this fragment's component manager; created on first need and kept
   * even after super.getContext() becomes null.
   */
  private ContextWrapper componentContext;
  /**
   * Read from the get-context flag; when true, getContext keeps returning the wrapper after detach
   * instead of null.
   */
  private boolean componentContextInjected;

  /**
   * Volatile so the unlocked first null check in componentManager() sees a fully published
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before inject runs, so a second attach does nothing.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.componentContextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapper makes views inflated by this fragment resolve their context through
    // its component.
    return parentInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(parentInflater, this));
  }

  /**
   * Returns the ComponentManager for this Fragment, creating it once.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** @see #componentManager() */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment's dependencies the first time it is called. */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((ComponentInjector) generatedComponent()).inject((CurrencyPickerFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @Nullable
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @Nullable
  public Context getContext() {
    // Null only when the host has no context and the flag is off; otherwise the wrapper is built
    // if needed.
    if (super.getContext() == null && !componentContextInjected) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if an existing wrapper belongs to another activity, which the message ties to a
    // retained fragment being reattached.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    injectOnce();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectOnce();
  }
}
