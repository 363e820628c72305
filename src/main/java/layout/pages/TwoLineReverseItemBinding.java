/*
 * Binds a layout whose root is a LinearLayout holding a title, an icon and a two-line reverse text
 * item. inflate builds the tree and calls bind. bind finds the title, then the icon, then the
 * item, and builds the holder only after all are found; a missing one makes it throw with that
 * view's resource name. The root fills both getRoot() and container, so the two name the same
 * LinearLayout.
 */
package layout.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import res.LayoutIds;
import res.ViewIds;
import ge.bog.designsystem.components.list.TwoLineReverseTextItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoLineReverseItemBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatTextView title;
    public final AppCompatImageView icon;
    public final LinearLayout container;
    public final TwoLineReverseTextItem item;

    private TwoLineReverseItemBinding(
        LinearLayout root,
        AppCompatTextView title,
        AppCompatImageView icon,
        LinearLayout container,
        TwoLineReverseTextItem item
    ) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.container = container;
        this.item = item;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TwoLineReverseItemBinding inflate(
              LayoutInflater inflater,
              ViewGroup parent,
              boolean attachToParent
    ) {
        // The view is inflated unattached so the parent's layout params apply; addView attaches it
        // only when attachToParent is true.
        final View root = inflater.inflate(LayoutIds.twoLineReverseItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoLineReverseItemBinding bind(
              View rootView
    ) {
        // Each lookup stores its id here first, so the throw names the first missing view. For
        // example, with title and icon found but no item, the message names ViewIds.item.
        int id;
titleJump:     {
            id = ViewIds.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break titleJump;
            }

iconJump:     {
            id = ViewIds.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break iconJump;
            }

            // The root needs no lookup; the cast sits between the icon and item lookups, so a
            // wrong root type throws ClassCastException before the item is searched.
            LinearLayout container = (LinearLayout) rootView;

itemJump:     {
            id = ViewIds.item;
            TwoLineReverseTextItem item = (TwoLineReverseTextItem) ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break itemJump;
            }

            return new TwoLineReverseItemBinding(
                container,
                title,
                icon,
                container,
                item
            );

            }
        }
        }
        // Reached only through a break, with id holding the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
