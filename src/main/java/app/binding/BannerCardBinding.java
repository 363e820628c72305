/*
 * Binds the banner card layout, a FrameLayout root holding one BannerCard child, to typed fields.
 * The inflate method always ends in bind, and bind can also take a root that is already inflated;
 * the BannerCard child must be present or bind fails at once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ge.bog.designsystem.components.bannercard.BannerCard;

import resourceids.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerCardBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final BannerCard bannerCard;

    private BannerCardBinding(FrameLayout rootView, BannerCard bannerCard) {
        this.rootView = rootView;
        this.bannerCard = bannerCard;
    }

    /**
     * Finds the child by resource ID. If it is missing, bind throws NullPointerException with the
     * resource name. A root that is not a FrameLayout fails the cast only after the child is
     * found.
     */
    public static BannerCardBinding bind(View rootView) {
        int id = R.id.bannerCard;
        BannerCard bannerCard = (BannerCard)ViewBindings.findChildViewById(rootView, id);
        if (bannerCard == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new BannerCardBinding((FrameLayout)rootView, bannerCard);
        }
    }

    public static BannerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then adds the view by hand only when attachToParent is true, so a
        // null parent with true throws at addView.
        View root = inflater.inflate(R.layout.banner_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
