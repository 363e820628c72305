/*
 * Wraps the account-card layout, whose root view is itself the AccountCardView, so `rootView` and
 * `card` are the same object. `inflate` builds the view and passes it to `bind`, which only checks
 * for null and casts; there is no child lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.productcards.AccountCardView;

import res.LayoutResources;

public final class AccountCardBinding implements ViewBinding {
    @NonNull
    private final AccountCardView rootView;

    @NonNull
    public final AccountCardView card;

    private AccountCardBinding(@NonNull AccountCardView rootView, @NonNull AccountCardView card) {
        this.rootView = rootView;
        this.card = card;
    }

    @Override
    @NonNull
    public AccountCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it. The view
        // is attached by hand below. With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(LayoutResources.accountCard, parent, false);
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
        // If the layout root is not an AccountCardView, this cast throws ClassCastException.
        AccountCardView card = (AccountCardView) rootView;
        return new AccountCardBinding((AccountCardView) rootView, card);
    }
}
