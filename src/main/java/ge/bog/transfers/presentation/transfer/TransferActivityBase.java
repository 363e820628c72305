package ge.bog.transfers.presentation.transfer;

import android.content.Context;

import c.b_2;

import ge.bog.shared.base.BaseActivity;
import ke.c_2;
import ke.e_2;

/**
 * Base activity that runs member injection once, as soon as a context becomes available.
 */
public abstract class TransferActivityBase extends BaseActivity {
  private boolean injected = false;

  TransferActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    // Registered in the constructor so it precedes context delivery.
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        TransferActivityBase.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // Guard keeps injection to one run; the flag is set before inject.
    if (!injected) {
      injected = true;
      ((TransferInjector) ((c_2) e_2.a(this)).p()).inject((ge.bog.transfers.presentation.transfer.TransferActivity)e_2.a(this));
    }
  }
}
