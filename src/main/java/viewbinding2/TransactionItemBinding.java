/*
 * Binds the transaction_item layout: a LinearLayout holding a reverse two-line text item, an
 * included icon layout, an image view and a three-line text item. inflate builds the tree
 * unattached and passes it to bind. bind resolves the views by id in order, binds the icon include
 * through PlainViewBinding, and throws, naming the first missing id.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.shimmer.PlainViewBinding;

import ge.bog.designsystem.components.list.ThreeLineTextItem;
import ge.bog.designsystem.components.list.TwoLineReverseTextItem;

import res.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TransactionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TwoLineReverseTextItem reverseTextItem;

    /**
     * Nested binding for the include found under icon_layout; iconView is a separate view found
     * under icon_view.
     */
    @NonNull
    public final PlainViewBinding iconBinding;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ThreeLineTextItem threeLineItem;

    private TransactionItemBinding(@NonNull LinearLayout rootView,
                                   @NonNull TwoLineReverseTextItem reverseTextItem,
                                   @NonNull PlainViewBinding iconBinding,
                                   @NonNull AppCompatImageView iconView,
                                   @NonNull ThreeLineTextItem threeLineItem) {
        this.root = rootView;
        this.reverseTextItem = reverseTextItem;
        this.iconBinding = iconBinding;
        this.iconView = iconView;
        this.threeLineItem = threeLineItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only provides layout params at inflation; with attachToParent true it must be
        // non-null.
        View root = inflater.inflate(R.layout.transaction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.reverse_text_item;
            TwoLineReverseTextItem reverseTextItem = ViewBindings.findChildViewById(rootView, id);
            if (reverseTextItem == null) {
                break missingId;
            }

            id = R.id.icon_layout;
            View iconBinding = ViewBindings.findChildViewById(rootView, id);
            if (iconBinding == null) {
                break missingId;
            }
            // The include is bound as soon as it is found, so failures inside
            // PlainViewBinding.bind come before icon_view and three_line_item are checked.
            PlainViewBinding binding = PlainViewBinding.bind(iconBinding);

            id = R.id.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.three_line_item;
            ThreeLineTextItem threeLineItem = ViewBindings.findChildViewById(rootView, id);
            if (threeLineItem == null) {
                break missingId;
            }

            // Every lookup succeeded; the root must be a LinearLayout for this cast.
            return new TransactionItemBinding((LinearLayout) rootView, reverseTextItem, binding,
                    iconView, threeLineItem);
        }
        // If only three_line_item is absent, id is R.id.three_line_item and the message ends with
        // that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
