/*
 * Wraps an inflated credit card form and exposes each child as a final public field. The form is a
 * vertical LinearLayout root holding a card banner, six Input fields, a scroll view and a fixed
 * button. Callers either call inflate, which inflates the layout and hands the new tree to bind,
 * or call bind directly on a tree they already have. bind resolves every child by id up front and
 * throws a NullPointerException naming the first id it cannot find, so a returned instance never
 * holds a null view.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.creditcardwidget.CreditCardWidgetBannerView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.input.Input;

public final class CreditCardFormBinding implements ViewBinding {
    public final CreditCardWidgetBannerView creditCardBanner;
    /**
     * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
     * return the same LinearLayout.
     */
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final Input firstInput;
    public final Input secondInput;
    public final Input thirdInput;
    public final Input fourthInput;
    public final Input fifthInput;
    public final Input sixthInput;
    public final FixedButtonView fixedButton;
    private final LinearLayout root;

    private CreditCardFormBinding(
        LinearLayout root,
        FixedButtonView fixedButton,
        CreditCardWidgetBannerView creditCardBanner,
        Input firstInput,
        Input secondInput,
        Input thirdInput,
        Input fourthInput,
        Input fifthInput,
        Input sixthInput,
        NestedScrollView scrollView,
        LinearLayout contentLayout
    ) {
        this.root = root;
        this.fixedButton = fixedButton;
        this.creditCardBanner = creditCardBanner;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
    }

    /**
     * Resolves nine children in a fixed order, each lookup nested inside the previous one's null
     * check. The first missing view stops the chain, and later ids are never searched. The root
     * itself is cast only after all nine are found.
     */
    public static CreditCardFormBinding bind(View view) {
        // id is overwritten before every lookup. When the chain stops, it still holds the id that
        // came back null, so the exception at the end of the method can name it.
        int id = resources.IdResources.creditCardButton;
        FixedButtonView fixedButton = ViewBindings.findChildViewById(view, id);
        if (fixedButton != null) {
            id = resources.IdResources.creditCardBanner;
            CreditCardWidgetBannerView creditCardBanner = ViewBindings.findChildViewById(view, id);
            if (creditCardBanner != null) {
                id = resources.IdResources.creditCardFirstInput;
                Input firstInput = ViewBindings.findChildViewById(view, id);
                if (firstInput != null) {
                    id = resources.IdResources.creditCardSecondInput;
                    Input secondInput = ViewBindings.findChildViewById(view, id);
                    if (secondInput != null) {
                        id = resources.IdResources.creditCardThirdInput;
                        Input thirdInput = ViewBindings.findChildViewById(view, id);
                        if (thirdInput != null) {
                            id = resources.IdResources.creditCardFourthInput;
                            Input fourthInput = ViewBindings.findChildViewById(view, id);
                            if (fourthInput != null) {
                                id = resources.IdResources.creditCardFifthInput;
                                Input fifthInput = ViewBindings.findChildViewById(view, id);
                                if (fifthInput != null) {
                                    id = resources.IdResources.creditCardSixthInput;
                                    Input sixthInput = ViewBindings.findChildViewById(view, id);
                                    if (sixthInput != null) {
                                        id = resources.IdResources.scrollView;
                                        NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                        if (scrollView != null) {
                                            // Throws ClassCastException, not the missing-view
                                            // exception, if the layout's top-level view is not a
                                            // LinearLayout.
                                            LinearLayout root = (LinearLayout) view;
                                            // root is passed twice, once as the root and once as
                                            // contentLayout.
                                            return new CreditCardFormBinding(
                                                root,
                                                fixedButton,
                                                creditCardBanner,
                                                firstInput,
                                                secondInput,
                                                thirdInput,
                                                fourthInput,
                                                fifthInput,
                                                sixthInput,
                                                scrollView,
                                                root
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
        // Reached only when some lookup returned null. For example, if the banner is found but the
        // first input is absent, id still equals creditCardFirstInput and the message carries that
        // id's resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * The layout is inflated with attachToRoot false, so parent only supplies layout params.
     * Attaching is done with addView when attachToParent is true, which needs a non-null parent.
     * Either way the result comes from bind on the new tree.
     */
    public static CreditCardFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resources.LayoutIds.creditCardForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the LinearLayout root, the same instance held in contentLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
