package app.templates.delete;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for the templates list fragment: lazily builds its component, wraps its context and inflater, and
 * injects fields once on first attach.
 */
public abstract class TemplatesListFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  private boolean contextInjected;

  // Whether field injection has already run for this fragment.
  private boolean injected = false;

  TemplatesListFragmentBase() {
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // The wrapper is built once and kept, so later attaches reuse the first context; a different
      // activity is caught in onAttach.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = super.getContext() instanceof ViewComponentManager.FragmentContextWrapper;
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // We return a clone of the original LayoutInflater, with its Context replaced for the new one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field makes a manager published by one thread fully
    // visible to others, and the lock keeps it to one instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates and returns the component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting so that a re-entrant or second onAttach never injects twice, even if
      // the inject call throws.
      injected = true;
      ((TemplatesListFragmentInjector) generatedComponent())
          .inject(UnsafeCasts.<TemplatesListFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the generated internal Hilt component for use in the fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, null is returned unless the earlier context was an injected one; otherwise
    // the wrapper is built lazily.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureComponentContext so that a first attach (null) passes and only a second
    // attach is compared.
    ContextWrapper wrappedContext = componentContext;
    // A fragment must not be attached again to a different activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }
}
