/*
 * Binds a pager layout whose root is a LinearLayout, with a FrameLayout host and a ViewPager2. The
 * content field is the root itself, cast before any lookup. The host and the pager are then found
 * by id, and the first missing one is reported in a NullPointerException. inflate creates the
 * tree, attaches it if asked, and binds it.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

public final class ViewPagerBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * The same instance as root, exposed under a second name.
     */
    public final LinearLayout content;

    public final FrameLayout fragmentHost;

    public final ViewPager2 pager;

    private ViewPagerBinding(LinearLayout root, LinearLayout content, FrameLayout fragmentHost,
            ViewPager2 pager) {
        this.root = root;
        this.content = content;
        this.fragmentHost = fragmentHost;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewPagerBinding bind(View rootView) {
        int id;
        missingId: {
            // This cast runs before id is first assigned; that compiles because every break
            // follows an assignment. A root that is not a LinearLayout throws ClassCastException
            // here, with no missing-view message.
            LinearLayout content = (LinearLayout) rootView;

            id = ViewResIds.frameContainer;
            // Found under ViewResIds.frameContainer even though the field is named fragmentHost.
            FrameLayout fragmentHost = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentHost == null) {
                break missingId;
            }

            id = ViewResIds.pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new ViewPagerBinding((LinearLayout) rootView, content, fragmentHost, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root must be non-null when attachToRoot is true, since the view is added to it by hand.
        View view = inflater.inflate(LayoutIds.viewPager, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
