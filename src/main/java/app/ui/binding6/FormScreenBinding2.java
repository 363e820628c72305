/*
 * Binds the main form screen: a CoordinatorLayout root with a header, five Input fields, an
 * account picker, a chip group, a scroll view, a skeleton loader, a fixed submit button, a toolbar
 * and a nested content section. inflate creates the layout and always delegates to bind. bind
 * resolves thirteen ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Two children, header and content, are wrapped in nested bindings, so their inner
 * views are reached through those objects rather than through fields here.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;
import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.designsystem.components.accountpicker.AccountPickerView;
import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

@SuppressWarnings("all")
public final class FormScreenBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AccountPickerView accountPicker;

  @NonNull
  public final Input amountInput;

  /**
   * A nested binding over the child with id content, built by TextGroupsBinding.bind inside this
   * class's bind.
   */
  @NonNull
  public final TextGroupsBinding content;

  @NonNull
  public final ChipGroup formChipGroup;

  @NonNull
  public final Input nameInput;

  @NonNull
  public final Input descriptionInput;

  /**
   * A nested binding over the child with id header, not the raw view.
   */
  @NonNull
  public final PageDescriptionViewBinding header;

  @NonNull
  public final Input noteInput;

  @NonNull
  public final Input phoneInput;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SkeletonLoaderView formSkeletonLoader;

  @NonNull
  public final FixedButtonView formSubmitButton;

  @NonNull
  public final ToolbarView toolbar;

  private FormScreenBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull AccountPickerView accountPicker, @NonNull Input amountInput,
      @NonNull TextGroupsBinding content, @NonNull ChipGroup formChipGroup,
      @NonNull Input nameInput, @NonNull Input descriptionInput,
      @NonNull PageDescriptionViewBinding header, @NonNull Input noteInput,
      @NonNull Input phoneInput,
      @NonNull NestedScrollView scrollView, @NonNull SkeletonLoaderView formSkeletonLoader,
      @NonNull FixedButtonView formSubmitButton, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.accountPicker = accountPicker;
    this.amountInput = amountInput;
    this.content = content;
    this.formChipGroup = formChipGroup;
    this.nameInput = nameInput;
    this.descriptionInput = descriptionInput;
    this.header = header;
    this.noteInput = noteInput;
    this.phoneInput = phoneInput;
    this.scrollView = scrollView;
    this.formSkeletonLoader = formSkeletonLoader;
    this.formSubmitButton = formSubmitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; the next step decides that.
    View root = inflater.inflate(R.layout.form_screen, parent, false);
    // A true flag with a null parent would throw from addView, so attaching callers must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before every lookup, so a break leaves it on the missing view. For example, if
    // nameInput is absent, the first four checks pass, id holds R.id.nameInput, and the thrown
    // message names that resource.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the header here means an exception from the nested bind escapes before any later
      // id is checked.
      PageDescriptionViewBinding headerBinding = PageDescriptionViewBinding.bind(header);

      id = R.id.amountInput;
      Input amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      // The field formSubmitButton comes from the snake-case id form_submit_button, and
      // formChipGroup and formSkeletonLoader below follow the same pattern. Renaming one side
      // needs the other kept in step.
      id = R.id.form_submit_button;
      FixedButtonView formSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (formSubmitButton == null) {
        break missingId;
      }

      id = R.id.form_chip_group;
      ChipGroup formChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (formChipGroup == null) {
        break missingId;
      }

      id = R.id.nameInput;
      Input nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.accountPicker;
      AccountPickerView accountPicker = ViewBindings.findChildViewById(rootView, id);
      if (accountPicker == null) {
        break missingId;
      }

      id = R.id.descriptionInput;
      Input descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.noteInput;
      Input noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      Input phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.content;
      // Read as a plain View because only its nested binding is stored, not the view.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Any failure inside TextGroupsBinding.bind propagates from here, before scrollView and the
      // ids after it are looked up.
      TextGroupsBinding contentBinding = TextGroupsBinding.bind(content);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.form_skeleton_loader;
      SkeletonLoaderView formSkeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (formSkeletonLoader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments are positional and five of them are Input. Swapping two of those would still
      // compile and silently wire the wrong field, so the order must match the constructor. The
      // root cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FormScreenBinding2((CoordinatorLayout) rootView, accountPicker, amountInput,
          contentBinding, formChipGroup, nameInput, descriptionInput, headerBinding, noteInput,
          phoneInput, scrollView, formSkeletonLoader, formSubmitButton, toolbar);
    }
    // Reached only by a break; getResourceName gives the readable package:type/entry name of the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
