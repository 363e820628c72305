/*
 * Binds a tab strip layout: a HorizontalScrollView root wrapping one required LinearLayout that
 * holds the tabs. The inflate method builds the view detached, attaches it on request and
 * delegates to bind. The bind method resolves that LinearLayout by the tabsContent id and fails
 * with a NullPointerException naming the id when it is missing.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

/**
 * View binding for app.chat.di.LayoutIds#horizontalTabs.
 */
public final class HorizontalTabsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView root;

  @NonNull
  public final LinearLayout content;

  private HorizontalTabsBinding(@NonNull HorizontalScrollView root,
      @NonNull LinearLayout content) {
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return root;
  }

  @NonNull
  public static HorizontalTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; only the addView call does, and only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.horizontalTabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalTabsBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the error path always reports tabsContent.
    missingId: {
      id = ViewResIds.tabsContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The content is found before the root is cast; a root of another class with a valid child
      // raises ClassCastException.
      return new HorizontalTabsBinding((HorizontalScrollView) rootView, content);
    }
    // The message joins the fixed prefix with the package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
