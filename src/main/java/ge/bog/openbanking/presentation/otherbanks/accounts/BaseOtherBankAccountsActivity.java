package ge.bog.openbanking.presentation.otherbanks.accounts;

import android.content.Context;

import c.b_2;

import ge.bog.shared.base.BaseActivity;

/**
 * Base that injects the other bank accounts activity through the component held by the host.
 */
public abstract class BaseOtherBankAccountsActivity extends BaseActivity {
  private boolean injected = false;

  BaseOtherBankAccountsActivity() {
    // The listener is registered in the constructor so it runs before onCreate of any subclass.
    addContextListener();
  }

  // Inject once the activity's context becomes available.
  private void addContextListener() {
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // The flag keeps injection to one pass even if the context listener fires again.
    if (!injected) {
      injected = true;
      ((OtherBankAccountsComponent) ((ke.c_2) ke.e_2.a(this)).p()).inject(((OtherBankAccountsActivity) ke.e_2.a(this)));
    }
  }
}
