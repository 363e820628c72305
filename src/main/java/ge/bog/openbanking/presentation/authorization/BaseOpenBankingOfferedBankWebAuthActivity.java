/*
 * Abstract AppCompatActivity base that owns the Hilt activity component and injects
 * OpenBankingOfferedBankWebAuthActivity. The constructor registers a context listener that calls
 * inject. inject asks generatedComponent, which lazily creates the ActivityComponentManager
 * through getComponentManager, and the injected flag limits injection to one run.
 * getDefaultViewModelProviderFactory routes view model creation through Hilt's activity factory.
 */
package ge.bog.openbanking.presentation.authorization;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseOpenBankingOfferedBankWebAuthActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile for the double-checked lock in getComponentManager; it stays null until first
   * requested.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Raised before the component call, so a repeat context callback does nothing.
   */
  private boolean injected = false;

  BaseOpenBankingOfferedBankWebAuthActivity() {
    addContextListener();
  }

  // Inject once the activity's context becomes available.
  private void addContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so that two racing threads cannot each build a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable factory hook; the lock above means it runs at most once per activity.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

   protected void inject() {
      if (!injected) {
        injected = true;
        ((OpenBankingOfferedBankWebAuthComponent) generatedComponent()).inject(((OpenBankingOfferedBankWebAuthActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
      }
    }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
