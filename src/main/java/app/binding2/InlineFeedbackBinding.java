/*
 * Gives typed access to the views of the inline_feedback layout, whose root is a
 * SkeletonLoaderView that doubles as the loader field. inflate builds the tree and passes the root
 * to bind. bind checks each required descendant by id, in order. Four of them are included layouts
 * (header, footer, body and pageToolbar), and each is wrapped by its own binding's bind before
 * being stored. The first absent id ends binding with a NullPointerException naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.ui.shimmer.PageDescriptionViewBinding;
import bindings2.LayerButtonListBinding;

public final class InlineFeedbackBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FixedButtonView submitButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final InlineFeedback feedback;

  @NonNull
  public final LayerButtonListBinding header;

  @NonNull
  public final FooterBinding footer;

  @NonNull
  public final BodyBinding body;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Same object as rootView, set by casting the root inside bind.
   */
  @NonNull
  public final SkeletonLoaderView loader;

  @NonNull
  public final PageDescriptionViewBinding pageToolbar;

  private InlineFeedbackBinding(@NonNull SkeletonLoaderView rootView, @NonNull View divider,
      @NonNull FixedButtonView submitButton, @NonNull FrameLayout container,
      @NonNull InlineFeedback feedback, @NonNull LayerButtonListBinding header,
      @NonNull FooterBinding footer, @NonNull BodyBinding body,
      @NonNull NestedScrollView scrollView, @NonNull SkeletonLoaderView loader,
      @NonNull PageDescriptionViewBinding pageToolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.submitButton = submitButton;
    this.container = container;
    this.feedback = feedback;
    this.header = header;
    this.footer = footer;
    this.body = body;
    this.scrollView = scrollView;
    this.loader = loader;
    this.pageToolbar = pageToolbar;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Here parent is annotated non-null. It gives the inflated root its layout params, and the
    // root is attached by addView only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.inline_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineFeedbackBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so the message after the block names the view that
    // was missing.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      FixedButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.feedback;
      InlineFeedback feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // A nested bind can throw for an id missing inside the included layout, and that exception
      // passes straight through this method.
      LayerButtonListBinding binding_header = LayerButtonListBinding.bind(header);

      id = ViewIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      FooterBinding binding_footer = FooterBinding.bind(footer);

      id = ViewIds.body;
      View body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      // Body is bound after footer, so a failure inside footer is reported before body is looked
      // at.
      BodyBinding binding_body = BodyBinding.bind(body);

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root itself is the skeleton loader.
      SkeletonLoaderView loader = (SkeletonLoaderView) rootView;

      id = ViewIds.pageToolbar;
      View pageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pageToolbar == null) {
        break missingId;
      }
      // pageToolbar is found as a plain view and handed to PageDescriptionViewBinding.bind, which
      // does its own lookups.
      PageDescriptionViewBinding binding_pageToolbar = PageDescriptionViewBinding.bind(pageToolbar);

      // Only reached when every lookup succeeded. The root must be a SkeletonLoaderView, or this
      // cast throws ClassCastException.
      return new InlineFeedbackBinding((SkeletonLoaderView) rootView, divider, submitButton,
          container, feedback, binding_header, binding_footer, binding_body, scrollView, loader,
          binding_pageToolbar);
    }
    // getResourceName gives the package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
