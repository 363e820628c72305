package app.di3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Abstract base {@link Fragment} that supports Dagger & Hilt dependency injection.<br/>
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Created lazily on first attach and reused on later attaches.
   */
  private ContextWrapper contextWrapper;
  private boolean disableGetContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  HiltBaseFragment() {}

  /**
   * Builds the wrapped context only once. A later attach with a different activity is caught by
   * the check in onAttach(Activity).
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);

    // The inflater is cloned with a wrapped context so views inflated from it see that wrapped
    // context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Double-checked locking. The field is volatile, so at most one manager is created and other
   * threads see it fully built.
   */
  @NonNull
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  @NonNull
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The injected flag makes repeated attach callbacks inject the fields only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ComponentInjector injector = ((ComponentInjector) generatedComponent());
      injector.inject((LoanCalculatorFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Nullable
  @Override
  public Context getContext() {
    // Returns null while the fragment is detached, unless the get-context fix flag was set at attach time.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    this.ensureContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = contextWrapper;

    // Fails when the fragment is attached again to a different activity than the one its context
    // was wrapped around.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    this.ensureContext();

    // Injection runs after the context is ensured, because inject reads the component through generatedComponent().
    this.inject();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.ensureContext();
    this.inject();
  }
}
