/*
 * Binds a layout whose root is a CreditCardView; bind just casts that root, so card and getRoot
 * return the same view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ge.bog.designsystem.components.creditcard.CreditCardView;

import java.util.Objects;

import app.resources.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class CreditCardBinding implements ViewBinding {
    public final CreditCardView card;

    private final CreditCardView root;

    private CreditCardBinding(CreditCardView rootCardView, CreditCardView cardView) {
        this.root = rootCardView;
        this.card = cardView;
    }

    public static CreditCardBinding bind(View view) {
        // A null root fails here with the message rootView rather than inside the cast.
        Objects.requireNonNull(view, "rootView");
        CreditCardView creditCardView = (CreditCardView) view;
        return new CreditCardBinding(creditCardView, creditCardView);
    }

    public static CreditCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The card is inflated without attaching and added to the parent only when attachToParent
        // is true; in that case the parent must not be null.
        View inflate = layoutInflater.inflate(LayoutIds.item_credit_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    public CreditCardView getRoot() {
        return this.root;
    }
}
