/*
 * Abstract activity base whose constructor registers a context listener. When a context arrives,
 * injectActivity casts this instance to OpenBankingTermsAndConditionsActivity and injects it once
 * through OpenBankingTermsAndConditionsComponent.
 */
package ge.bog.openbanking.presentation.addnewbank.flow;

import android.content.Context;

import ge.bog.shared.base.BaseActivity;

public abstract class BaseAddNewBankFlowActivity extends BaseActivity {
  /**
   * Raised before the component call, so any later call to injectActivity skips injection.
   */
  private boolean injected = false;

  BaseAddNewBankFlowActivity() {
    addContextListener();
  }

  // Inject once the activity's context becomes available.
  private void addContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    if (!injected) {
      // A ClassCastException follows if this instance is not a GeneratedComponentManager and an
      // OpenBankingTermsAndConditionsActivity.
      injected = true;
      ((OpenBankingTermsAndConditionsComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((OpenBankingTermsAndConditionsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
