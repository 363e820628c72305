/*
 * Wraps a layout whose root is a LayerView holding one ActionCardView, so callers reach the card
 * through a typed field instead of a lookup. inflate builds the layout and hands the new root to
 * bind, which either returns the binding or throws naming the id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.actioncard.ActionCardView;
import ge.bog.designsystem.components.layersandshadows.LayerView;

import ms.LayoutIds;
import ms.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActionCardBinding implements ViewBinding {
    @NonNull
    private final LayerView rootView;

    @NonNull
    public final ActionCardView actionCard;

    private ActionCardBinding(@NonNull LayerView rootView, @NonNull ActionCardView actionCard) {
        this.rootView = rootView;
        this.actionCard = actionCard;
    }

    @Override
    @NonNull
    public LayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {

        // The parent is passed only so the inflater can give the root layout params that suit it.
        // Attaching is done by hand below, so a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(LayoutIds.action_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.actionCard;
            ActionCardView actionCard = ViewBindings.findChildViewById(rootView, id);
            if (actionCard == null) {
                break missingId;
            }

            return new ActionCardBinding((LayerView) rootView, actionCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
