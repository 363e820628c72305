/*
 * Bottom-sheet warning that shows a loan decision's minimum and maximum amounts with currency and
 * offers two choices: accept the terms or open a loan application. The decision arrives through
 * fragment arguments set by newInstance. Each button dismisses the sheet and posts a fragment
 * result under the "loan_terms_warning" key. A host calls registerListener on the same
 * FragmentManager to turn that result back into Listener calls, so the decision travels from the
 * arguments into the result Bundle and then to the listener.
 */
package loan.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.loan7.LoanResponse
import app.resources.R
import app.ui.actionsheet.BaseActionSheetFragment
import app.ui.binding6.TextGroupButtonsBinding
import app.ui.ext.normalizeText
import text.format.AmountFormatConfig
import text.format.TextFormatter

class LoanTermsWarningDialog : BaseActionSheetFragment() {

    interface Listener {
        fun onTermsAccepted(limitLoanDecision: LoanResponse.CheckLimitLoanDecision)
        fun onOpenLoanApplication()
    }

    /**
     * Read once, on first use. It throws IllegalArgumentException if the dialog was built without
     * newInstance, because then no decision is in the arguments.
     */
    private val limitLoanDecision: LoanResponse.CheckLimitLoanDecision by lazy {
        requireNotNull(arguments?.getParcelable<LoanResponse.CheckLimitLoanDecision>(ARG_LIMIT_LOAN_DECISION)) {
            "limitLoanDecision == null"
        }
    }

    private val formatter: TextFormatter by lazy {
        AmountFormatConfig().apply { setPattern("###,##0.00") }
    }

    /**
     * Set in inflateContent and cleared in onDestroyView; binding throws a NullPointerException if
     * read outside that span.
     */
    private var _binding: TextGroupButtonsBinding? = null
    private val binding: TextGroupButtonsBinding
        get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = TextGroupButtonsBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        title = getString(R.string.loan_terms_warning_title)

        // The second text group shows the minimum amount and the first shows the maximum, each
        // followed by a space and the normalized currency code.
        binding.secondTextGroup.setBottomTitle(
            formatter.format(
                value = limitLoanDecision.minLoanAmount.toString(),
                suffix = " " + limitLoanDecision.ccy.normalizeText(),
            )
        )

        binding.firstTextGroup.setBottomTitle(
            formatter.format(
                value = limitLoanDecision.maxLoanAmount.toString(),
                suffix = " " + limitLoanDecision.ccy.normalizeText(),
            )
        )

        // The second button accepts the terms and the first opens the application; the result keys
        // each handler posts match these pairings.
        binding.secondButton.setOnClickListener(::onAcceptClick)
        binding.firstButton.setOnClickListener(::onOpenApplicationClick)
    }

    private fun onAcceptClick(v: View) {
        dismiss()
        // Carries the decision back inside the result so the listener needs no reference to this
        // dialog.
        setFragmentResult("loan_terms_warning", bundleOf(
            ARG_LIMIT_LOAN_DECISION to limitLoanDecision,
            ARG_TERMS_ACCEPTED to true,
        ))
    }

    private fun onOpenApplicationClick(v: View) {
        dismiss()
        // Only the open flag is sent; terms_accepted is absent, so getBoolean reads it as false on
        // the receiving side.
        setFragmentResult("loan_terms_warning", bundleOf(ARG_OPEN_LOAN_APPLICATION to true))
    }

    companion object {
        private const val ARG_LIMIT_LOAN_DECISION = "limit_loan_decision"
        private const val ARG_TERMS_ACCEPTED = "terms_accepted"
        private const val ARG_OPEN_LOAN_APPLICATION = "open_loan_application"

        @JvmStatic
        fun newInstance(limitLoanDecision: LoanResponse.CheckLimitLoanDecision): LoanTermsWarningDialog {
            val dialog = LoanTermsWarningDialog()
            dialog.arguments = bundleOf(ARG_LIMIT_LOAN_DECISION to limitLoanDecision)
            return dialog
        }

        @JvmStatic
        fun registerListener(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, listener: Listener) {
            // Scoped to lifecycleOwner, so results are delivered only while it is at least
            // started, and the registration is dropped when it is destroyed.
            fragmentManager.setFragmentResultListener(
                "loan_terms_warning",
                lifecycleOwner,
                { requestKey, result ->
                    when (requestKey) {
                        "loan_terms_warning" -> {
                            // Accept is checked first. A result with neither flag true calls
                            // neither listener method.
                            if (result.getBoolean(ARG_TERMS_ACCEPTED)) {
                                val limitLoanDecision = requireNotNull(
                                    result.getParcelable<LoanResponse.CheckLimitLoanDecision>(
                                        ARG_LIMIT_LOAN_DECISION
                                    )
                                ) {
                                    "limitLoanDecision == null"
                                }
                                listener.onTermsAccepted(limitLoanDecision)
                            } else if (result.getBoolean(ARG_OPEN_LOAN_APPLICATION)) {
                                listener.onOpenLoanApplication()
                            }
                        }
                    }
                }
            )
        }
    }
}
