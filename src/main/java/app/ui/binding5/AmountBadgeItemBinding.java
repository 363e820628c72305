/*
 * Holds typed references to the seven views of the amount-badge item layout: a ConstraintLayout
 * root plus a title, a hideable amount, a notification badge, an icon, a content LinearLayout and
 * a subtitle. Callers either create the layout through inflate, which then calls bind, or pass an
 * already inflated root straight to bind. bind resolves each child by its id in a fixed order and
 * builds the binding only when every one is found, so an instance always has all six public view
 * fields set.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.multipledots.HideableAmountView;
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView;

public final class AmountBadgeItemBinding implements ViewBinding {
    public final HideableAmountView amount;
    public final NotificationBadgeView badge;
    public final LinearLayout content;
    public final AppCompatImageView icon;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;
    private final ConstraintLayout root;

    private AmountBadgeItemBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, HideableAmountView hideableAmountView, NotificationBadgeView notificationBadgeView, AppCompatImageView appCompatImageView, LinearLayout linearLayout, AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.title = appCompatTextView;
        this.amount = hideableAmountView;
        this.badge = notificationBadgeView;
        this.icon = appCompatImageView;
        this.content = linearLayout;
        this.subtitle = appCompatTextView2;
    }

    /**
     * Looks up the children one at a time and goes one nesting level deeper after each success.
     * The first null lookup drops straight to the throw, so the ids after it are never searched.
     */
    public static AmountBadgeItemBinding bind(View view) {
        // i always holds the id of the lookup just attempted, so the single throw below names
        // whichever view was missing. For example, if title is found but amount is not, the
        // message names ViewIds.amount.
        int i = ViewIds.title;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = ViewIds.amount;
            HideableAmountView hideableAmountView = (HideableAmountView) ViewBindings.findChildViewById(view, i);
            if (hideableAmountView != null) {
                i = ViewIds.badge;
                NotificationBadgeView notificationBadgeView = (NotificationBadgeView) ViewBindings.findChildViewById(view, i);
                if (notificationBadgeView != null) {
                    i = ViewIds.icon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView != null) {
                        i = ViewIds.content;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = ViewIds.subtitle;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (appCompatTextView2 != null) {
                                // The root is cast to ConstraintLayout, so a root of any other
                                // type fails here with a ClassCastException even when every child
                                // exists.
                                return new AmountBadgeItemBinding((ConstraintLayout) view, appCompatTextView, hideableAmountView, notificationBadgeView, appCompatImageView, linearLayout, appCompatTextView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AmountBadgeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with the parent but attachToParent set to false lets the parent supply layout
        // params without adding the view to it.
        View inflate = layoutInflater.inflate(LayoutIds.amountBadgeItem, viewGroup, false);
        // The new view is added to the parent only when z is true. In that case the parent must
        // not be null, or addView fails.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
