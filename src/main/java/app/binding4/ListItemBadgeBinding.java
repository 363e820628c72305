/*
 * Binds the list_item_badge layout, whose root is a ListItem, exposing a CurrencyBadgeView and a
 * SingleLineTextItem found by id. inflate creates the tree, optionally attaches it and then calls
 * bind. bind checks currency_badge before single_line_text and throws on the first one missing;
 * otherwise the private constructor stores all three views.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.currencybadge.CurrencyBadgeView;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;

import resourceids.R;

public final class ListItemBadgeBinding implements ViewBinding {
    @NonNull
    private final ListItem root;

    @NonNull
    public final CurrencyBadgeView currencyBadge;

    @NonNull
    public final SingleLineTextItem singleLineText;

    private ListItemBadgeBinding(@NonNull ListItem root,
            @NonNull CurrencyBadgeView currencyBadge,
            @NonNull SingleLineTextItem singleLineText) {
        this.root = root;
        this.currencyBadge = currencyBadge;
        this.singleLineText = singleLineText;
    }

    @Override
    @NonNull
    public ListItem getRoot() {
        return root;
    }

    @NonNull
    public static ListItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the root detached while parent still shapes its
        // layout params; attaching is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBadgeBinding bind(@NonNull View view) {
        int id;
        CurrencyBadgeView currencyBadge;
        SingleLineTextItem singleLineText;
        // A break leaves id set to whichever lookup failed; if currency_badge is missing,
        // single_line_text is never looked up and cannot appear in the message.
        missingId: {
            id = R.id.currency_badge;
            currencyBadge = ViewBindings.findChildViewById(view, id);
            if (currencyBadge == null) {
                break missingId;
            }

            id = R.id.single_line_text;
            singleLineText = ViewBindings.findChildViewById(view, id);
            if (singleLineText == null) {
                break missingId;
            }

            // The root is cast to ListItem only after both children are found, so a wrong root
            // type surfaces as ClassCastException, not as the missing-view error.
            return new ListItemBadgeBinding((ListItem) view, currencyBadge, singleLineText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
