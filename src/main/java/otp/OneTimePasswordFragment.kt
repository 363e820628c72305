package otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding3.OneTimePasswordBinding
import app.login.VerifyOneTimePasswordUseCase
import app.ui.actionsheet.BaseActionSheetFragment
import ge.bog.businessbank.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import logging.Logger
import org.koin.android.ext.android.inject

/**
 * The one-time password sheet of a company switch: the user types the Digipass code (the strong
 * auth method of the companies the switch asks a code for) and it is verified within the running
 * sign-in process for the client key the sheet was opened with ([newInstance]'s contact). Once the
 * code is accepted, that client key goes back to the provider and the sheet closes.
 */
class OneTimePasswordFragment : BaseActionSheetFragment() {

    private val verifyOneTimePassword: VerifyOneTimePasswordUseCase by inject()

    /** Held only by this instance; a sheet recreated by the system has no provider to tell. */
    private var provider: ClientKeyReceiver? = null

    private lateinit var binding: OneTimePasswordBinding

    private val disposables = CompositeDisposable()

    private val clientKey: String by lazy {
        requireNotNull(arguments?.getString(ARG_CONTACT)) { "Can't get the client key" }
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        binding = OneTimePasswordBinding.inflate(inflater, container, true)
        setTitle(getString(R.string.otp_sheet_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.codeView.selectDigipass()
        binding.button.setButtonText(getString(R.string.otp_sheet_confirm))
        binding.button.setOnClickListener { verifyCode() }
    }

    private fun verifyCode() {
        val code = binding.codeView.getCodeText()
        // Codes shorter than four characters are rejected before verification, as on the sign-in
        // code screen.
        if (code.length < 4) {
            binding.codeView.showError()
            return
        }
        binding.button.setLoading(true)
        verifyOneTimePassword.verify(code, clientKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Logger.error(it)
                    binding.button.setLoading(false)
                    binding.codeView.showError()
                },
                onComplete = {
                    provider?.setClientKey(clientKey)
                    dismiss()
                }
            )
            .addTo(disposables)
    }

    override fun onDestroyView() {
        // A verification still running when the sheet closes is dropped, so it cannot touch the
        // gone views.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_CONTACT = "contact"

        /**
         * [contact] is the client key the code is verified for and handed back to [provider].
         * [purpose] and [applicationKey] are not read by this code check; the company switch
         * passes neither.
         */
        fun newInstance(
            provider: ClientKeyReceiver,
            purpose: String?,
            applicationKey: String?,
            contact: String
        ): OneTimePasswordFragment =
            OneTimePasswordFragment().apply {
                this.provider = provider
                arguments = bundleOf(ARG_CONTACT to contact)
            }
    }
}
