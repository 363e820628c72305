/*
 * Fills the loan details list rows from loan payment items and schedule totals, as a stateless
 * object whose public bind functions take an inflated row binding and its data. Each dropdown
 * binder sets a tinted left icon (except bindExpandedItem), a right-side view inflated from
 * ButtonBinding3, a middle date/amount view and a bottom view rebuilt with one row per amount
 * breakdown entry. Every amount goes through formatAmount and every date through the shared
 * dateFormatter. bindSelectableItem is separate and only links a row's expand and collapse to a
 * SelectionTracker.
 */
package ge.bog.loans.presentation.details

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.list.ListItem
import ge.bog.designsystem.components.list.SingleLineSmallTextLinearView
import ge.bog.designsystem.components.list.ThreeLineTextItem
import ge.bog.designsystem.components.list.TwoLineDropdownSmallTextListItem
import ge.bog.designsystem.components.list.TwoLineTextItem
import currency.CurrencyFormatter
import paymentitems.ItemStream
import text.format.AmountFormatConfig
import java.math.BigDecimal
import java.text.DateFormat
import app.widgets.SelectionTracker
import app.resources.ids.ColorIds
import app.resources.ids.Dimens
import app.resources.ids.Drawables
import app.resources.ids.Strings
import app.ui.binding6.ActionListItemBinding
import app.ui.binding6.ButtonBinding3
import app.ui.binding6.DropdownSmallTextItemBinding
import util.FormatDelegates
import app.loan7.LoanPaymentItem
import app.ui.ext.requireBottomView
import app.ui.ext.requireMiddleView

object LoanDetailsItemBinder {

    /**
     * Shared formatter with pattern d MMMM, yyyy: day without a leading zero, full month name, a
     * comma, then the four-digit year. A null paymentDate skips formatting and leaves the title
     * null.
     */
    private val dateFormatter: DateFormat by FormatDelegates.dateFormat("d MMMM, yyyy")

    /**
     * Inflates a fresh view on every call without attaching it to the parent (attachToRoot is
     * false), then hands it to the row, replacing whatever right view an earlier bind set.
     */
    private fun bindRightItemView(view: TwoLineDropdownSmallTextListItem) {
        ButtonBinding3
            .inflate(
                LayoutInflater.from(view.context),
                view,
                false
            ).root
            .let { view.rightItemView = it }
    }

    private fun bindScheduledItem(view: ThreeLineTextItem, item: LoanPaymentItem) {
        view.title = item.paymentDate?.let(dateFormatter::format)
        view.text = formatAmount(item.amountPaid, item.ccy)
        view.subtitle = view.context.getString(Strings.scheduledSubtitle)
    }

    private fun bindPastItem(view: ThreeLineTextItem, item: LoanPaymentItem) {
        view.title = item.paymentDate?.let(dateFormatter::format)
        view.text = formatAmount(item.amountPaid, item.ccy)
        view.subtitle = view.context.getString(Strings.pastSubtitle)
    }

    private fun bindBreakdownItems(view: SingleLineSmallTextLinearView, item: LoanPaymentItem) {
        // Recycled rows keep properties from their last bind, so they are removed first; an empty
        // amountDetails list then leaves the bottom view with no rows.
        view.clearProperties()

        // One row per breakdown entry, in list order, each formatted with the payment's own
        // currency rather than a per-entry one.
        for (breakdownItem in item.amountDetails) {

            val title = breakdownItem.name
            val amount = breakdownItem.amount

            val text = formatAmount(amount, item.ccy)

            view.addProperty(title, text)
        }
    }

    /**
     * Sets only title and text; unlike the scheduled and past variants it writes no subtitle.
     */
    private fun bindTitleAndAmount(view: TwoLineTextItem, item: LoanPaymentItem) {
        view.title = item.paymentDate?.let(dateFormatter::format)
        view.text = formatAmount(item.amountPaid, item.ccy)
    }

