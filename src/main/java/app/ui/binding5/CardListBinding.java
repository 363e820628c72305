/*
 * Binds a card-list layout whose root is a design-system LayerView. The layout holds fifteen
 * required children: title and subtitle texts, a card stack, a checkbox, a radio button, a
 * constraint layout, two recycler lists, three image views, three frames and a divider. inflate
 * builds the tree and passes it to bind. bind walks the children in a fixed nesting order and
 * constructs the binding only at the innermost level, when every lookup has succeeded. A single
 * missing child aborts the whole binding with a NullPointerException that names its ID.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.dashboardaccountcard.cardstack.CardStack;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.radiobutton.RadioButtonView;

public final class CardListBinding implements ViewBinding {
    /**
     * Typed as LayerView because bind casts the inflated root to that class. getRoot() therefore
     * returns the design-system layer rather than a generic ViewGroup.
     */
    @NonNull
    private final LayerView rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final CardStack stack;

    @NonNull
    public final CheckboxView checkbox;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    /**
     * Filled from ViewIds.secondaryList, a different ID from ViewIds.cardList, so the two
     * RecyclerView fields never point at the same view.
     */
    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RadioButtonView radioButton;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView subtitle;

    private CardListBinding(
            @NonNull LayerView rootView,
            @NonNull TextView title,
            @NonNull CardStack stack,
            @NonNull CheckboxView checkbox,
            @NonNull ConstraintLayout layout,
            @NonNull RecyclerView list,
            @NonNull AppCompatImageView icon,
            @NonNull ImageView image,
            @NonNull AppCompatImageView badge,
            @NonNull FrameLayout firstFrame,
            @NonNull FrameLayout secondFrame,
            @NonNull FrameLayout thirdFrame,
            @NonNull RecyclerView secondList,
            @NonNull RadioButtonView radioButton,
            @NonNull View divider,
            @NonNull AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.stack = stack;
        this.checkbox = checkbox;
        this.layout = layout;
        this.list = list;
        this.icon = icon;
        this.image = image;
        this.badge = badge;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.secondList = secondList;
        this.radioButton = radioButton;
        this.divider = divider;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // LayoutIds.cardList names the layout resource, while ViewIds.cardList, used in bind,
        // names a view inside it. They are separate constants with separate roles.
        View root = inflater.inflate(LayoutIds.cardList, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListBinding bind(@NonNull View root) {
        // The search order runs title, stack, checkbox, layout, list, icon, image, badge, the
        // three frames, secondList, radioButton, divider and subtitle. Only the first gap in that
        // order is ever reported.
        int id;
        missingId: {
            // Each assignment to id happens before its lookup, so the value left behind on failure
            // always names the view that was missing.
            id = ViewIds.cardTitle;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = ViewIds.cardStack;
                CardStack stack = ViewBindings.findChildViewById(root, id);
                if (stack != null) {
                    id = ViewIds.checkbox;
                    CheckboxView checkbox = ViewBindings.findChildViewById(root, id);
                    if (checkbox != null) {
                        id = ViewIds.cardLayout;
                        // The result is a ConstraintLayout nested inside the root and is separate
                        // from the root itself, which bind casts to LayerView.
                        ConstraintLayout layout = ViewBindings.findChildViewById(root, id);
                        if (layout != null) {
                            id = ViewIds.cardList;
                            RecyclerView list = ViewBindings.findChildViewById(root, id);
                            if (list != null) {
                                id = ViewIds.cardIcon;
                                AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
                                if (icon != null) {
                                    id = ViewIds.cardImage;
                                    ImageView image = ViewBindings.findChildViewById(root, id);
                                    if (image != null) {
                                        id = ViewIds.cardBadge;
                                        AppCompatImageView badge = ViewBindings.findChildViewById(root, id);
                                        if (badge != null) {
                                            // The three frame lookups use three distinct IDs, so
                                            // each FrameLayout field gets its own view. If the
                                            // second frame is missing, id is ViewIds.secondFrame
                                            // and the third frame is never searched.
                                            id = ViewIds.firstFrame;
                                            FrameLayout firstFrame = ViewBindings.findChildViewById(root, id);
                                            if (firstFrame != null) {
                                                id = ViewIds.secondFrame;
                                                FrameLayout secondFrame = ViewBindings.findChildViewById(root, id);
                                                if (secondFrame != null) {
                                                    id = ViewIds.thirdFrame;
                                                    FrameLayout thirdFrame = ViewBindings.findChildViewById(root, id);
                                                    if (thirdFrame != null) {
                                                        id = ViewIds.secondaryList;
                                                        RecyclerView secondList = ViewBindings.findChildViewById(root, id);
                                                        if (secondList != null) {
                                                            id = ViewIds.radioButton;
                                                            RadioButtonView radioButton = ViewBindings.findChildViewById(root, id);
                                                            if (radioButton != null) {
                                                                id = ViewIds.cardDivider;
                                                                // Kept as a plain View, so any view class placed
                                                                // under ViewIds.cardDivider satisfies this lookup.
                                                                View divider = ViewBindings.findChildViewById(root, id);
                                                                if (divider != null) {
                                                                    id = ViewIds.cardSubtitle;
                                                                    AppCompatTextView subtitle = ViewBindings.findChildViewById(root, id);
                                                                    if (subtitle != null) {
                                                                        // The arguments follow the constructor's parameter
                                                                        // order exactly. The two RecyclerViews and the two
                                                                        // AppCompatImageViews share a type, so swapping
                                                                        // either pair here would still compile and silently
                                                                        // mislabel the fields.
                                                                        return new CardListBinding((LayerView) root, title, stack, checkbox, layout, list, icon, image, badge, firstFrame, secondFrame, thirdFrame, secondList, radioButton, divider, subtitle);
                                                                    }
                                                                    // Only this innermost level has an explicit break.
                                                                    // At every outer level the if simply ends when its
                                                                    // view is null, and falling off the end of the
                                                                    // labeled block reaches the same throw. Both exits
                                                                    // behave alike, and id still holds the failing
                                                                    // lookup. For example, if the checkbox is absent, id
                                                                    // is ViewIds.checkbox and the message names that
                                                                    // resource.
                                                                    break missingId;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after some lookup returned null, since the single success path
        // returns inside the block.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
