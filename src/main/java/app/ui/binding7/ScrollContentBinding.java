/*
 * Binds a layout rooted at a NestedScrollView that must contain a header view, a title text, a
 * content LinearLayout, a subtitle text and a caption text. inflate builds the tree from
 * LayoutIds.scrollContent and hands it to bind. bind checks the five children one after another
 * and either returns a binding that holds all of them or throws a NullPointerException naming the
 * first one not found.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import res.ViewIds;

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView_;

    public final View headerView;
    public final AppCompatTextView titleText;
    public final LinearLayout contentLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView captionText;
    public final NestedScrollView innerScrollView;

    private ScrollContentBinding(
            @NonNull NestedScrollView rootView,
            View headerView,
            AppCompatTextView titleText,
            LinearLayout contentLayout,
            AppCompatTextView subtitleText,
            AppCompatTextView captionText,
            NestedScrollView nestedScrollView
    ) {
        this.rootView_ = rootView;
        this.headerView = headerView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.innerScrollView = nestedScrollView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView_;
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View view) {
        // id always holds the ID currently being looked up, so the first lookup that fails is the
        // one named in the exception. For example, with the title present but contentLayout
        // absent, the message names ViewIds.contentLayout.
        int id = ViewIds.headerView;
        View headerLabel = ViewBindings.findChildViewById(view, id);
        if (headerLabel != null) {
            id = ViewIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ViewIds.contentLayout;
                LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = ViewIds.subtitleText;
                    AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = ViewIds.captionText;
                        AppCompatTextView captionText = ViewBindings.findChildViewById(view, id);
                        if (captionText != null) {
                            // The root is stored twice, as the value returned by getRoot and as
                            // innerScrollView. Both fields refer to this same object, not to a
                            // scroll view found by ID, and the cast fails if the root is not a
                            // NestedScrollView.
                            NestedScrollView scrollView = (NestedScrollView) view;
                            return new ScrollContentBinding(scrollView, headerLabel,
                                    titleText, contentLayout, subtitleText, captionText, scrollView
                            );
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message. It throws
        // Resources.NotFoundException itself if these resources do not know the ID.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attach) {
        // The root is inflated unattached and then added to parent only when attach is true, so
        // the binding always wraps the inflated root rather than parent.
        View root = inflater.inflate(LayoutIds.scrollContent, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
