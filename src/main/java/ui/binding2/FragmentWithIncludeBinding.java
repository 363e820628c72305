/*
 * Binds a layout whose root is a LinearLayout holding a FragmentContainerView and an included
 * sub-layout, and nests a ChatActionsBinding for the included part. bind first finds the
 * container, then finds the included view under ViewResIds.toolbar, and hands that subtree to
 * ChatActionsBinding.bind. A missing container or included view produces a NullPointerException
 * naming its id. Anything thrown inside ChatActionsBinding.bind passes out unchanged, because no
 * handler surrounds the call.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

public final class FragmentWithIncludeBinding implements ViewBinding {
    private final LinearLayout root;

    public final FragmentContainerView fragmentContainer;

    /**
     * Holds the nested binding rather than the raw view; that binding wraps the view found under
     * ViewResIds.toolbar.
     */
    public final ChatActionsBinding included;

    private FragmentWithIncludeBinding(LinearLayout root,
            FragmentContainerView fragmentContainer, ChatActionsBinding included) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.included = included;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentWithIncludeBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewResIds.contentContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ViewResIds.toolbar;
            // Kept uncast, since its type is checked, if at all, by ChatActionsBinding.bind.
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            // Runs only after the included view was found, so ChatActionsBinding.bind always
            // receives a non-null view.
            ChatActionsBinding binding_included = ChatActionsBinding.bind(included);

            return new FragmentWithIncludeBinding((LinearLayout) rootView, fragmentContainer,
                    binding_included);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Builds the tree with no parent and leaves it detached.
     */
    public static FragmentWithIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWithIncludeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // A true attachToRoot with a null root throws NullPointerException at addView.
        View view = inflater.inflate(LayoutIds.fragmentWithInclude, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
