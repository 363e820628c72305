/*
 * Wraps the item_package_card layout, whose root is itself the ProgressCard, so rootView and card
 * refer to one view. inflate creates the layout and hands the root to bind, which casts it without
 * searching for children.
 */
package ge.bog.packages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.progresscard.ProgressCard;

/**
 * Binding for a package progress card row: the root is the card itself.
 */
public final class ItemPackageCardBinding implements ViewBinding {
  private final ProgressCard rootView;

  @NonNull
  public final ProgressCard card;

  private ItemPackageCardBinding(@NonNull ProgressCard rootView, @NonNull ProgressCard card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public ProgressCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; attachToParent adds the root
    // afterwards.
    View root = inflater.inflate(R.layout.item_package_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any other root type throws ClassCastException at this cast.
    ProgressCard root = (ProgressCard) rootView;
    return new ItemPackageCardBinding(root, root);
  }
}
