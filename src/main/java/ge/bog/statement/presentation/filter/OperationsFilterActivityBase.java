package ge.bog.statement.presentation.filter;

import android.content.Context;

import ge.bog.shared.base.BaseActivity;
import ke.c_2;
import ke.e_2;

/**
 * Base activity that runs member injection once, as soon as a context becomes available.
 */
public abstract class OperationsFilterActivityBase extends BaseActivity {
  private boolean injected = false;

  OperationsFilterActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    // Registered in the constructor so injection happens before subclass code uses fields.
    addOnContextAvailableListener(new c.b_2() {
      @Override
      public void a(Context context) {
        OperationsFilterActivityBase.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // Guard keeps injection to a single run even if the listener fires again.
    if (!injected) {
      // Set before calling inject so a re-entrant call does nothing.
      injected = true;
      ((OperationsFilterInjector) ((c_2) e_2.a(this)).p()).inject((ge.bog.statement.presentation.filter.OperationsFilterActivity)e_2.a(this));
    }
  }
}
