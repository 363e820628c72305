/*
 * Wraps an inflated account card layout whose root view is itself the AccountCardView and gives
 * typed access to it. Callers either call inflate, which builds the layout and hands the new root
 * to bind, or pass an existing view straight to bind. Both paths reach the private constructor
 * only through bind, so every instance holds a non-null root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.productcards.AccountCardView;

import resources.Layouts;

public final class AccountCardViewBinding implements ViewBinding {
  @NonNull
  private final AccountCardView rootView;

  @NonNull
  public final AccountCardView accountCard;

  private AccountCardViewBinding(@NonNull AccountCardView rootView,
      @NonNull AccountCardView accountCard) {
    this.rootView = rootView;
    this.accountCard = accountCard;
  }

  @Override
  @NonNull
  public AccountCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false, so the parent only supplies layout
    // parameters; it is added below only when asked, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(Layouts.accountCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCardViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AccountCardView.
    AccountCardView accountCard = (AccountCardView) rootView;

    return new AccountCardViewBinding((AccountCardView) rootView, accountCard);
  }
}
