/*
 * Wraps a layout whose root is itself a DepositCardView, exposing it both as root and as card;
 * there are no child lookups, so binding only checks for null and casts.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import androidx.viewbinding.ViewBinding;
import ge.bog.designsystem.components.productcards.DepositCardView;

public final class DepositCardBinding implements ViewBinding {
  @NonNull
  private final DepositCardView root;

  /**
   * Same object as root.
   */
  @NonNull
  public final DepositCardView card;

  private DepositCardBinding(@NonNull DepositCardView root, @NonNull DepositCardView card) {
    this.root = root;
    this.card = card;
  }

  @Override
  @NonNull
  public DepositCardView getRoot() {
    return root;
  }

  @NonNull
  public static DepositCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.deposit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositCardBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming rootView, even though the parameter
    // is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a DepositCardView.
    DepositCardView card = (DepositCardView) rootView;

    return new DepositCardBinding((DepositCardView) rootView, card);
  }
}
