/*
 * Binds the currency_card layout, whose root is itself a CurrencyCardView, so no child lookup is
 * needed: inflate creates the view and bind wraps it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.currencycard.CurrencyCardView;

import resourceids.R;

public final class CurrencyCardBinding implements ViewBinding {
    @NonNull
    private final CurrencyCardView root;

    /**
     * Same object as root; bind passes the one view for both.
     */
    @NonNull
    public final CurrencyCardView currencyCard;

    private CurrencyCardBinding(@NonNull CurrencyCardView root,
            @NonNull CurrencyCardView currencyCard) {
        this.root = root;
        this.currencyCard = currencyCard;
    }

    @Override
    @NonNull
    public CurrencyCardView getRoot() {
        return root;
    }

    @NonNull
    public static CurrencyCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.currency_card, parent, false);
        // parent only shapes layout params during inflation, and the add happens here, so parent
        // must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrencyCardBinding bind(@NonNull View view) {
        // A null view throws here with the message rootView instead of producing a binding with
        // null fields.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new CurrencyCardBinding((CurrencyCardView) view, (CurrencyCardView) view);
    }
}
