/*
 * Holds typed references to a list page layout whose root is a LinearLayoutCompat, with a title, a
 * RecyclerView, a single-line text row and a button. inflate builds the tree from
 * LayoutIds.listPage and hands it to bind. bind checks the four children in turn and then builds
 * the holder. The first id that is not found becomes a NullPointerException naming that resource.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.list.SingleLineSmallTextLinearView;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;

public final class ListPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Filled from the id listButton, not button.
   */
  @NonNull
  public final FixedButtonView button;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SingleLineSmallTextLinearView singleLineText;

  @NonNull
  public final AppCompatTextView title;

  private ListPageBinding(@NonNull LinearLayoutCompat rootView, @NonNull FixedButtonView button,
      @NonNull RecyclerView list, @NonNull SingleLineSmallTextLinearView singleLineText,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.list = list;
    this.singleLineText = singleLineText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when attachToParent is true, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.listPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // Lookups go title, list, singleLineText, listButton. If several views are absent, the
      // message names the earliest one in this order.
      id = ResourceIdGroupFive.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.singleLineText;
      SingleLineSmallTextLinearView singleLineText = ViewBindings.findChildViewById(rootView, id);
      if (singleLineText == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.listButton;
      FixedButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new ListPageBinding((LinearLayoutCompat) rootView, button, list, singleLineText,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
