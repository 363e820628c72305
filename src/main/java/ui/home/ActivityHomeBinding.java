/*
 * View binding for the home activity layout. It inflates the layout, then looks up the navigation
 * menu, the toast container and the view pager by id and keeps them in public final fields. bind
 * checks each child in turn and throws on the first one missing, so every binding it returns holds
 * all three views.
 */
package ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import ge.bog.businessbank.R;
import ge.bog.businessbank.toast.ToastNotificationContainerView;
import ge.bog.designsystem.components.navigation.NavigationMenuView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHomeBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final NavigationMenuView navigationMenu;

    public final ToastNotificationContainerView toastContainer;

    public final ViewPager2 viewPager;

    private ActivityHomeBinding(
            ConstraintLayout root,
            NavigationMenuView navigationMenu,
            ToastNotificationContainerView toastContainer,
            ViewPager2 viewPager) {
        this.root = root;
        this.navigationMenu = navigationMenu;
        this.toastContainer = toastContainer;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached.
        return inflateWithParent(inflater, null, false);
    }

    public static ActivityHomeBinding inflateWithParent(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds the root only on request. parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHomeBinding bind(View rootView) {
        // Holds the id of the child looked up last, reported if it is missing.
        int id = R.id.navigationMenu;
        NavigationMenuView navigationMenu =
                (NavigationMenuView) ViewBindings.findChildViewById(rootView, R.id.navigationMenu);
        if (navigationMenu != null) {
            // id advances before each lookup. If the toast container is absent, for example, the
            // error names toast_notification_container rather than the menu.
            id = R.id.toast_notification_container;
            ToastNotificationContainerView toastContainer =
                    (ToastNotificationContainerView) ViewBindings.findChildViewById(rootView,
                            R.id.toast_notification_container);
            if (toastContainer != null) {
                id = R.id.viewPager;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                if (viewPager != null) {
                    // The root view itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new ActivityHomeBinding((ConstraintLayout) rootView, navigationMenu,
                            toastContainer, viewPager);
                }
            }
        }
        // Reached only after a lookup returned null; the resource name of the last id tried goes
        // into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
