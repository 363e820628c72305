/*
 * Wraps an inflated term_item view with typed references to its icon and two-line text item.
 * inflate creates the view and passes it to bind, which finds both children by ID or throws naming
 * the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import ge.bog.businessbank.R;

/**
 * Binding for term_item: a LinearLayout root holding iconImageView, twoLineTextItem.
 */
public final class TermItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final TwoLineTextItem twoLineTextItem;

  private TermItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconImageView, @NonNull TwoLineTextItem twoLineTextItem) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.twoLineTextItem = twoLineTextItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent for layout params but not attached; attaching happens below only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.term_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so if the icon is found but the text item is not, the
    // message carries twoLineTextItem's resource name.
    int id;
    missingId: {
      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.twoLineTextItem;
      TwoLineTextItem twoLineTextItem = ViewBindings.findChildViewById(rootView, id);
      if (twoLineTextItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws.
      return new TermItemBinding((LinearLayout) rootView, iconImageView, twoLineTextItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
