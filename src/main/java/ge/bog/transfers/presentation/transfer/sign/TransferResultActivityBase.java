package ge.bog.transfers.presentation.transfer.sign;

import android.content.Context;

import c.b_2;

import ge.bog.shared.base.BaseActivity;
import ke.c_2;
import ke.e_2;

/**
 * Base activity that runs member injection once, as soon as a context becomes available.
 */
public abstract class TransferResultActivityBase extends BaseActivity {
  private boolean injected = false;

  TransferResultActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    // Registered in the constructor so the listener exists before the context arrives.
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        TransferResultActivityBase.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // Guard keeps injection to a single run even if the listener fires again.
    if (!injected) {
      // Set before calling inject so a re-entrant call does nothing.
      injected = true;
      ((TransferResultInjector) ((c_2) e_2.a(this)).p()).inject((ge.bog.transfers.presentation.transfer.sign.TransferResultActivity)e_2.a(this));
    }
  }
}
