/*
 * Shows a list of other banks, each as a list section with the bank name, a last-refresh subtitle,
 * an icon loaded from a URL and one inner row of currency badges. The outer adapter makes one
 * holder per bank, and bind gives each holder a fresh inner badge adapter for its item. Clicks go
 * out through two nullable callbacks set by the host: onItemClick for the badge row and
 * onButtonClick for the section button.
 */
package app.banks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bank.OtherBankModel
import app.common.DiffCallbacks
import app.databinding.BadgeButtonBinding
import app.databinding.ListSectionBinding
import app.tint.ImageSource
import app.ui.ext.orEmptyString
import com.google.android.flexbox.JustifyContent
import ge.bog.designsystem.components.infobadge.InfoBadgeView
import ge.bog.designsystem.components.listsection.ListSectionView
import java.text.DateFormat
import util.FormatDelegates
import ws.StringResources

class BankAdapter : ListAdapter<OtherBankModel, BankAdapter.BankViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * When unset, clicks do nothing. The callback is read when the click happens, so setting it
     * after binding still takes effect.
     */
    var onItemClick: ((OtherBankModel) -> Unit)? = null
    var onButtonClick: ((OtherBankModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val binding = ListSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class BankViewHolder(private val binding: ListSectionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OtherBankModel) {
            with(binding.section) {
                setTitle(item.bankName)
                // A null access date gives an empty subtitle, which clears any text left from an
                // earlier item in a recycled holder.
                setSubTitle(item.lastAccessDateTime?.let { date ->
                    context.getString(StringResources.refresh_date, REFRESH_DATE_FORMATTER.format(date))
                }.orEmptyString())
                setImage(item.icon?.let { iconUrl -> ImageSource.UrlImage(iconUrl) })
                // A new badge adapter is made on every bind and captures this item, so a recycled
                // holder never keeps the previous bank's badges.
                setAdapter(CurrencyBadgeAdapter(item))
                setOnButtonClickListener {
                    onButtonClick?.invoke(item)
                }
            }
        }

        // Shows a single row with one badge per account total.
        inner class CurrencyBadgeAdapter(private val item: OtherBankModel) : ListSectionView.Adapter() {

            override fun getItemCount() = 1

            override fun createItemView(position: Int, parent: ViewGroup): View {
                val binding = BadgeButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The click listener is on the whole row rather than on each badge, so any tap
                // reports the bank item.
                binding.root.setOnClickListener {
                    onItemClick?.invoke(item)
                }
                // A null list and an empty list both take the else branch, which hides the badges
                // and shows subtitleText instead.
                if (!item.accountTotals.isNullOrEmpty()) {
                    binding.badgeContainer.setJustifyContent(JustifyContent.FLEX_START)
                    binding.badgeContainer.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.GONE
                    // Each total adds one badge in list order, and a null currency becomes an
                    // empty sub-label.
                    item.accountTotals.forEach { badge ->
                        binding.badgeContainer.addView(
                                createBadge(parent.context, badge.amount.toString(), badge.currency.orEmptyString())
                        )
                    }
                } else {
                    binding.badgeContainer.visibility = View.GONE
                    binding.subtitleText.visibility = View.VISIBLE
                }
                return binding.root
            }

            private fun createBadge(context: Context, text: String, currency: String): InfoBadgeView {
                return InfoBadgeView(context).apply {
                    type = InfoBadgeView.BadgeType.INTERACTIVE_CURRENCY_BADGE_LARGE
                    setContent(info = text, subInfo = currency)
                }
            }
        }
    }

    companion object {
        /**
         * All holders share this one formatter. The pattern gives day, month, four-digit year and
         * 24-hour time.
         */
        private val REFRESH_DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat("dd.MM.yyyy HH:mm")
    }
}
