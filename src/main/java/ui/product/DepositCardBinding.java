/*
 * Wraps the deposit card layout, whose root is the DepositCardView itself. bind null-checks and
 * casts the root, and inflate inflates the layout before calling bind.
 */
package ui.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.productcards.DepositCardView;

import productresources.ProductLayoutIds;

/**
 * ViewBinding implementation for the deposit card layout.
 */
public final class DepositCardBinding implements ViewBinding {
    private final DepositCardView rootView;

    /**
     * Refers to the same view as rootView, since the layout's only view is its root.
     */
    public final DepositCardView depositCard;

    private DepositCardBinding(
            DepositCardView rootView,
            DepositCardView depositCard
    ) {
        this.rootView = rootView;
        this.depositCard = depositCard;
    }

    @Override
    public DepositCardView getRoot() {
        return rootView;
    }

    public static DepositCardBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a DepositCardView throws ClassCastException.
        DepositCardView view = (DepositCardView) rootView;
        return new DepositCardBinding(view, view);
    }

    public static DepositCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation ignores attachToParent and attaches manually below, so parent must be non-null
        // if attachToParent is true.
        View root = inflater.inflate(ProductLayoutIds.depositCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
