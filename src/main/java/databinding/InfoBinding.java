/*
 * Inflates or binds the application result info layout and exposes its single inline feedback
 * view, throwing a NullPointerException that names the id when that view is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;

/**
 * Binding for application_result_info: one inline feedback showing an information text (used as
 * the info row of the application result's accordion).
 */
public final class InfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InlineFeedback inlineFeedback;

  private InfoBinding(@NonNull FrameLayout rootView, @NonNull InlineFeedback inlineFeedback) {
    this.rootView = rootView;
    this.inlineFeedback = inlineFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the root is added to it only when
    // attachToParent is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.application_result_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBinding bind(@NonNull View rootView) {
    // With one required view, the lookup uses a direct null check instead of a labeled block.
    int id = R.id.inlineFeedback;
    InlineFeedback inlineFeedback = ViewBindings.findChildViewById(rootView, id);
    if (inlineFeedback == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new InfoBinding((FrameLayout) rootView, inlineFeedback);
  }
}
