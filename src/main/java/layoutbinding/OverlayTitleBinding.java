/*
 * Wraps an already inflated overlay view and its title TextView so callers reach the title without
 * their own lookup; bind is the only way to get an instance.
 */
package layoutbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;

/**
 * Binding of a layer's title overlay: the overlay view holding a title TextView; it offers only
 * bind, not inflate.
 */
public final class OverlayTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView;

  private OverlayTitleBinding(@NonNull View rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayTitleBinding bind(@NonNull View rootView) {
    int id = R.id.textView;
    // findChildViewById searches the root's descendants for R.id.textView. When none is found,
    // bind throws a NullPointerException whose message carries the resource name of the missing
    // id, instead of returning a binding with a null view.
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new OverlayTitleBinding(rootView, textView);
  }
}
