/*
 * Supplies the Hilt wiring of the bank selection fragment: a component manager created on first
 * use, a context wrapper bound to that component, and a single field injection of
 * AddNewBankFragment through SelectBankFragmentComponent. Attach builds the wrapper first and then
 * injects. After that, getContext, the inflater and the view-model factory all route lookups to
 * this component.
 */
package addnewbank.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base of the bank selection step (AddNewBankFragment): owns its component manager and wraps its context so lookups reach the
 * fragment's component.
 */
public abstract class FragmentComponent extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper componentContext;
  /**
   * Stores the Hilt flag check made on the host context when the wrapper is built; it stays false
   * until that first build.
   */
  private boolean contextResolved;

  private volatile FragmentComponentManager componentManager;

  /**
   * Guards only the creation of the component manager, not its reads.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it.
   */
  FragmentComponent() {
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextResolved = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // A second null check inside the lock keeps a thread that waited from replacing a manager
        // already made.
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
       // Marked before the component call, so no later attach injects again, even after a failure.
       injected = true;
       ((SelectBankFragmentComponent) generatedComponent()).inject(((AddNewBankFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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
    // While detached, hand out no context unless the check flag is set.
    if (super.getContext() == null && !contextResolved) {
      return null;
    } else {
      ensureComponentContext();
      // Once built, the same wrapper instance is returned on every call, never a fresh one.
      return componentContext;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects a reattach to a different activity: an existing wrapper must lead back to this
    // activity.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Both overloads do the same two steps, and the guards make repeats do nothing.
    inject();
  }
}
