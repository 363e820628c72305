/*
 * Wraps an inflated input form whose LinearLayout root holds a title, four Input fields, a
 * checkbox, an inline feedback view, a scroll view, a content layout and a fixed button. inflate
 * creates the tree from the layout resource and passes it to bind, and bind can also be called on
 * an existing tree. bind looks up all ten children by id in a fixed order and returns only when
 * every one is present. Otherwise it throws a NullPointerException carrying the resource name of
 * the first missing id, so the public fields are never null.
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

import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import ge.bog.designsystem.components.input.Input;

public final class InputFormBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final Input firstInput;
    public final Input secondInput;
    public final Input thirdInput;
    public final Input fourthInput;
    public final FixedButtonView fixedButton;
    public final AppCompatTextView titleText;
    public final NestedScrollView scrollView;
    /**
     * Holds the root view, the same object getRoot() returns; bind never searches an id for it.
     */
    public final LinearLayout innerLayout;
    public final InlineFeedback inlineFeedback;
    public final CheckboxView checkbox;
    /**
     * Typed as LinearLayout, so the layout's top-level view must be one or bind fails with a cast
     * error.
     */
    private final LinearLayout root;

    private InputFormBinding(
        LinearLayout root,
        FixedButtonView fixedButton,
        LinearLayout contentLayout,
        Input firstInput,
        Input secondInput,
        Input thirdInput,
        Input fourthInput,
        AppCompatTextView titleText,
        NestedScrollView scrollView,
        LinearLayout innerLayout,
        CheckboxView checkbox,
        InlineFeedback inlineFeedback
    ) {
        this.root = root;
        this.fixedButton = fixedButton;
        this.contentLayout = contentLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.innerLayout = innerLayout;
        this.checkbox = checkbox;
        this.inlineFeedback = inlineFeedback;
    }

    /**
     * Each lookup sits inside the previous lookup's null check, which is what stops the chain at
     * the first missing view and keeps id pointing at it. contentLayout here comes from an id
     * lookup, unlike innerLayout, which is the root itself.
     */
    public static InputFormBinding bind(View view) {
        // id tracks the lookup in progress for the error message at the end of the method.
        int id = resources.IdResources.fixedButton;
        FixedButtonView fixedButton = ViewBindings.findChildViewById(view, id);
        if (fixedButton != null) {
            id = resources.IdResources.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = resources.IdResources.inputFormFirstInput;
                Input firstInput = ViewBindings.findChildViewById(view, id);
                if (firstInput != null) {
                    id = resources.IdResources.inputFormSecondInput;
                    Input secondInput = ViewBindings.findChildViewById(view, id);
                    if (secondInput != null) {
                        id = resources.IdResources.inputFormThirdInput;
                        Input thirdInput = ViewBindings.findChildViewById(view, id);
                        if (thirdInput != null) {
                            id = resources.IdResources.inputFormFourthInput;
                            Input fourthInput = ViewBindings.findChildViewById(view, id);
                            if (fourthInput != null) {
                                id = resources.IdResources.inputFormTitle;
                                AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = resources.IdResources.scrollView;
                                    NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                    if (scrollView != null) {
                                        // The cast happens before the checkbox and feedback
                                        // lookups. A root that is not a LinearLayout therefore
                                        // throws ClassCastException even when those two views are
                                        // missing.
                                        LinearLayout innerLayout = (LinearLayout) view;
                                        id = resources.IdResources.checkbox;
                                        CheckboxView checkbox = ViewBindings.findChildViewById(view, id);
                                        if (checkbox != null) {
                                            id = resources.IdResources.inputFormFeedback;
                                            InlineFeedback inlineFeedback = ViewBindings.findChildViewById(view, id);
                                            if (inlineFeedback != null) {
                                                // innerLayout fills both the root and the
                                                // innerLayout parameters.
                                                return new InputFormBinding(
                                                    innerLayout,
                                                    fixedButton,
                                                    contentLayout,
                                                    firstInput,
                                                    secondInput,
                                                    thirdInput,
                                                    fourthInput,
                                                    titleText,
                                                    scrollView,
                                                    innerLayout,
                                                    checkbox,
                                                    inlineFeedback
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
        // For example, if everything up to the scroll view resolves but the checkbox does not, id
        // equals checkbox and the message names that resource.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false, then adds the view to parent itself when attachToParent is
     * true, which requires a non-null parent in that case. The new tree is then bound and
     * returned.
     */
    public static InputFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resources.LayoutIds.inputForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the top-level LinearLayout, the same instance stored in innerLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
