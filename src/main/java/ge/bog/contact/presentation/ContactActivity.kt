package ge.bog.contact.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import analytics.AnalyticsHelper
import contactres.R
import ge.bog.designsystem.components.toolbar.ToolbarView
import ge.bog.shared.ViewResult
import javax.inject.Inject
import toast.showErrorToast
import ui.binding5.ContactBinding

/**
 * The contact screen: the bank's own number and mail, the client's personal banker (call, SMS and
 * mail) and the support chat.
 */
class ContactActivity : ContactActivityBase() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private val viewModel: ContactViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contact_activity)
        ActivityCompat.requireViewById<ToolbarView>(this, R.id.toolbar).apply {
            setTitle(R.string.contact_title)
            setNavigationEnabled(true)
            setNavigationOnClickListener { onBackPressed() }
        }

        val bankBinding = ContactBinding.bind(ActivityCompat.requireViewById(this, R.id.bankContact))
        ContactViewBinder.bindBankContact(bankBinding, ::dial)
        bankBinding.threeLineItem.setOnClickListener { sendMail(getString(R.string.contact_value_bank_mail)) }

        // The banker card stays hidden until a banker is loaded.
        val bankerBinding = ContactBinding.bind(ActivityCompat.requireViewById(this, R.id.bankerContact))
        bankerBinding.root.isVisible = false
        viewModel.bankerInfoLiveData.observe(this) { result ->
            when (result) {
                is ViewResult.Success -> {
                    ContactViewBinder.bindBankerInfo(bankerBinding, result.data, ::dial, ::sendSms)
                    bankerBinding.threeLineItem.setOnClickListener { sendMail(result.data.email) }
                }
                is ViewResult.Error -> analyticsHelper.logError(result.error)
                ViewResult.Loading -> Unit
            }
        }

        ActivityCompat.requireViewById<View>(this, R.id.supportChat).setOnClickListener {
            viewModel.openSupportChat(this)
        }
        viewModel.supportChatErrorLiveData.observe(this) { error ->
            analyticsHelper.logError(error)
            showErrorToast(getString(R.string.any_error))
        }
    }

    /**
     * Opens the dialer with the number filled in; without a number nothing opens.
     */
    private fun dial(phoneNumber: String?) {
        if (phoneNumber.isNullOrBlank()) return
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
    }

    /**
     * Opens an SMS to the number; without a number nothing opens.
     */
    private fun sendSms(phoneNumber: String?) {
        if (phoneNumber.isNullOrBlank()) return
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phoneNumber, null)))
    }

    /**
     * Opens a mail to the address; without an address nothing opens.
     */
    private fun sendMail(email: String?) {
        if (email.isNullOrBlank()) return
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)))
    }

    companion object Launcher {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ContactActivity::class.java))
        }
    }
}
