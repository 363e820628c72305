/*
 * Binds the card_stack layout to typed references. bind looks up five children in order: the badge
 * container, its title text, then the top, middle and bottom images. It builds the binding only
 * when all five exist; the first missing one aborts with an exception naming its id. inflate
 * builds the tree unattached so that bind receives the ConstraintLayout root itself.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;

/**
 * Binds the card stack layout: three stacked card images and a badge container holding the
 * "+N" count of the cards not shown. CardStack moves the badge and images between its sides with
 * constraints, so the root is a ConstraintLayout.
 */
public final class CardStackBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout badgeContainer;

    public final AppCompatTextView titleText;

    public final AppCompatImageView topImage;

    public final AppCompatImageView middleImage;

    public final AppCompatImageView bottomImage;

    private CardStackBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout badgeContainer,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView topImage,
            @NonNull AppCompatImageView middleImage, @NonNull AppCompatImageView bottomImage) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.titleText = titleText;
        this.topImage = topImage;
        this.middleImage = middleImage;
        this.bottomImage = bottomImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardStackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets it supply layout params, while attachToRoot false keeps the
        // returned view the layout's root, which bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.card_stack, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardStackBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so a break carries the id that failed. For example, in a
        // layout lacking the middle image the first three checks pass, the exception names
        // cardStackMiddleImage, and the bottom image is never searched.
        missingId: {
            id = R.id.cardStackBadgeContainer;
            FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            id = R.id.cardStackTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cardStackTopImage;
            AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.cardStackMiddleImage;
            AppCompatImageView middleImage = ViewBindings.findChildViewById(rootView, id);
            if (middleImage == null) {
                break missingId;
            }

            id = R.id.cardStackBottomImage;
            AppCompatImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomImage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new CardStackBinding((ConstraintLayout) rootView, badgeContainer, titleText, topImage,
                    middleImage, bottomImage);
        }
        // getResourceName turns the int id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
