/*
 * Binds the nested_scroll_form layout: a NestedScrollView root over a form with four Input fields,
 * two buttons, an inline feedback view, title and subtitle text, a FrameLayout content area and
 * four guidelines. inflate builds the tree detached, adds it to parent when asked and passes it to
 * bind. bind resolves fourteen children in a fixed order inside a labeled block; on the first null
 * it leaves the block with id still set to that child and throws with the child's resource name.
 * Only when every lookup succeeds is the root cast and the private constructor run.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import ge.bog.designsystem.components.input.Input;

import resourceids.R;

public final class NestedScrollFormBinding implements ViewBinding {
    /**
     * Private; callers read it through getRoot, typed as NestedScrollView.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final InlineFeedback inlineFeedback;

    @NonNull
    public final Input firstInput;

    @NonNull
    public final Input secondInput;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final Guideline guidelineCenter;

    /**
     * Although named as a layout, bind fills it from the id content_loader and stores it as a
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Input thirdInput;

    @NonNull
    public final Input fourthInput;

    @NonNull
    public final Button actionButton;

    /**
     * Comes from form_guideline_bottom, the last id bind checks.
     */
    @NonNull
    public final Guideline guidelineBottom;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
     */
    private NestedScrollFormBinding(@NonNull NestedScrollView root,
            @NonNull Guideline guidelineStart, @NonNull Button submitButton,
            @NonNull InlineFeedback inlineFeedback, @NonNull Input firstInput,
            @NonNull Input secondInput, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull Guideline guidelineCenter,
            @NonNull FrameLayout contentLayout, @NonNull Guideline guidelineEnd,
            @NonNull Input thirdInput, @NonNull Input fourthInput, @NonNull Button actionButton,
            @NonNull Guideline guidelineBottom) {
        this.root = root;
        this.guidelineStart = guidelineStart;
        this.submitButton = submitButton;
        this.inlineFeedback = inlineFeedback;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.guidelineCenter = guidelineCenter;
        this.contentLayout = contentLayout;
        this.guidelineEnd = guidelineEnd;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.actionButton = actionButton;
        this.guidelineBottom = guidelineBottom;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static NestedScrollFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params; attachToParent separately
        // decides whether addView runs, and addView then requires a non-null parent.
        View root = inflater.inflate(R.layout.nested_scroll_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedScrollFormBinding bind(@NonNull View view) {
        // id is declared outside the labeled block so the throw after the block can still read the
        // id that failed.
        int id;
        Guideline guidelineStart;
        Button submitButton;
        InlineFeedback inlineFeedback;
        Input firstInput;
        Input secondInput;
        AppCompatTextView titleText;
        AppCompatTextView subtitleText;
        Guideline guidelineCenter;
        FrameLayout contentLayout;
        Guideline guidelineEnd;
        Input thirdInput;
        Input fourthInput;
        Button actionButton;
        Guideline guidelineBottom;
        // Lookups run top to bottom, and each one overwrites id first, so id names the most recent
        // attempt. For example, if third_input and action_button are both missing, ten lookups
        // pass, the break fires at third_input, and the exception reports only third_input.
        missingId: {
            id = R.id.guideline_start;
            guidelineStart = ViewBindings.findChildViewById(view, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.submit_button;
            submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.inline_feedback;
            inlineFeedback = ViewBindings.findChildViewById(view, id);
            if (inlineFeedback == null) {
                break missingId;
            }

            id = R.id.first_input;
            firstInput = ViewBindings.findChildViewById(view, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.second_input;
            secondInput = ViewBindings.findChildViewById(view, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.form_title_text;
            titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.form_subtitle_text;
            subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.guideline_center;
            guidelineCenter = ViewBindings.findChildViewById(view, id);
            if (guidelineCenter == null) {
                break missingId;
            }

            // The view under content_loader must be a FrameLayout. The generic lookup result is
            // cast on assignment to the local, so a view of another class there throws
            // ClassCastException rather than the missing-view message.
            id = R.id.content_loader;
            contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            guidelineEnd = ViewBindings.findChildViewById(view, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.third_input;
            thirdInput = ViewBindings.findChildViewById(view, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.fourth_input;
            fourthInput = ViewBindings.findChildViewById(view, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = R.id.action_button;
            actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            // Last lookup; only passing it lets control reach the return below.
            id = R.id.form_guideline_bottom;
            guidelineBottom = ViewBindings.findChildViewById(view, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            // All fourteen locals are non-null here; the cast of the root to NestedScrollView
            // comes only after them.
            return new NestedScrollFormBinding((NestedScrollView) view, guidelineStart, submitButton,
                    inlineFeedback, firstInput, secondInput, titleText, subtitleText, guidelineCenter,
                    contentLayout, guidelineEnd, thirdInput, fourthInput, actionButton, guidelineBottom);
        }
        // getResourceName maps the int id held at the break to its resource name for the exception
        // text.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
