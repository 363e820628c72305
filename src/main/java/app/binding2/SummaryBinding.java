package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the summary block included in the account picker forms. No code reads a child of it,
 * so the binding holds only its root; it offers no inflate method, only bind.
 */
public final class SummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SummaryBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SummaryBinding(rootView);
  }
}
