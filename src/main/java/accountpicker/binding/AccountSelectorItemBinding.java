/*
 * Wraps the account selector item layout, whose root is itself the AccountSelectorItemView, so
 * bind only null-checks and casts the root, and inflate inflates the layout and then hands the
 * root to bind.
 */
package accountpicker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.accountselector.AccountSelectorItemView;

import accountresources.SearchLayoutIds;

/**
 * ViewBinding implementation for the account selector item layout.
 */
public final class AccountSelectorItemBinding implements ViewBinding {
    private final AccountSelectorItemView rootView;

    /**
     * Same object as rootView, since the layout has no child views to look up.
     */
    public final AccountSelectorItemView accountSelectorItem;

    private AccountSelectorItemBinding(
            AccountSelectorItemView rootView,
            AccountSelectorItemView accountSelectorItem
    ) {
        this.rootView = rootView;
        this.accountSelectorItem = accountSelectorItem;
    }

    @Override
    public AccountSelectorItemView getRoot() {
        return rootView;
    }

    public static AccountSelectorItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not an AccountSelectorItemView throws ClassCastException here.
        AccountSelectorItemView view = (AccountSelectorItemView) rootView;
        return new AccountSelectorItemBinding(view, view);
    }

    public static AccountSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout params. Attaching happens below, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(SearchLayoutIds.accountSelectorItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
