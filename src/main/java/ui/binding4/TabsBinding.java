/*
 * Holds typed references to a linear layout holding a tabs view and a ViewPager2. inflate builds
 * it unattached and optionally adds it to the parent; bind finds both children by ID and throws
 * naming the first missing one.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import applications.R;
import ge.bog.designsystem.components.tabs.TabsView;

public final class TabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TabsView tabsView;

  @NonNull
  public final ViewPager2 viewPager;

  private TabsBinding(@NonNull LinearLayout rootView, @NonNull TabsView tabsView,
      @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.tabsView = tabsView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached here so bind always receives the bare root.
    View root = inflater.inflate(R.layout.tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the ID that failed; if only the pager is missing, id is R.id.viewPager
    // and the tabs lookup already succeeded.
    missingId: {
      id = R.id.tabsView;
      TabsView tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout.
      return new TabsBinding((LinearLayout) rootView, tabsView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
