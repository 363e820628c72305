/*
 * Binds a layout whose root is itself a LoanCardView, so bind does no child lookups and has no
 * missing-ID error.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.productcards.LoanCardView;
import app.resources.ids.LayoutIds;

public final class LoanCardItemBinding implements ViewBinding {
  @NonNull
  private final LoanCardView rootView;

  /**
   * The same object as rootView, exposed under this name for callers.
   */
  @NonNull
  public final LoanCardView loanCard;

  private LoanCardItemBinding(@NonNull LoanCardView rootView, @NonNull LoanCardView loanCard) {
    this.rootView = rootView;
    this.loanCard = loanCard;
  }

  @Override
  @NonNull
  public LoanCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanCardItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass the cast below
    // and build a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LoanCardView loanCard = (LoanCardView) rootView;

    return new LoanCardItemBinding((LoanCardView) rootView, loanCard);
  }

  @NonNull
  public static LoanCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.loan_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
