/*
 * Exposes a credit card layout whose root is itself the CreditCardView. inflate and direct calls
 * both end in bind, which rejects a null root, casts it once and stores it under both rootView and
 * creditCard.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.creditcard.CreditCardView;

import resources.Layouts;

public final class CreditCardViewBinding implements ViewBinding {
  @NonNull
  private final CreditCardView rootView;

  @NonNull
  public final CreditCardView creditCard;

  private CreditCardViewBinding(@NonNull CreditCardView rootView,
      @NonNull CreditCardView creditCard) {
    this.rootView = rootView;
    this.creditCard = creditCard;
  }

  @Override
  @NonNull
  public CreditCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; it is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(Layouts.creditCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps both fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CreditCardView creditCard = (CreditCardView) rootView;

    return new CreditCardViewBinding((CreditCardView) rootView, creditCard);
  }
}
