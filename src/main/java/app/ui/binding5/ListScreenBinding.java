/*
 * Collects the fourteen child views of the list screen layout into one object: a list, several
 * layouts and frames, the design-system badge, feedback, page-state and button-list views, texts,
 * a divider and an action button. inflate adds the layout's views directly to parent and binds on
 * parent, so parent is the root. bind resolves each ID in a fixed order, and the first one it
 * cannot find aborts the whole binding with a NullPointerException carrying that ID's resource
 * name; it never returns a partial binding.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.buttonlist.ButtonListView;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.feedback.Feedback;
import ge.bog.designsystem.components.infobadge.InfoBadgeView;
import ge.bog.designsystem.components.pagestate.PageState;

public final class ListScreenBinding implements ViewBinding {

    /**
     * In the inflate path this is the caller's parent, so getRoot returns a view whose other
     * children this binding does not track.
     */
    private final View rootView;
    public final RecyclerView recyclerView;
    /**
     * Filled from ViewIds.container, the same ID constant that SearchBarBinding reads as a
     * LinearLayout; here it must resolve to a ConstraintLayout.
     */
    public final ConstraintLayout contentLayout;
    public final LinearLayout headerLayout;
    public final ImageView avatarImage;
    public final FrameLayout contentFrame;
    public final InfoBadgeView badgeView;
    public final Feedback feedbackView;
    public final PageState pageState;
    public final ButtonListView buttonList;
    public final AppCompatTextView titleText;
    /**
     * Typed as plain View, so this ID may point at any view class.
     */
    public final View divider;
    public final AppCompatTextView subtitleText;
    public final Button actionButton;
    public final AppCompatTextView footerText;

    /**
     * Private; bind is the only way in, and it reaches this call only after all fourteen lookups
     * have returned a view.
     */
    private ListScreenBinding(View rootView,
                              RecyclerView recyclerView,
                              ConstraintLayout contentLayout,
                              LinearLayout headerLayout,
                              ImageView avatarImage,
                              FrameLayout contentFrame,
                              InfoBadgeView badgeView,
                              Feedback feedbackView,
                              PageState pageState,
                              ButtonListView buttonList,
                              AppCompatTextView titleText,
                              View divider,
                              AppCompatTextView subtitleText,
                              Button actionButton,
                              AppCompatTextView footerText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.contentFrame = contentFrame;
        this.badgeView = badgeView;
        this.feedbackView = feedbackView;
        this.pageState = pageState;
        this.buttonList = buttonList;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Searches the subtrees of rootView's children, so if rootView is not a ViewGroup every lookup
     * returns null and the first check, for the recycler view, throws.
     */
    public static ListScreenBinding bind(View rootView) {
        // Each found view is cast to its declared type as it is assigned, so a view with the right
        // ID but a different class throws ClassCastException rather than yielding null.
        int id = ViewIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.container;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.headerLayout;
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.avatarImage;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.contentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.badgeView;
        InfoBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
        if (badgeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.feedbackView;
        Feedback feedbackView = ViewBindings.findChildViewById(rootView, id);
        if (feedbackView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.pageState;
        PageState pageState = ViewBindings.findChildViewById(rootView, id);
        if (pageState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.buttonList;
        ButtonListView buttonList = ViewBindings.findChildViewById(rootView, id);
        if (buttonList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The title, divider and subtitle are read from screen-prefixed ID constants, not the
        // titleText, divider and subtitleText constants that ActionRowBinding uses.
        id = ViewIds.screenTitleText;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.screenDivider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.screenSubtitleText;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // actionButton must be of the design-system Button class imported here, or a subclass of
        // it.
        id = ViewIds.actionButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.footerText;
        AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Fourteen views are passed by position after the root; three of them are
        // AppCompatTextViews, so swapping titleText, subtitleText and footerText would compile
        // unnoticed. Keep this list aligned with the constructor.
        return new ListScreenBinding(rootView, recyclerView, contentLayout, headerLayout, avatarImage, contentFrame, badgeView, feedbackView, pageState, buttonList, titleText, divider, subtitleText, actionButton, footerText);
    }

    /**
     * Inflates with parent as the attach target, so the new views become parent's children and
     * bind(parent) then searches parent; a view already in parent that carries one of these IDs
     * could be found ahead of the new one.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(LayoutIds.listScreen, parent);
        return bind(parent);
    }
}
