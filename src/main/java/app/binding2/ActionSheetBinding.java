/*
 * Connects the nomination sheet layout to code: inflate builds the view tree and hands its root to
 * bind, which looks up each required child by id in a fixed order and wraps them, with the root,
 * in one holder of final fields. The empty page is an included layout, so it is found by its
 * include id and then bound by PageDescriptionViewBinding, which gives access to its own children.
 * Callers read the public fields, and getRoot returns the root, which must be a
 * SkeletonLoaderView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.businessbank.R;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.search.SearchView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

/**
 * Binding for R.layout.nomination_action_sheet, the content of the nomination templates sheet: a
 * search field, the templates list under its subtitle, the "use my own nomination" button and the
 * empty page, all inside a skeleton loader.
 */
public final class ActionSheetBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final PageDescriptionViewBinding emptyPage;

  @NonNull
  public final RecyclerView nominationsRecyclerView;

  @NonNull
  public final TextView nominationsSubTitle;

  @NonNull
  public final SearchView searchInput;

  @NonNull
  public final Button useCustomNominationButton;

  private ActionSheetBinding(@NonNull SkeletonLoaderView rootView,
      @NonNull PageDescriptionViewBinding emptyPage, @NonNull RecyclerView nominationsRecyclerView,
      @NonNull TextView nominationsSubTitle, @NonNull SearchView searchInput,
      @NonNull Button useCustomNominationButton) {
    this.rootView = rootView;
    this.emptyPage = emptyPage;
    this.nominationsRecyclerView = nominationsRecyclerView;
    this.nominationsSubTitle = nominationsSubTitle;
    this.searchInput = searchInput;
    this.useCustomNominationButton = useCustomNominationButton;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still gives the root layout params
    // generated by parent, while the attachToParent flag decides whether it is added.
    View root = inflater.inflate(R.layout.nomination_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break out of this block leaves the
    // missing child's id for the message below.
    missingId: {
      id = R.id.nominationsEmptyPage;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // The view found under the include id is the root of the included layout, and its children
      // are reached only through this nested binding.
      PageDescriptionViewBinding binding_emptyPage = PageDescriptionViewBinding.bind(emptyPage);

      id = R.id.nominationsRecyclerView;
      RecyclerView nominationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nominationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.nominationsSubTitle;
      TextView nominationsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (nominationsSubTitle == null) {
        break missingId;
      }

      id = R.id.nominationsSearchInput;
      SearchView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.useCustomNominationButton;
      Button useCustomNominationButton = ViewBindings.findChildViewById(rootView, id);
      if (useCustomNominationButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SkeletonLoaderView; any other root type throws
      // ClassCastException here.
      return new ActionSheetBinding((SkeletonLoaderView) rootView, binding_emptyPage,
          nominationsRecyclerView, nominationsSubTitle, searchInput, useCustomNominationButton);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception names
    // the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
