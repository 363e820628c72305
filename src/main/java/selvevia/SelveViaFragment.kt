package selvevia

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.common.FormConfig
import app.common.FormHost
import app.loan7.EvvaVia
import app.renlerio.contract.EvvaViaFragment
import app.renlerio.contract.GarreZoInput
import app.resources.ids.R
import app.ui.binding6.ListPageBinding
import ge.bog.loans.presentation.result.DetailsAdapter
import ge.bog.shared.formattable
import ge.bog.shared.withCurrency
import java.math.BigDecimal

/**
 * The calculation result step of a digital loan activation: the calculated loan (its amount, term
 * and the calculation's detail rows) for the terms chosen on the activation form. Continuing opens
 * the loan's pre-contract for that calculation.
 */
class SelveViaFragment : Fragment(), FormConfig.ExtendedFormPage {

    private var _binding: ListPageBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val detailsAdapter = DetailsAdapter()

    /**
     * What the activation form handed over; newInstance always puts it.
     */
    private val input: CalculationInput by lazy {
        val arguments = requireArguments()
        val value: CalculationInput? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(EXTRA_CALCULATION_INPUT, CalculationInput::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable(EXTRA_CALCULATION_INPUT)
        }
        requireNotNull(value) { "Input == null" }
    }

    override val title: String
        get() = requireContext().getString(R.string.digital_loan_activation_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ListPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = input.data
        binding.title.text = data.loanAmount?.formattable?.forceDecimal()?.withCurrency(data.currency.orEmpty())?.render()
        binding.singleLineText.run {
            clearProperties()
            input.term?.let { term ->
                addProperty(
                    getString(R.string.digital_loan_result_details_term),
                    getString(R.string.digital_loan_term_format, term.toString())
                )
            }
        }
        binding.list.adapter = detailsAdapter
        // Each calculation row shows its description over its value; a missing one shows empty.
        detailsAdapter.submitList(data.details.map { (it.description ?: "") to (it.value ?: "") })
        binding.button.getButton().run {
            setButtonText(getString(R.string.selve_via_activate))
            setOnClickListener { openPreContract() }
        }
    }

    /**
     * The pre-contract is generated for this calculation's decision, paid out to the chosen
     * account; its page shows the same detail rows.
     */
    private fun openPreContract() {
        val data = input.data
        val loanEvvaVia = EvvaVia.LoanEvvaVia(
            accountKey = requireNotNull(input.mainAccountKey) { "account == null" },
            decisionNo = BigDecimal.valueOf(requireNotNull(input.decisionNo) { "decisionNo == null" }),
            decisionScheme = requireNotNull(input.decisionScheme) { "decisionScheme == null" },
            decisionId = requireNotNull(data.decisionId) { "decisionId == null" },
            ccy = data.currency,
            loanAmount = data.loanAmount
        )
        FormHost.from(requireActivity())?.showForm(
            FormConfig(R.string.digital_loan_pre_contract_sign) {
                EvvaViaFragment.create(GarreZoInput(loanEvvaVia, data.details))
            }
        )
    }

    companion object {
        private const val EXTRA_CALCULATION_INPUT = "extraSelveViaCalculationInput"

        @JvmStatic
        fun newInstance(input: CalculationInput): SelveViaFragment =
            SelveViaFragment().apply {
                arguments = bundleOf(EXTRA_CALCULATION_INPUT to input)
            }
    }
}
