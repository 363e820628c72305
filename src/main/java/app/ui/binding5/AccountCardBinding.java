/*
 * Wraps a layout whose root is itself an AccountCardView. inflate builds the view detached, adds
 * it to the parent when asked, then calls bind. bind casts that root and exposes it both through
 * getRoot() and as card, which are one and the same object.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

import ge.bog.designsystem.components.productcards.AccountCardView;

public final class AccountCardBinding implements ViewBinding {
    @NonNull
    private final AccountCardView root;

    @NonNull
    public final AccountCardView card;

    private AccountCardBinding(@NonNull AccountCardView root, @NonNull AccountCardView card) {
        this.root = root;
        this.card = card;
    }

    @Override
    @NonNull
    public AccountCardView getRoot() {
        return root;
    }

    @NonNull
    public static AccountCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater use it only for layout params; the
        // addView below does the attaching, and needs a non-null parent when attachToParent is
        // true.
        @NonNull View root = inflater.inflate(LayoutIds.accountCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountCardBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AccountCardView card = (AccountCardView) rootView;

        return new AccountCardBinding((AccountCardView) rootView, card);
    }
}
