/*
 * Abstract activity base that injects BusinessOfferLeadingActivity through its Hilt component once
 * the activity's context exists.
 */
package ge.bog.offers.presentation.leading;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class BaseBusinessOfferLeadingActivity extends BaseActivity {
  /**
   * Guard flag: it is raised before the component call, so repeat calls from the context listener
   * or subclasses skip injection.
   */
  private boolean injected = false;

  /**
   * The listener is registered while the object is being built, so it is already in place when the
   * context arrives.
   */
  BaseBusinessOfferLeadingActivity() {
    addContextListener();
  }

  // Inject once the activity's context becomes available.
  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    if (!injected) {
      // Assumes this instance implements GeneratedComponentManager and is a
      // BusinessOfferLeadingActivity; a mismatched cast throws ClassCastException.
      injected = true;
      ((BusinessOfferLeadingComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((BusinessOfferLeadingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
