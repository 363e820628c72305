package ge.bog.contact.presentation

import androidx.core.view.isGone
import androidx.core.view.isVisible
import contactbinding.ContactBinding
import contactmodel.BankerInfo
import contactres.R
import com.bumptech.glide.Glide

object ContactViewBinder {

    /**
     * Binds the fixed bank contact, with number and mail from string resources. The chat button is
     * hidden because this variant offers no SMS target.
     */
    fun bindBankContact(
        binding: ContactBinding,
        onCallClick: (String) -> Unit
    ) {
        binding.emptyWidget.setTitle(binding.root.context.getString(R.string.contact_title))
        binding.logo.setImageResource(R.drawable.bank_logo)

        val bankNumber = binding.root.context.getString(R.string.contact_value_bank_number)
        val bankMail = binding.root.context.getString(R.string.contact_value_bank_mail)

        binding.call.setOnClickListener {
            onCallClick(bankNumber)
        }

        binding.threeLine.apply {
            setTitle(context.getString(R.string.bank_title))
            setText(bankNumber)
            setSubtitle(bankMail)
        }
        // Hidden here but never re-shown in bindBankerInfo, so reusing one binding for both
        // variants leaves chat gone.
        binding.chat.isGone = true
    }

    fun bindBankerInfo(
        binding: ContactBinding,
        bankerInfo: BankerInfo,
        onCallClick: (String) -> Unit,
        onSMSClick: (String) -> Unit
    ) {
        // The root is forced visible, so the banker card shows even if a caller hid it while
        // banker data was loading.
        binding.root.isVisible = true
        binding.emptyWidget.setTitle(binding.root.context.getString(R.string.banker_title))

        binding.call.setOnClickListener {
            onCallClick(bankerInfo.phone)
        }

        binding.chat.setOnClickListener {
            onSMSClick(bankerInfo.phone)
        }

        binding.threeLine.apply {
            setTitle(bankerInfo.name)
            setText(bankerInfo.phone)
            setSubtitle(bankerInfo.email)
        }

        // The bank logo covers both loading and failure, so a missing or broken imageUrl still
        // shows a logo.
        Glide.with(binding.logo)
            .load(bankerInfo.imageUrl)
            .placeholder(R.drawable.bank_logo)
            .error(R.drawable.bank_logo)
            .centerCrop()
            .into(binding.logo)
    }
}
