/*
 * Wraps the single required view of the account_select_item layout, an AccountSelectorItemView,
 * behind a typed field. The three-argument inflate inflates the layout and delegates to bind,
 * which rejects a layout missing that view.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.accountselector.AccountSelectorItemView;

/**
 * Binding for account_select_item: one row of the account selection list, an account selector
 * item.
 */
public final class BodyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AccountSelectorItemView accountSelector;

  private BodyBinding(@NonNull FrameLayout rootView,
      @NonNull AccountSelectorItemView accountSelector) {
    this.rootView = rootView;
    this.accountSelector = accountSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached, so it takes its layout params from parent, and is added
    // manually only when asked. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.account_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyBinding bind(@NonNull View rootView) {
    int id = R.id.accountSelector;
    AccountSelectorItemView accountSelector = ViewBindings.findChildViewById(rootView, id);
    // A missing view throws at once with its resource name. There is only one id to check, so no
    // labelled block is needed.
    if (accountSelector == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new BodyBinding((FrameLayout) rootView, accountSelector);
  }
}