    private fun createIconView(context: Context, image: Int, backgroundColorRes: Int, imageTint: Int): ImageView {

        val view = AppCompatImageView(context)
        view.setImageDrawable(ContextCompat.getDrawable(context, image))
        // The tint is set before the background drawable; the tint list belongs to the view, so it
        // still colours the drawable assigned on the next line.
        view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, backgroundColorRes))
        view.background = ContextCompat.getDrawable(context, Drawables.common_icon_background)

        // The same padding on all four sides keeps the icon centred inside its background shape.
        val iconBackgroundPadding = view.resources.getDimensionPixelSize(Dimens.second)
        view.setPadding(
            iconBackgroundPadding,
            iconBackgroundPadding,
            iconBackgroundPadding,
            iconBackgroundPadding
        )

        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, imageTint))

        return view
    }

    /**
     * A null amount is shown as zero, and a null currency is passed to CurrencyFormatter as is.
     * The amount goes in as BigDecimal.toString(), so 1250.50 arrives as the string 1250.50, with
     * no prefix and the formatted currency after one space.
     */
    private fun formatAmount(amount: BigDecimal?, ccy: String?): String {
        return AmountFormatConfig().format(
            (amount ?: BigDecimal.ZERO).toString(),
            prefix = null,
            suffix = " " + CurrencyFormatter.format(ccy)
        )
    }

    /**
     * Only the ListItem class is checked at runtime; the four type arguments are erased, so a row
     * whose middle or bottom view has another type fails later, where that view is used.
     */
    fun castToDetailsItem(listItem: ListItem<*, *, *, *>) = listItem as ListItem<View, ThreeLineTextItem, Button, SingleLineSmallTextLinearView>

    fun bindScheduleItem(
        binding: DropdownSmallTextItemBinding,
        item: LoanPaymentItem
    ) = with(castToDetailsItem(binding.root)) {

        // A new icon view is created on every bind, using the schedule drawable and colours.
        this.leftItemView = (
            createIconView(
                context = context,
                image = Drawables.scheduleIcon,
                backgroundColorRes = ColorIds.scheduleBackground,
                imageTint = ColorIds.scheduleTint
            )
        )

        bindRightItemView(binding.root)
        bindScheduledItem(requireMiddleView(), item)
        bindBreakdownItems(requireBottomView(), item)
    }

    fun bindDownloadSection(
        binding: ActionListItemBinding,
        item: ItemStream.Totals,
        onDownloadSchedule: (url: String?) -> Unit
    ) {

        with(binding.listView) {

            // Cleared first so a rebound row shows exactly three rows: principal, interest and
            // penalty, in that order.
            this.clearProperties()

            addProperty(
                context.getString(Strings.principalLabel),
                formatAmount(item.totals.principal, item.ccy)
            )

            addProperty(
                context.getString(Strings.interestLabel),
                formatAmount(item.totals.interest, item.ccy)
            )

            addProperty(
                context.getString(Strings.penaltyLabel),
                formatAmount(item.totals.penalty, item.ccy)
            )
        }

        binding.twoLineTextItem.text = formatAmount(item.totals.scheduleTotalAmt, item.ccy)

        // The button is shown only for a non-null, non-blank export URL, and it is hidden with
        // GONE so it takes no space otherwise. The listener reads exportUrl again at click time
        // and passes it unchanged.
        if (item.totals.exportUrl.isNullOrBlank().not()) {
            binding.button.visibility = View.VISIBLE
            binding.button.setOnClickListener { onDownloadSchedule(item.totals.exportUrl) }
        } else
            binding.button.visibility = View.GONE
    }

    /**
     * Same steps as bindScheduleItem, but with the due icon and colours and the past-payment
     * subtitle.
     */
    fun bindDueItem(
        binding: DropdownSmallTextItemBinding,
        item: LoanPaymentItem
    ) = with(castToDetailsItem(binding.root)) {

        this.leftItemView = (
            createIconView(
                context = context,
                image = Drawables.dueIcon,
                backgroundColorRes = ColorIds.dueBackground,
                imageTint = ColorIds.dueTint
            )
        )

        bindRightItemView(binding.root)
        bindPastItem(requireMiddleView(), item)
        bindBreakdownItems(requireBottomView(), item)
    }

    /**
     * Leaves the left view untouched and shows only date and amount in the middle view, with the
     * breakdown below.
     */
    fun bindExpandedItem(
        binding: DropdownSmallTextItemBinding,
        item: LoanPaymentItem
    ) {
        bindRightItemView(binding.root)
        bindTitleAndAmount(binding.root.requireMiddleView(), item)
        bindBreakdownItems(binding.root.requireBottomView(), item)
    }

    fun <T> bindSelectableItem(
        binding: DropdownSmallTextItemBinding,
        item: T,
        selectionTracker: SelectionTracker<T, *>
    ) {
        with(binding.root) {
            // Expanding the row selects its item and collapsing it deselects it, so the tracker
            // follows which rows are open. These listeners replace any that an earlier bind set.
            onExpandedListener = { selectionTracker.select(item, false) }
            onCollapsedListener = { selectionTracker.deselect(item, false) }
        }
    }
}
