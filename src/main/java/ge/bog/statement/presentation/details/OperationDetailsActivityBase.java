/*
 * Injects the operation details activity once its context becomes available. The constructor
 * registers a listener that calls injectActivity, which gets an OperationDetailsInjector from the
 * activity's generated component and passes this instance to it.
 */
package ge.bog.statement.presentation.details;

import android.content.Context;

import ge.bog.shared.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OperationDetailsActivityBase extends BaseActivity {
  private boolean injected = false;

  OperationDetailsActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        OperationDetailsActivityBase.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // The flag limits injection to one call even if injectActivity runs again. The cast fails
    // unless the runtime instance is a GeneratedComponentManager.
    if (!injected) {
      injected = true;
      ((OperationDetailsInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ge.bog.statement.presentation.details.OperationDetailsActivity)UnsafeCasts.unsafeCast(this));
    }
  }
}
