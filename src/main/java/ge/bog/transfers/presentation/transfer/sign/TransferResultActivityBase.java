/*
 * Injects the transfer result activity once its context becomes available. The constructor
 * registers a listener that calls injectActivity, which gets a TransferResultInjector from the
 * activity's generated component and passes this instance to it.
 */
package ge.bog.transfers.presentation.transfer.sign;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TransferResultActivityBase extends BaseActivity {
  private boolean injected = false;

  TransferResultActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        TransferResultActivityBase.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // The flag limits injection to one call, however often the listener or a subclass triggers it.
    // The cast fails unless the runtime instance is a GeneratedComponentManager.
    if (!injected) {
      injected = true;
      ((TransferResultInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ge.bog.transfers.presentation.transfer.sign.TransferResultActivity)UnsafeCasts.unsafeCast(this));
    }
  }
}
