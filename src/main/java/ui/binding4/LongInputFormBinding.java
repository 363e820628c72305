/*
 * Wraps a longer form whose LinearLayout root holds six Input fields, an inline feedback view, a
 * checkbox, a scroll view, a content layout and a fixed button. inflate builds the tree from its
 * layout resource and delegates to bind, and bind may also be called on a tree inflated elsewhere.
 * bind resolves every child by id before constructing the object. If any lookup returns null, it
 * throws a NullPointerException naming that id, so every public field of a returned instance is
 * non-null.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import ge.bog.designsystem.components.input.Input;

public final class LongInputFormBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final InlineFeedback inlineFeedback;
    public final Input firstInput;
    public final Input secondInput;
    public final Input thirdInput;
    public final Input fourthInput;
    public final Input fifthInput;
    public final Input sixthInput;
    public final FixedButtonView fixedButton;
    public final NestedScrollView scrollView;
    /**
     * Same object as root and getRoot(), assigned from the cast in bind.
     */
    public final LinearLayout innerLayout;
    public final CheckboxView checkbox;
    private final LinearLayout root;

    private LongInputFormBinding(
        LinearLayout root,
        FixedButtonView fixedButton,
        LinearLayout contentLayout,
        InlineFeedback inlineFeedback,
        Input firstInput,
        Input secondInput,
        Input thirdInput,
        Input fourthInput,
        Input fifthInput,
        Input sixthInput,
        NestedScrollView scrollView,
        LinearLayout innerLayout,
        CheckboxView checkbox
    ) {
        this.root = root;
        this.fixedButton = fixedButton;
        this.contentLayout = contentLayout;
        this.inlineFeedback = inlineFeedback;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.scrollView = scrollView;
        this.innerLayout = innerLayout;
        this.checkbox = checkbox;
    }

    /**
     * Lookups run in this order: button, content layout, feedback, six inputs, scroll view,
     * checkbox. Each is nested in the previous null check, so the first miss ends the search and
     * later views are not looked up.
     */
    public static LongInputFormBinding bind(View view) {
        int id = resources.IdResources.fixedButton;
        FixedButtonView fixedButton = ViewBindings.findChildViewById(view, id);
        if (fixedButton != null) {
            id = resources.IdResources.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = resources.IdResources.longFormFeedback;
                InlineFeedback inlineFeedback = ViewBindings.findChildViewById(view, id);
                if (inlineFeedback != null) {
                    id = resources.IdResources.longFormFirstInput;
                    Input firstInput = ViewBindings.findChildViewById(view, id);
                    if (firstInput != null) {
                        // secondInput is found under inputFormFirstInput, the same id constant
                        // InputFormBinding uses for its first field. The inflated layout must
                        // therefore contain a view with that id.
                        id = resources.IdResources.inputFormFirstInput;
                        Input secondInput = ViewBindings.findChildViewById(view, id);
                        if (secondInput != null) {
                            id = resources.IdResources.longFormThirdInput;
                            Input thirdInput = ViewBindings.findChildViewById(view, id);
                            if (thirdInput != null) {
                                id = resources.IdResources.longFormFourthInput;
                                Input fourthInput = ViewBindings.findChildViewById(view, id);
                                if (fourthInput != null) {
                                    // The fifth and sixth inputs likewise use the
                                    // inputFormThirdInput and inputFormFourthInput ids rather than
                                    // longForm ids.
                                    id = resources.IdResources.inputFormThirdInput;
                                    Input fifthInput = ViewBindings.findChildViewById(view, id);
                                    if (fifthInput != null) {
                                        id = resources.IdResources.inputFormFourthInput;
                                        Input sixthInput = ViewBindings.findChildViewById(view, id);
                                        if (sixthInput != null) {
                                            id = resources.IdResources.scrollView;
                                            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                            if (scrollView != null) {
                                                // The cast runs before the checkbox lookup, so a
                                                // non-LinearLayout root surfaces as
                                                // ClassCastException even when the checkbox is
                                                // absent.
                                                LinearLayout innerLayout = (LinearLayout) view;
                                                id = resources.IdResources.checkbox;
                                                CheckboxView checkbox = ViewBindings.findChildViewById(view, id);
                                                if (checkbox != null) {
                                                    // innerLayout is passed as both root and
                                                    // innerLayout.
                                                    return new LongInputFormBinding(
                                                        innerLayout,
                                                        fixedButton,
                                                        contentLayout,
                                                        inlineFeedback,
                                                        firstInput,
                                                        secondInput,
                                                        thirdInput,
                                                        fourthInput,
                                                        fifthInput,
                                                        sixthInput,
                                                        scrollView,
                                                        innerLayout,
                                                        checkbox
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
        }
        // id still holds the last id tried. For example, with the fourth input missing, id is
        // longFormFourthInput and the message reports that resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflation uses attachToRoot false. When attachToParent is true the view is added with
     * addView, so parent must be non-null then, and bind checks the new tree afterwards.
     */
    public static LongInputFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resources.LayoutIds.longInputForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the LinearLayout root, the same instance as innerLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
