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

import dagger.hilt.android.internal.managers.g_2;

import ee.a_2;

import ke.c_2;
import ke.d_2;
import ke.e_2;

/**
 * Abstract base {@link Fragment} that supports Dagger & Hilt dependency injection.<br/>
 */
public abstract class HiltBaseFragment extends Fragment implements c_2 {
  /**
   * Created lazily on first attach and reused on later attaches.
   */
  private ContextWrapper contextWrapper;
  private boolean disableGetContext;
  private volatile g_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  HiltBaseFragment() {}

  /**
   * Builds the wrapped context only once. A later attach with a different activity is caught by
   * the check in w1.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.w0(), this);
      disableGetContext = a_2.a(super.w0());
    }
  }

  @NonNull
  @Override
  public LayoutInflater J1(@Nullable Bundle savedInstanceState) {
    LayoutInflater result = super.J1(savedInstanceState);

    // The inflater is cloned with a context from g_2 so views inflated from it see that wrapped
    // context.
    return result.cloneInContext(g_2.c(result, this));
  }

  /**
   * Double-checked locking. The field is volatile, so at most one manager is created and other
   * threads see it fully built.
   */
  @NonNull
  public final g_2 componentManager() {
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
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  /**
   * The injected flag makes repeated attach callbacks inject the fields only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ComponentInjector injector = ((ComponentInjector) p());
      injector.inject((LoanCalculatorFragment) e_2.a(this));
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return he.a_2.b(this, defaultFactory);
  }

  @Override
  public final Object p() {
    return componentManager().p();
  }

  @Nullable
  @Override
  public Context w0() {
    // Returns null while the fragment is detached, unless the a_2 flag was set at attach time.
    if (super.w0() == null && !disableGetContext) {
      return null;
    }
    this.ensureContext();
    return contextWrapper;
  }

  @Override
  public void w1(@NonNull Activity activity) {
    super.w1(activity);

    ContextWrapper wrappedContext = contextWrapper;

    // Fails when the fragment is attached again to a different activity than the one its context
    // was wrapped around.
    d_2.d(
        wrappedContext == null || g_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    this.ensureContext();

    // Injection runs after the context is ensured, because inject reads the component through p().
    this.inject();
  }

  @Override
  public void x1(@NonNull Context context) {
    super.x1(context);
    this.ensureContext();
    this.inject();
  }
}
