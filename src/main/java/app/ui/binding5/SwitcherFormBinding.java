/*
 * Binds a form layout with four Guidelines, a content LinearLayout, two icons, two captions, a
 * primary and a secondary Button, a ViewSwitcher and a ProgressBar. inflate puts the layout's
 * views into the caller's parent and binds that parent, so the parent doubles as the root. bind
 * resolves all thirteen child views in a fixed order and fails on the first missing id with an
 * exception that names it.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SwitcherFormBinding implements ViewBinding {
  /**
   * The view searched during bind; after inflate it is the caller's parent rather than a view
   * built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final Button primaryButton;

  /**
   * Bound as a plain child by id; the binding does not track which of the switcher's children is
   * showing.
   */
  @NonNull
  public final ViewSwitcher switcher;

  /**
   * Field names drop the _2 suffix of their ids: secondIcon comes from initial_panel_icon_iv_2 and
   * secondCaption from initial_panel_caption_tv_2.
   */
  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final AppCompatTextView secondCaption;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Guideline endGuideline;

  private SwitcherFormBinding(
      @NonNull View rootView,
      @NonNull Guideline topGuideline,
      @NonNull LinearLayout content,
      @NonNull Guideline bottomGuideline,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView caption,
      @NonNull Button primaryButton,
      @NonNull ViewSwitcher switcher,
      @NonNull AppCompatImageView secondIcon,
      @NonNull Button secondaryButton,
      @NonNull AppCompatTextView secondCaption,
      @NonNull Guideline middleGuideline,
      @NonNull ProgressBar progress,
      @NonNull Guideline endGuideline
  ) {
    this.rootView = rootView;
    this.topGuideline = topGuideline;
    this.content = content;
    this.bottomGuideline = bottomGuideline;
    this.icon = icon;
    this.caption = caption;
    this.primaryButton = primaryButton;
    this.switcher = switcher;
    this.secondIcon = secondIcon;
    this.secondaryButton = secondaryButton;
    this.secondCaption = secondCaption;
    this.middleGuideline = middleGuideline;
    this.progress = progress;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitcherFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked despite @NonNull because the form's views are added into parent and parent is then
    // the view bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the views to parent and returns parent, so the return
    // value is not kept.
    inflater.inflate(LayoutIds.switcher_form, parent);
    return bind(parent);
  }

  @NonNull
  public static SwitcherFormBinding bind(@NonNull View rootView) {
    // Remembers which id is being resolved so the code after the labeled block can report it.
    int id;
    // The thirteen lookups run in field order and the first null leaves the block. If progress
    // were absent, the eleven earlier lookups would succeed, endGuideline would never be looked
    // up, and the message names the progress resource.
    missingId: {
      id = ViewIds.top_guide_line;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ViewIds.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.bottom_guide_line;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ViewIds.initial_panel_icon_iv;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.initial_panel_caption_tv;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.primary_action_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = ViewIds.initial_panel_icon_iv_2;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.secondary_action_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.initial_panel_caption_tv_2;
      AppCompatTextView secondCaption = ViewBindings.findChildViewById(rootView, id);
      if (secondCaption == null) {
        break missingId;
      }

      id = ViewIds.middle_guide_line;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.end_guide_line;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views, so every field is non-null.
      return new SwitcherFormBinding(rootView, topGuideline, content, bottomGuideline, icon, caption,
          primaryButton, switcher, secondIcon, secondaryButton, secondCaption, middleGuideline,
          progress, endGuideline);
    }

    // getResourceName converts the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
