/*
 * Binds a layout whose root is a LayerView and which holds ten required children. These include a
 * Barrier and a Group, a close button, a Feedback view, a list view, and title and content
 * containers. inflate creates the layout detached from parent, attaches it afterwards only when
 * asked, then binds against the new root. bind checks the children in a fixed order and casts the
 * root to LayerView only once every child is found. A missing child raises a NullPointerException
 * naming its id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.feedback.Feedback;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.SingleLineSmallTextLinearView;

public final class LayerFeedbackBinding implements ViewBinding {
  /**
   * Typed as LayerView because bind casts the passed view, so the root must be a LayerView.
   */
  @NonNull
  private final LayerView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView buttonClose;

  @NonNull
  public final View contentDivider;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final Feedback feedback;

  @NonNull
  public final Space feedbackSpacing;

  @NonNull
  public final Group group;

  @NonNull
  public final SingleLineSmallTextLinearView listView;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final AppCompatTextView titleTextView;

  private LayerFeedbackBinding(@NonNull LayerView rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView buttonClose, @NonNull View contentDivider,
      @NonNull FrameLayout contentLayout, @NonNull Feedback feedback,
      @NonNull Space feedbackSpacing, @NonNull Group group,
      @NonNull SingleLineSmallTextLinearView listView, @NonNull FrameLayout titleContainer,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonClose = buttonClose;
    this.contentDivider = contentDivider;
    this.contentLayout = contentLayout;
    this.feedback = feedback;
    this.feedbackSpacing = feedbackSpacing;
    this.group = group;
    this.listView = listView;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching. Attachment happens
    // separately below, so the created root, not parent, is what gets bound.
    View root = inflater.inflate(LayoutIds.layer_feedback, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerFeedbackBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Lookups go barrier, button_close, content_divider, content_frame, feedback,
    // feedback_spacing, group, listView, title_container, title_text_view. The first one missing
    // is the one reported.
    missingId: {
      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.button_close;
      AppCompatTextView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = ViewIds.content_divider;
      View contentDivider = ViewBindings.findChildViewById(rootView, id);
      if (contentDivider == null) {
        break missingId;
      }

      // The contentLayout field is filled from the content_frame id.
      id = ViewIds.content_frame;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.feedback;
      Feedback feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = ViewIds.feedback_spacing;
      Space feedbackSpacing = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSpacing == null) {
        break missingId;
      }

      id = ViewIds.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.listView;
      SingleLineSmallTextLinearView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = ViewIds.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed. A root of another type therefore gets a
      // ClassCastException rather than a missing-view error.
      return new LayerFeedbackBinding((LayerView) rootView, barrier, buttonClose, contentDivider,
          contentLayout, feedback, feedbackSpacing, group, listView, titleContainer, titleTextView);
    }
    // Resolves the id that broke out of the block into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
