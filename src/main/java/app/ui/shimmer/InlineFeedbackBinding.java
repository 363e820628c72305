/*
 * Binds an InlineFeedback2 view that is already inflated. There is no inflate method, so callers
 * must obtain the view elsewhere and pass it to bind, which checks for null and casts it.
 */
package app.ui.shimmer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2;

public final class InlineFeedbackBinding implements ViewBinding {
  private final InlineFeedback2 rootView;

  private InlineFeedbackBinding(InlineFeedback2 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InlineFeedback2 getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InlineFeedbackBinding((InlineFeedback2) rootView);
  }
}
