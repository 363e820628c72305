/*
 * Binds the linear_chart layout: a LinearLayout root holding a line chart, chips in a chip group,
 * a change badge, a content loader, an action button, three guidelines and several text views.
 * inflate inflates the layout without attaching it, adds it to parent on request and passes it to
 * bind. bind looks up twenty-one children in a fixed order and either builds the binding from all
 * of them through the private constructor or throws, naming the first id it could not find. Every
 * public field is final and set once, so a binding describes one view tree for its whole life.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.changebadge.ChangeBadgeView;
import ge.bog.designsystem.components.chips.Chip;
import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.shared.ui.widget.ContentLoaderView;

import resourceids.R;

public final class LinearChartBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it typed as LinearLayout rather
     * than as a plain View.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Chart view from the charting library, found by bind under the id line_chart.
     */
    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final Button actionButton;

    /**
     * The three guidelines are looked up like any other child, so the layout must contain each of
     * guideline_top, guideline_middle and guideline_bottom or bind throws.
     */
    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineMiddle;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final ContentLoaderView contentLoader;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView changeText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final Chip firstChip;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final Chip secondChip;

    @NonNull
    public final Chip thirdChip;

    @NonNull
    public final Chip fourthChip;

    @NonNull
    public final ChangeBadgeView changeBadge;

    /**
     * bind fills this from chart_balance_text.
     */
    @NonNull
    public final AppCompatTextView balanceText;

    @NonNull
    public final AppCompatTextView amountText;

    private LinearChartBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull LineChart lineChart,
            @NonNull Button actionButton, @NonNull Guideline guidelineTop,
            @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineBottom,
            @NonNull ContentLoaderView contentLoader, @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView changeText, @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView footerText,
            @NonNull Chip firstChip, @NonNull ChipGroup chipGroup, @NonNull Chip secondChip,
            @NonNull Chip thirdChip, @NonNull Chip fourthChip,
            @NonNull ChangeBadgeView changeBadge, @NonNull AppCompatTextView balanceText,
            @NonNull AppCompatTextView amountText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.lineChart = lineChart;
        this.actionButton = actionButton;
        this.guidelineTop = guidelineTop;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineBottom = guidelineBottom;
        this.contentLoader = contentLoader;
        this.valueText = valueText;
        this.changeText = changeText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.firstChip = firstChip;
        this.chipGroup = chipGroup;
        this.secondChip = secondChip;
        this.thirdChip = thirdChip;
        this.fourthChip = fourthChip;
        this.changeBadge = changeBadge;
        this.balanceText = balanceText;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false with a non-null parent still gives the root layout params generated
        // by parent; the add below is the only attachment, and it needs parent to be non-null.
        View root = inflater.inflate(R.layout.linear_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearChartBinding bind(@NonNull View view) {
        // The locals are declared before the labeled block so that id stays in scope for the
        // exception after the block ends; the view locals are assigned on every path that reaches
        // the return.
        int id;
        AppCompatTextView titleText;
        AppCompatTextView subtitleText;
        LineChart lineChart;
        Button actionButton;
        Guideline guidelineTop;
        Guideline guidelineMiddle;
        Guideline guidelineBottom;
        ContentLoaderView contentLoader;
        AppCompatTextView valueText;
        AppCompatTextView changeText;
        AppCompatTextView labelText;
        AppCompatTextView captionText;
        AppCompatTextView footerText;
        Chip firstChip;
        ChipGroup chipGroup;
        Chip secondChip;
        Chip thirdChip;
        Chip fourthChip;
        ChangeBadgeView changeBadge;
        AppCompatTextView balanceText;
        AppCompatTextView amountText;
        // id is reassigned before each lookup, so a break exits with id set to the lookup that
        // failed. For example, if only change_badge is absent, eighteen lookups pass, the break
        // fires with id equal to R.id.change_badge, and the exception text names that resource.
        missingId: {
            id = R.id.title_text;
            titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.line_chart;
            lineChart = ViewBindings.findChildViewById(view, id);
            if (lineChart == null) {
                break missingId;
            }

            // The action button is found under chart_button.
            id = R.id.chart_button;
            actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            guidelineTop = ViewBindings.findChildViewById(view, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.guideline_middle;
            guidelineMiddle = ViewBindings.findChildViewById(view, id);
            if (guidelineMiddle == null) {
                break missingId;
            }

            id = R.id.guideline_bottom;
            guidelineBottom = ViewBindings.findChildViewById(view, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.content_loader;
            contentLoader = ViewBindings.findChildViewById(view, id);
            if (contentLoader == null) {
                break missingId;
            }

            id = R.id.value_text;
            valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.change_text;
            changeText = ViewBindings.findChildViewById(view, id);
            if (changeText == null) {
                break missingId;
            }

            id = R.id.label_text;
            labelText = ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.caption_text;
            captionText = ViewBindings.findChildViewById(view, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            footerText = ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }

            // The four chips are separate lookups by id, not children read from chipGroup;
            // first_chip is checked before chip_group and the rest after it, which only affects
            // which id is reported when several are missing.
            id = R.id.first_chip;
            firstChip = ViewBindings.findChildViewById(view, id);
            if (firstChip == null) {
                break missingId;
            }

            id = R.id.chip_group;
            chipGroup = ViewBindings.findChildViewById(view, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.second_chip;
            secondChip = ViewBindings.findChildViewById(view, id);
            if (secondChip == null) {
                break missingId;
            }

            id = R.id.third_chip;
            thirdChip = ViewBindings.findChildViewById(view, id);
            if (thirdChip == null) {
                break missingId;
            }

            id = R.id.fourth_chip;
            fourthChip = ViewBindings.findChildViewById(view, id);
            if (fourthChip == null) {
                break missingId;
            }

            id = R.id.change_badge;
            changeBadge = ViewBindings.findChildViewById(view, id);
            if (changeBadge == null) {
                break missingId;
            }

            id = R.id.chart_balance_text;
            balanceText = ViewBindings.findChildViewById(view, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.amount_text;
            amountText = ViewBindings.findChildViewById(view, id);
            if (amountText == null) {
                break missingId;
            }

            // Runs only when all twenty-one views were found; the cast to LinearLayout comes last,
            // so a root of another type passes every lookup and then throws ClassCastException.
            return new LinearChartBinding((LinearLayout) view, titleText, subtitleText, lineChart,
                    actionButton, guidelineTop, guidelineMiddle, guidelineBottom, contentLoader,
                    valueText, changeText, labelText, captionText, footerText, firstChip, chipGroup,
                    secondChip, thirdChip, fourthChip, changeBadge, balanceText, amountText);
        }
        // Shared exit for every failed lookup; getResourceName converts the int id into a readable
        // resource name for the NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
