/*
 * Shows deposit certificates as deposit cards in a RecyclerView. The list is supplied through
 * submitList, and each row's view holder maps one DepositCertificate onto DepositCardView.Data. A
 * click listener set on the adapter is read only when a card is tapped, and the tapped certificate
 * is handed to it.
 */
package deposits.certificates.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import deposit2.DepositCertificate
import money.Money
import ge.bog.designsystem.components.productcards.DepositCardView
import ge.bog.designsystem.components.productcards.basecard.BaseCardView.CardStyle
import java.math.BigDecimal
import java.text.DateFormat
import res.DepositStrings
import ui.product.DepositCardBinding
import util.FormatDelegates

/**
 * Rows are diffed by DiffCallbacks.itemCallback(), so submitList updates only the rows that
 * changed instead of rebinding the whole list.
 */
internal class DepositCertificatesAdapter: ListAdapter<DepositCertificate, DepositCertificatesAdapter.DepositCertificateViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Stays null until setListener is called, and taps do nothing while it is null. Because the
     * click lambda reads this field at tap time, a listener set after rows are bound still
     * receives their clicks.
     */
    private var listener: OnCertificateClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositCertificateViewHolder {
        val binding = DepositCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return DepositCertificateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DepositCertificateViewHolder, position: Int) {
        // getItem reads from the list last given to submitList, so position must be within that
        // list.
        holder.bind(getItem(position))
    }

    fun setListener(listener: OnCertificateClickListener) {
        this.listener = listener
    }

    inner class DepositCertificateViewHolder(private val binding: DepositCardBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(depositCertificate: DepositCertificate) {
            // Missing fields fall back to an empty title, a zero amount with an empty currency,
            // and an empty date, so a certificate with only nulls still binds. The positional
            // nulls and false fill Data parameters that this card does not use.
            binding.depositCard.setData(
                DepositCardView.Data(
                    title = depositCertificate.typeDesc ?: "",
                    amount = Money(
                        amount = depositCertificate.principalValueTotal ?: BigDecimal.ZERO,
                        currency = depositCertificate.currency ?: "",
                    ),
                    null,
                    false,
                    baseCardStyle = CardStyle.CLEAR,
                    info = DepositCardView.Info.Details(
                        subtitle = binding.depositCard.context.getString(DepositStrings.depositCardItemText),
                        null,
                        date = depositCertificate.maturityDate?.let { DATE_FORMATTER.format(it) } ?: "",
                    ),
                    null,
                )
            )
            // Captures this row's certificate, and the holder sets the listener again each time it
            // is rebound to another item.
            binding.root.setOnClickListener { listener?.onCertificateClick(depositCertificate) }
        }

    }

    fun interface OnCertificateClickListener {

        fun onCertificateClick(depositCertificate: DepositCertificate)
    }

    companion object {

        /**
         * Formats the maturity date as day.month.year, with a two-digit day and month and a
         * four-digit year.
         */
        private val DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat("dd.MM.yyyy")
    }
}
