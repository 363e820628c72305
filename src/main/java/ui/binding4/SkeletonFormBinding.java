/*
 * Wraps a form whose top-level view is a SkeletonLoaderView. It holds a title, three Input fields,
 * two checkboxes, an inline feedback view, a frame container, a scroll view, a content layout, a
 * fixed button and two included sections. inflate builds the tree from its layout resource and
 * passes it to bind, which can also bind a tree created elsewhere. bind resolves each child by id
 * in a fixed order and wraps the two includes in their own binding classes:
 * PageDescriptionViewBinding for the header and InlineFeedbackBinding for the footer. A missing id
 * stops the chain with a NullPointerException naming it, so a returned instance has no null
 * fields.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.shimmer.InlineFeedbackBinding;
import app.ui.shimmer.PageDescriptionViewBinding;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import ge.bog.designsystem.components.input.Input;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

public final class SkeletonFormBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final Input firstInput;
    public final Input secondInput;
    public final Input thirdInput;
    public final InlineFeedback inlineFeedback;
    public final FixedButtonView fixedButton;
    public final AppCompatTextView titleText;
    public final FrameLayout frameContainer;
    public final NestedScrollView scrollView;
    /**
     * Looked up through skeletonFormCheckbox; secondCheckbox uses the shared checkbox id.
     */
    public final CheckboxView firstCheckbox;
    public final CheckboxView secondCheckbox;
    /**
     * Same instance as root; bind passes the cast root view for both.
     */
    public final SkeletonLoaderView skeletonLoader;
    /**
     * Nested binding built from the included pageDescription view; its inner views are reached
     * through it.
     */
    public final PageDescriptionViewBinding headerSection;
    /**
     * Nested binding built from the included footerSection view.
     */
    public final InlineFeedbackBinding footerSection;
    /**
     * Typed as SkeletonLoaderView, so the layout's top-level view must be one or bind fails at its
     * cast.
     */
    private final SkeletonLoaderView root;

    private SkeletonFormBinding(
        SkeletonLoaderView root,
        FixedButtonView fixedButton,
        LinearLayout contentLayout,
        AppCompatTextView titleText,
        InlineFeedback inlineFeedback,
        Input firstInput,
        Input secondInput,
        Input thirdInput,
        PageDescriptionViewBinding headerSection,
        CheckboxView firstCheckbox,
        FrameLayout frameContainer,
        InlineFeedbackBinding footerSection,
        NestedScrollView scrollView,
        SkeletonLoaderView skeletonLoader,
        CheckboxView secondCheckbox
    ) {
        this.root = root;
        this.fixedButton = fixedButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.inlineFeedback = inlineFeedback;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.headerSection = headerSection;
        this.firstCheckbox = firstCheckbox;
        this.frameContainer = frameContainer;
        this.footerSection = footerSection;
        this.scrollView = scrollView;
        this.skeletonLoader = skeletonLoader;
        this.secondCheckbox = secondCheckbox;
    }

    /**
     * Thirteen lookups run nested inside each other's null checks, in this order: button, content
     * layout, title, feedback, three inputs, header include, first checkbox, frame container,
     * footer include, scroll view and second checkbox. The first null ends the chain and leaves id
     * on the failing lookup for the message at the end.
     */
    public static SkeletonFormBinding bind(View rootView) {
        int id = resources.IdResources.fixedButton;
        FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
        if (fixedButton != null) {
            id = resources.IdResources.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = resources.IdResources.skeletonFormTitle;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = resources.IdResources.skeletonFormFeedback;
                    InlineFeedback inlineFeedback = ViewBindings.findChildViewById(rootView, id);
                    if (inlineFeedback != null) {
                        id = resources.IdResources.skeletonFormFirstInput;
                        Input firstInput = ViewBindings.findChildViewById(rootView, id);
                        if (firstInput != null) {
                            id = resources.IdResources.skeletonFormSecondInput;
                            Input secondInput = ViewBindings.findChildViewById(rootView, id);
                            if (secondInput != null) {
                                id = resources.IdResources.skeletonFormThirdInput;
                                Input thirdInput = ViewBindings.findChildViewById(rootView, id);
                                if (thirdInput != null) {
                                    id = resources.IdResources.pageDescription;
                                    View headerSectionView = ViewBindings.findChildViewById(rootView, id);
                                    if (headerSectionView != null) {
                                        // Built only after the raw header view is found. If
                                        // PageDescriptionViewBinding.bind throws, that exception
                                        // leaves this method and the remaining lookups do not run.
                                        PageDescriptionViewBinding headerSection = PageDescriptionViewBinding.bind(headerSectionView);
                                        id = resources.IdResources.skeletonFormCheckbox;
                                        CheckboxView firstCheckbox = ViewBindings.findChildViewById(rootView, id);
                                        if (firstCheckbox != null) {
                                            id = resources.IdResources.frameContainer;
                                            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (frameContainer != null) {
                                                id = resources.IdResources.footerSection;
                                                View footerSectionView = ViewBindings.findChildViewById(rootView, id);
                                                if (footerSectionView != null) {
                                                    // As with the header, the nested binding is created
                                                    // right after its view is found, before the scroll
                                                    // view is looked up.
                                                    InlineFeedbackBinding footerSection = InlineFeedbackBinding.bind(footerSectionView);
                                                    id = resources.IdResources.scrollView;
                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollView != null) {
                                                        // The cast runs before the second checkbox lookup,
                                                        // so a root of another type throws
                                                        // ClassCastException even when that checkbox is
                                                        // missing.
                                                        SkeletonLoaderView root = (SkeletonLoaderView) rootView;
                                                        id = resources.IdResources.checkbox;
                                                        CheckboxView secondCheckbox = ViewBindings.findChildViewById(rootView, id);
                                                        if (secondCheckbox != null) {
                                                            // root fills both the root and skeletonLoader
                                                            // parameters.
                                                            return new SkeletonFormBinding(
                                                                root,
                                                                fixedButton,
                                                                contentLayout,
                                                                titleText,
                                                                inlineFeedback,
                                                                firstInput,
                                                                secondInput,
                                                                thirdInput,
                                                                headerSection,
                                                                firstCheckbox,
                                                                frameContainer,
                                                                footerSection,
                                                                scrollView,
                                                                root,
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
                }
            }
        }
        // For example, if the frame container lookup returns null, id equals frameContainer and
        // the message names that resource. The footer, scroll view and second checkbox are never
        // searched.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflated with attachToRoot false. When attachToParent is true the view is attached with
     * addView, which needs a non-null parent, and bind then resolves the new tree.
     */
    public static SkeletonFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resources.LayoutIds.skeletonForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the SkeletonLoaderView, the same instance as skeletonLoader.
     */
    @Override
    public SkeletonLoaderView getRoot() {
        return root;
    }
}
