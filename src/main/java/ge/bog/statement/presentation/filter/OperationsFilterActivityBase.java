/*
 * Injects the operations filter activity once its context becomes available. The constructor
 * registers a listener that calls injectActivity, which gets an OperationsFilterInjector from the
 * activity's generated component and passes this instance to it.
 */
package ge.bog.statement.presentation.filter;

import android.content.Context;

import ge.bog.shared.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OperationsFilterActivityBase extends BaseActivity {
  private boolean injected = false;

  OperationsFilterActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        OperationsFilterActivityBase.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // The flag limits injection to one call. The cast fails unless the runtime instance is a
    // GeneratedComponentManager.
    if (!injected) {
      injected = true;
      ((OperationsFilterInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ge.bog.statement.presentation.filter.OperationsFilterActivity)UnsafeCasts.unsafeCast(this));
    }
  }
}
