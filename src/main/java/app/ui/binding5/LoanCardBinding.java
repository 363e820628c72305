/*
 * Binds a layout whose root is itself a LoanCardView, so no child lookups are needed and both
 * getRoot and loanCard refer to the same view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;
import ge.bog.designsystem.components.productcards.LoanCardView;

public final class LoanCardBinding implements ViewBinding {
  @NonNull
  private final LoanCardView rootView;

  @NonNull
  public final LoanCardView loanCard;

  private LoanCardBinding(@NonNull LoanCardView rootView, @NonNull LoanCardView loanCard) {
    this.rootView = rootView;
    this.loanCard = loanCard;
  }

  @Override
  @NonNull
  public LoanCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and is added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.loanCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast once for the field and again for the constructor, and both casts yield the
    // same object; a root of another type throws ClassCastException.
    LoanCardView loanCard = (LoanCardView) rootView;

    return new LoanCardBinding((LoanCardView) rootView, loanCard);
  }
}
