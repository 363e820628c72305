/*
 * Abstract activity base that injects the business offers filter activity through its Hilt
 * component once a context exists.
 */
package ge.bog.offers.presentation.filter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.bog.shared.base.BaseActivity;

public abstract class BaseBusinessOffersFilterActivity extends BaseActivity {
  /**
   * Set before the component call, so any later call to injectActivity returns without injecting a
   * second time.
   */
  private boolean injected = false;

  /**
   * Registering here, while the object is being built, puts the listener in place before the
   * activity receives its context.
   */
  BaseBusinessOffersFilterActivity() {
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
      // The casts assume this instance implements GeneratedComponentManager and is a
      // BusinessOffersFilterActivity, and that its component is a BusinessOffersFilterComponent; a
      // mismatch throws ClassCastException.
      injected = true;
      ((BusinessOffersFilterComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((BusinessOffersFilterActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
