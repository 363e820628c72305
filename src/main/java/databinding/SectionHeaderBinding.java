/*
 * Wraps a transfer_section_header view whose root is a TextView; there are no children to look up,
 * so bind only checks the view and casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a section title of a details list; the root is the title text itself.
 */
public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SectionHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here for layout params only; attaching is left to the flag below.
    View root = inflater.inflate(ge.bog.businessbank.R.layout.transfer_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name, and a root that is not a TextView fails at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SectionHeaderBinding((TextView) rootView);
  }
}
