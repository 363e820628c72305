/*
 * Stateless helpers that turn deposit goal data into design-system views. bindGoalCard shows
 * either the goal's purpose, formatted amount and icon, or an empty-state card. bindPurposeCard
 * renders a single purpose option, and bindBudgetProgress draws the deposit balance against the
 * goal amount.
 */
package ge.bog.deposits.presentation.goal

import ui.badge.ActionCardData
import ui.badge.ThumbnailType
import app.common.tuple3
import app.deposit3.DepositCurrency
import app.deposit3.DepositDetails
import app.deposit3.DepositGoal
import app.deposit3.DepositPurpose
import app.ui.ext.normalizeText
import ge.bog.designsystem.components.actioncard.ActionCardView
import ge.bog.designsystem.components.textprogressbar.TextProgressBarView
import app.tint.ColorSource
import app.tint.ImageSource
import java.math.BigDecimal
import java.text.DecimalFormat
import res.ColorRes
import res.ColorResIds
import res.StringRes
import util.FormatDelegates

internal object DepositGoalViewBinder {

    /**
     * The pattern groups thousands and always shows two decimals: 1234.5 becomes 1,234.50 when the
     * format symbols are comma and period.
     */
    private val AMOUNT_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat(pattern = "###,##0.00")

    fun bindGoalCard(view: ActionCardView, depositGoal: DepositGoal?, depositCurrency: DepositCurrency?) {
        val (title, amount, image) = if (depositGoal != null) {
            // A null goal amount is formatted as zero, and the normalized currency text follows
            // after a space, so 1500 with GEL gives 1,500.00 GEL.
            val formattedAmount = depositCurrency?.ccy
                .normalizeText()
                .let { String.format("%s $it", AMOUNT_FORMATTER.format(depositGoal.amount ?: BigDecimal.ZERO)) }
            // If the purpose or its icon is missing, the URL is empty and the placeholder color is
            // shown.
            val icon = ImageSource.UrlImage(
                url = depositGoal.purpose?.icon.orEmpty(),
                placeholder = ImageSource.ColorResSource(ColorRes.goal_image_placeholder),
            )
            tuple3(
                depositGoal.purpose?.description,
                formattedAmount,
                icon
            )
        } else {
            // In the empty state, the description string sits in the top-right slot where the
            // amount would otherwise go.
            tuple3(
                view.context.getString(StringRes.deposit_goal_empty_title),
                view.context.getString(StringRes.deposit_goal_empty_description),
                ImageSource.ColorResSource(ColorRes.goal_empty_image)
            )
        }
        view.setData(
            ActionCardData(
                title = title,
                titleImage = image,
                thumbnailType = ThumbnailType.THUMBNAIL_4_3_BIG,
                backgroundColor = ColorSource.ResourceColor(resId = ColorResIds.goal_card_background),
                isTitleImageCarved = true,
                topRightText = amount,
                iconTint = ColorSource.ResourceColor(resId = ColorResIds.goal_card_icon_tint),
            )
        )
    }

    fun bindPurposeCard(view: ActionCardView, depositPurpose: DepositPurpose) {
        // The purpose description goes in the top-right text and no title is set.
        view.setData(
            ActionCardData(
                titleImage = ImageSource.UrlImage(
                    url = depositPurpose.icon.orEmpty(),
                    placeholder = ImageSource.ColorResSource(ColorRes.goal_image_placeholder),
                ),
                thumbnailType = ThumbnailType.THUMBNAIL_4_3_BIG,
                backgroundColor = ColorSource.ResourceColor(android.R.color.transparent),
                imageBackgroundColor = ColorSource.ResourceColor(resId = ColorResIds.purpose_card_image_background),
                topRightText = depositPurpose.description,
            )
        )
    }

    fun bindBudgetProgress(view: TextProgressBarView, depositDetails: DepositDetails?, depositGoal: DepositGoal) {
        // Null details count as a balance of zero, and a null goal amount gives a total of zero;
        // for example, a balance of 250 against 1000 draws 250 of 1000. Both values are converted
        // to Float.
        view.setBudget(
            TextProgressBarView.ViewState.Budget(
                spentAmount = (depositDetails?.depositBalance ?: BigDecimal.ZERO).toFloat(),
                totalAmount = (depositGoal.amount ?: BigDecimal.ZERO).toFloat(),
                currency = depositDetails?.ccy.normalizeText().orEmpty(),
                message = view.context.getString(StringRes.deposit_goal_progress_message),
                category = depositGoal.purpose?.description ?: ""
            )
        )
    }
}
