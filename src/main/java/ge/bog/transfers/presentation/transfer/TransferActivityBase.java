/*
 * Injects the transfer activity once its context becomes available. The constructor registers a
 * listener that calls injectActivity, which gets a TransferInjector from the activity's generated
 * component and passes this instance to it.
 */
package ge.bog.transfers.presentation.transfer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TransferActivityBase extends BaseActivity {
  private boolean injected = false;

  TransferActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        TransferActivityBase.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // The flag limits injection to one call. The cast fails unless the runtime instance is a
    // GeneratedComponentManager.
    if (!injected) {
      injected = true;
      ((TransferInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ge.bog.transfers.presentation.transfer.TransferActivity)UnsafeCasts.unsafeCast(this));
    }
  }
}
