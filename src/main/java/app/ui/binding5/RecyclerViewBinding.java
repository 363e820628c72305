/*
 * Binds a layout whose only view is a RecyclerView, exposing it both as the root and as the list
 * field.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private RecyclerViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the RecyclerView itself; addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.recyclerViewList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RecyclerViewBinding.bind(root);
  }

  @NonNull
  public static RecyclerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed: list is the root cast to RecyclerView, so both fields hold the same
    // object, and a root of any other type throws ClassCastException.
    RecyclerView list = (RecyclerView) rootView;
    return new RecyclerViewBinding((RecyclerView) rootView, list);
  }
}
