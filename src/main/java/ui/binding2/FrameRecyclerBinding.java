/*
 * Binds a layout whose LinearLayout root holds a FrameLayout and a RecyclerView, both required.
 * The inflate method creates the view detached, attaches it when asked, and passes it to bind. The
 * bind method looks up the frame first and the recycler second, and throws NullPointerException
 * naming whichever id it could not resolve.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

/**
 * View binding for app.chat.di.LayoutIds#frameRecycler.
 */
public final class FrameRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recyclerView;

  private FrameRecyclerBinding(@NonNull LinearLayout root, @NonNull FrameLayout frame,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.frame = frame;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; addView below attaches it only when attachToParent is true,
    // in which case parent must not be null.
    View root = inflater.inflate(LayoutIds.frameRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes each null lookup to one error path, and id keeps the id that
    // failed.
    missingId: {
      id = ViewResIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // If the frame is missing, this lookup never runs, so the error names the frame id even when
      // the recycler is missing too.
      id = ViewResIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root that is not a LinearLayout raises
      // ClassCastException only once both children are found.
      return new FrameRecyclerBinding((LinearLayout) rootView, frame, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
