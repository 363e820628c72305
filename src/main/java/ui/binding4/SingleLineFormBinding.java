/*
 * Wraps a single-line form whose LinearLayout root holds a title, a subtitle, one Input, a small
 * single-line text view, two checkboxes, an included inline feedback section, a scroll view, a
 * content layout and a fixed button. inflate creates the tree and passes it to bind, which can
 * also bind an existing tree. bind looks up each child by id in order. For the included footer, it
 * hands the found view to InlineFeedbackBinding.bind, so that section is exposed through its own
 * binding object. Any missing id ends the search with a NullPointerException that names it.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.shimmer.InlineFeedbackBinding;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;
import ge.bog.designsystem.components.list.SingleLineSmallTextLinearView;

public final class SingleLineFormBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final Input input;
    /**
     * Found under singleLineCheckbox; secondCheckbox comes from the separate checkbox id.
     */
    public final CheckboxView checkbox;
    public final AppCompatTextView subtitleText;
    public final FixedButtonView fixedButton;
    public final AppCompatTextView titleText;
    public final NestedScrollView scrollView;
    public final SingleLineSmallTextLinearView singleLineText;
    public final CheckboxView secondCheckbox;
    /**
     * A nested binding over the included footer view, not a view itself; its children are reached
     * through that binding's own fields.
     */
    public final InlineFeedbackBinding footerSection;
    /**
     * Not exposed as a public field; reachable only through getRoot().
     */
    private final LinearLayout root;

    private SingleLineFormBinding(
        LinearLayout root,
        FixedButtonView fixedButton,
        LinearLayout contentLayout,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText,
        CheckboxView checkbox,
        InlineFeedbackBinding footerSection,
        NestedScrollView scrollView,
        Input input,
        SingleLineSmallTextLinearView singleLineText,
        CheckboxView secondCheckbox
    ) {
        this.root = root;
        this.fixedButton = fixedButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.checkbox = checkbox;
        this.footerSection = footerSection;
        this.scrollView = scrollView;
        this.input = input;
        this.singleLineText = singleLineText;
        this.secondCheckbox = secondCheckbox;
    }

    /**
     * Ten lookups run nested inside each other's null checks in the order shown. A missing view
     * stops the chain at that point, and id names it in the exception.
     */
    public static SingleLineFormBinding bind(View view) {
        int id = resources.IdResources.fixedButton;
        FixedButtonView fixedButton = ViewBindings.findChildViewById(view, id);
        if (fixedButton != null) {
            id = resources.IdResources.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = resources.IdResources.singleLineTitle;
                AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = resources.IdResources.singleLineSubtitle;
                    AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = resources.IdResources.singleLineCheckbox;
                        CheckboxView checkbox = ViewBindings.findChildViewById(view, id);
                        if (checkbox != null) {
                            id = resources.IdResources.footerSection;
                            View footerSectionView = ViewBindings.findChildViewById(view, id);
                            // The raw included view is checked for null first, so a missing
                            // include reports footerSection. If InlineFeedbackBinding.bind then
                            // throws, that exception propagates out of this method and the
                            // remaining lookups do not run.
                            if (footerSectionView != null) {
                                InlineFeedbackBinding footerSection = InlineFeedbackBinding.bind(footerSectionView);
                                id = resources.IdResources.scrollView;
                                NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                if (scrollView != null) {
                                    id = resources.IdResources.singleLineInput;
                                    Input input = ViewBindings.findChildViewById(view, id);
                                    if (input != null) {
                                        id = resources.IdResources.singleLineText;
                                        SingleLineSmallTextLinearView singleLineText = ViewBindings.findChildViewById(view, id);
                                        if (singleLineText != null) {
                                            id = resources.IdResources.checkbox;
                                            CheckboxView secondCheckbox = ViewBindings.findChildViewById(view, id);
                                            if (secondCheckbox != null) {
                                                // The root is cast inline, only after all lookups
                                                // succeed. A non-LinearLayout root therefore throws
                                                // ClassCastException only for an otherwise complete
                                                // layout.
                                                return new SingleLineFormBinding(
                                                    (LinearLayout) view,
                                                    fixedButton,
                                                    contentLayout,
                                                    titleText,
                                                    subtitleText,
                                                    checkbox,
                                                    footerSection,
                                                    scrollView,
                                                    input,
                                                    singleLineText,
                                                    secondCheckbox
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the input is found but singleLineText is not, id equals singleLineText
        // and the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false. addView attaches the view when attachToParent is true,
     * which needs a non-null parent.
     */
    public static SingleLineFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resources.LayoutIds.singleLineForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
