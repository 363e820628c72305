/*
 * Binds the swipe_list_linear_layout layout: a LinearLayout root with a page description include,
 * a button, a badge layout, a date filter, a title text, a RecyclerView, a skeleton loader and a
 * SwipeRefreshLayout. inflate creates the tree unattached, adds it to the parent on request and
 * passes it to bind. bind looks each view up by id, binds the include through
 * PageDescriptionViewBinding, and stops at the first id it cannot resolve.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.shimmer.PageDescriptionViewBinding;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.datefilter.DateFilterView;
import ge.bog.designsystem.components.notificationbadges.BadgeRelativeLayout;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import res.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.swipe_list_linear_layout; all eight views must exist, checked in field order.
 */
public final class SwipeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Holds the nested binding for the include whose id is page_description, not the include's own
     * View.
     */
    @NonNull
    public final PageDescriptionViewBinding summaryBinding;

    @NonNull
    public final Button button;

    @NonNull
    public final BadgeRelativeLayout badgeLayout;

    @NonNull
    public final DateFilterView dateFilter;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Found under list_recycler_view, and skeletonLoader under list_skeleton_loader; the field
     * names differ from these ids.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SkeletonLoaderView skeletonLoader;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private SwipeListBinding(@NonNull LinearLayout rootView,
                             @NonNull PageDescriptionViewBinding summaryBinding,
                             @NonNull Button button,
                             @NonNull BadgeRelativeLayout badgeLayout,
                             @NonNull DateFilterView dateFilter,
                             @NonNull AppCompatTextView titleText,
                             @NonNull RecyclerView recyclerView,
                             @NonNull SkeletonLoaderView skeletonLoader,
                             @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = rootView;
        this.summaryBinding = summaryBinding;
        this.button = button;
        this.badgeLayout = badgeLayout;
        this.dateFilter = dateFilter;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.skeletonLoader = skeletonLoader;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation; attachToParent
        // true requires it to be non-null for addView.
        View root = inflater.inflate(R.layout.swipe_list_linear_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeListBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so the error path after the block knows which lookup
        // failed.
        int id;
        missingId: {
            id = R.id.page_description;
            View summaryBinding = ViewBindings.findChildViewById(rootView, id);
            if (summaryBinding == null) {
                break missingId;
            }
            // The include is bound before button is searched for, so problems inside the page
            // description surface first.
            PageDescriptionViewBinding binding = PageDescriptionViewBinding.bind(summaryBinding);

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.badge_layout;
            BadgeRelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = R.id.date_filter;
            DateFilterView dateFilter = ViewBindings.findChildViewById(rootView, id);
            if (dateFilter == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.list_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.list_skeleton_loader;
            SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLoader == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Arguments follow field order; the root must be a LinearLayout for the cast to pass.
            return new SwipeListBinding((LinearLayout) rootView, binding, button, badgeLayout,
                    dateFilter, titleText, recyclerView, skeletonLoader, refreshLayout);
        }
        // For example, a layout lacking date_filter breaks out with id equal to R.id.date_filter,
        // and the message ends in its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
