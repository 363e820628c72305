/*
 * Binds a LinearLayout that holds a currency badge view and an amount text into typed fields. Only
 * bind is offered, so callers must already have the view tree. bind looks up both children and
 * throws, naming the missing ID, if either is absent.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import resources.ViewIds;
import ge.bog.designsystem.components.currencybadge.CurrencyBadgeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding holding a currency badge and an amount text.
 */
public final class CurrencyBadgeBinding implements ViewBinding {
    /**
     * Corresponding view for {@link LinearLayout}.
     */
    private final LinearLayout rootView;

    /**
     * Corresponding view for {@link CurrencyBadgeView}.
     */
    public final CurrencyBadgeView currencyBadge;

    /**
     * Corresponding view for {@link androidx.appcompat.widget.AppCompatTextView}.
     */
    public final AppCompatTextView amountText;

    private CurrencyBadgeBinding(final LinearLayout rootView, final CurrencyBadgeView currencyBadge, final AppCompatTextView amountText) {
        this.rootView = rootView;
        this.currencyBadge = currencyBadge;
        this.amountText = amountText;
    }

    /**
     * Binds the View with the corresponding resource IDs.
     */
    public static CurrencyBadgeBinding bind(final View rootView) {
        // If currency_badge is missing, the message names it. If it is found but amount_text is
        // not, fieldId has moved on and the message names amount_text.
        int fieldId = ViewIds.currency_badge;
        CurrencyBadgeView currencyBadge =
                ViewBindings.findChildViewById(rootView, fieldId);
        if (currencyBadge != null) {
            fieldId = ViewIds.amount_text;
            AppCompatTextView amountText =
                    ViewBindings.findChildViewById(rootView, fieldId);
            if (amountText != null) {
                // The root is cast to LinearLayout, so binding a view tree with another root type
                // throws ClassCastException.
                return new CurrencyBadgeBinding((LinearLayout) rootView, currencyBadge, amountText);
            }
        }
        String missingId = rootView.getResources().getResourceName(fieldId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
