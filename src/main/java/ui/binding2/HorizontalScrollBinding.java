/*
 * Binds a horizontally scrolling layout whose HorizontalScrollView root wraps a single required
 * LinearLayout that holds the content. The inflate method creates the view unattached, optionally
 * adds it to the parent, and then calls bind. The bind method looks up the content by id and
 * throws NullPointerException with the resource name when it is absent.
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
 * View binding for app.chat.di.LayoutIds#horizontalScroll.
 */
public final class HorizontalScrollBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView root;

  @NonNull
  public final LinearLayout content;

  private HorizontalScrollBinding(@NonNull HorizontalScrollView root, @NonNull LinearLayout content) {
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return root;
  }

  @NonNull
  public static HorizontalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent is only touched, and must be
    // non-null, when attachToParent is true.
    View root = inflater.inflate(LayoutIds.horizontalScroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalScrollBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be scrollContent when the error path runs.
    missingId: {
      id = ViewResIds.scrollContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a root that is not a HorizontalScrollView but has the
      // content child fails with ClassCastException.
      return new HorizontalScrollBinding((HorizontalScrollView) rootView, content);
    }
    // The exception message is the fixed prefix followed by the full resource name of
    // scrollContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
