/*
 * Binds a list section layout whose LinearLayout root holds a RecyclerView and a header text, both
 * required. The inflate method inflates the section unattached, attaches it on request and then
 * calls bind. The bind method finds the list first and the header second, and throws
 * NullPointerException naming whichever id it could not resolve.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

/**
 * View binding for app.chat.di.LayoutIds#recyclerTitle.
 */
public final class RecyclerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView headerText;

  private RecyclerTitleBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView headerText) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView when attachToParent is true, so parent must then be
    // non-null.
    View root = inflater.inflate(LayoutIds.recyclerTitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one error path for both lookups, with id holding the failed one.
    missingId: {
      // The RecyclerView is resolved through the itemsList id, not a recyclerView id.
      id = ViewResIds.itemsList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewResIds.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root cast comes after both lookups succeed, so a root of another class with both
      // children present fails with ClassCastException.
      return new RecyclerTitleBinding((LinearLayout) rootView, recyclerView, headerText);
    }
    // Example: if itemsList resolves but headerText does not, id equals headerText and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
