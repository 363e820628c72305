/*
 * Holds a DepositCardView for the deposit_card layout and exposes it both as the root and as the
 * card field, which are the same object. inflate builds the view and delegates to bind, which
 * checks it for null and casts it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.R;
import ge.bog.designsystem.components.productcards.DepositCardView;

public final class DepositCardBinding implements ViewBinding {
  @NonNull
  private final DepositCardView rootView;

  @NonNull
  public final DepositCardView card;

  private DepositCardBinding(@NonNull DepositCardView rootView, @NonNull DepositCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public DepositCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deposit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the card; a root of any other type fails here with a ClassCastException
    // before any binding is built.
    DepositCardView card = (DepositCardView) rootView;

    return new DepositCardBinding((DepositCardView) rootView, card);
  }
}
