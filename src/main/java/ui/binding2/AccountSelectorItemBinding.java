/*
 * Wraps the account selector item layout, where the root view is the AccountSelectorItemView
 * itself, so root and item hold the same reference. The inflate method inflates the view detached,
 * attaches it on request and then calls bind. The bind method only checks for null and casts,
 * because there are no child views to look up.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.chat.di.LayoutIds;
import ge.bog.designsystem.components.accountselector.AccountSelectorItemView;

/**
 * View binding for app.chat.di.LayoutIds#accountSelectorItem.
 */
public final class AccountSelectorItemBinding implements ViewBinding {
  @NonNull
  private final AccountSelectorItemView root;

  @NonNull
  public final AccountSelectorItemView item;

  private AccountSelectorItemBinding(@NonNull AccountSelectorItemView root,
      @NonNull AccountSelectorItemView item) {
    this.root = root;
    this.item = item;
  }

  @Override
  @NonNull
  public AccountSelectorItemView getRoot() {
    return root;
  }

  @NonNull
  public static AccountSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; when attachToParent is true it is added to parent
    // with addView, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.accountSelectorItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSelectorItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AccountSelectorItemView; any other view class raises ClassCastException
    // here, before the binding is built.
    AccountSelectorItemView item = (AccountSelectorItemView) rootView;

    return new AccountSelectorItemBinding((AccountSelectorItemView) rootView, item);
  }
}
