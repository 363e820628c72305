/*
 * Fills one ContactBinding in one of two modes. Bank mode takes the bank's own contact data from
 * string resources. Banker mode takes a banker's details and photo. In both modes the first layer
 * calls back with the phone number. Bank mode hides the second layer, while banker mode wires it
 * to an SMS callback.
 */
package ge.bog.contact.presentation

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.banker.BankerInfo
import ui.binding5.ContactBinding
import contactres.R
import com.bumptech.glide.Glide

object ContactViewBinder {

    fun bindBankContact(
        binding: ContactBinding,
        onCallClick: (String) -> Unit
    ) {
        binding.emptyState.setTitle(binding.root.context.getString(R.string.contact_title))
        binding.icon.setImageResource(R.drawable.bank_logo)

        val bankNumber = binding.root.context.getString(R.string.contact_value_bank_number)
        val bankMail = binding.root.context.getString(R.string.contact_value_bank_mail)

        binding.firstLayer.setOnClickListener {
            onCallClick(bankNumber)
        }

        binding.threeLineItem.apply {
            setTitle(context.getString(R.string.bank_title))
            setText(bankNumber)
            setSubtitle(bankMail)
        }
        // Bank mode offers no SMS action, so the second layer is hidden.
        binding.secondLayer.isGone = true
    }

    fun bindBankerInfo(
        binding: ContactBinding,
        bankerInfo: BankerInfo,
        onCallClick: (String?) -> Unit,
        onSMSClick: (String?) -> Unit
    ) {
        binding.root.isVisible = true
        binding.emptyState.setTitle(binding.root.context.getString(R.string.banker_title))

        // phoneNumber is read at tap time and may be null, which is why both callbacks take
        // String?.
        binding.firstLayer.setOnClickListener {
            onCallClick(bankerInfo.phoneNumber)
        }

        binding.secondLayer.setOnClickListener {
            onSMSClick(bankerInfo.phoneNumber)
        }

        binding.threeLineItem.apply {
            setTitle(bankerInfo.name)
            setText(bankerInfo.phoneNumber)
            setSubtitle(bankerInfo.email)
        }

        // The bank logo shows while the photo loads and stays if loading fails, for example when
        // photoUrl is null or broken.
        Glide.with(binding.icon)
            .load(bankerInfo.photoUrl)
            .placeholder(R.drawable.bank_logo)
            .error(R.drawable.bank_logo)
            .centerCrop()
            .into(binding.icon)
    }
}
