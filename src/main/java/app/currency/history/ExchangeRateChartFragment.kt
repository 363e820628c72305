/*
 * Shows the history of one currency's rate in a bottom sheet. The rate passed to newInstance fills
 * the header and builds the view model, and each chip asks the view model for a different range.
 * Results arrive through getRatesHistory as loading, success or error and switch the content
 * loader; a success is sorted by date and drawn as one line. The binding lives only from
 * inflateContent to onDestroyView, and the observer ignores results outside that span.
 */
package app.currency.history

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.binding4.LinearChartBinding
import app.common.viewModelFactory
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import currency3.CurrencyHistory
import currency3.CurrencyRate
import ge.bog.businessbank.R
import ge.bog.shared.ViewResult
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Rate-history sheet of one currency: its current rate and change, and a line of its official
 * rate over the chosen range (three months at first; the chips pick 3M, 6M, 1Y or 5Y).
 */
class ExchangeRateChartFragment : ExchangeRateChartBaseFragment() {

    companion object {
        private const val ARG_CURRENCY_RATE = "currency_rate"

        @JvmStatic
        fun newInstance(currencyRate: CurrencyRate) = ExchangeRateChartFragment().apply {
            arguments = bundleOf(ARG_CURRENCY_RATE to currencyRate)
        }
    }

    @Inject
    internal lateinit var viewModelFactory: CurrencyHistoryViewModel.Factory

    /**
     * Read on first use and kept; a missing argument throws, so the fragment must be created
     * through newInstance.
     */
    private val currencyRate by lazy {
        requireArguments().getParcelable<CurrencyRate>(ARG_CURRENCY_RATE)
            ?: throw IllegalArgumentException("Currency rate not found")
    }

    /**
     * Lazy, so the injected factory is first read when the view model is first needed, after
     * onAttach has injected it.
     */
    private val viewModel: CurrencyHistoryViewModel by viewModels(
        factoryProducer = viewModelFactory { viewModelFactory.create(currencyRate) }
    )

    private var binding: LinearChartBinding? = null

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        val binding = LinearChartBinding.inflate(inflater, container, true)
        this.binding = binding
        binding.titleText.text = currencyRate.currency
        binding.subtitleText.text = currencyRate.currencyName
        binding.valueText.text = currencyRate.rate.toPlainString()
        // An upward change is shown with its plus sign, as on the rates list.
        binding.changeBadge.text = currencyRate.rateChange.toPlainString().let { if (currencyRate.rateChange.signum() > 0) "+$it" else it }

        val chips = listOf(binding.firstChip, binding.secondChip, binding.thirdChip, binding.fourthChip)
        val titles = listOf(R.string.last_three_months, R.string.last_six_months, R.string.last_one_year, R.string.rate_history_five_years)
        // zip pairs each chip with the range at the same position and stops at the shorter list;
        // the title comes from the same index, so chips, titles and ranges must stay in the same
        // order.
        chips.zip(HistoryRange.values()).forEachIndexed { index, (chip, range) ->
            chip.chipTitle = getString(titles[index])
            chip.setOnClickListener {
                // Compares by identity, so only the tapped chip stays activated.
                chips.forEach { it.isActivated = it === chip }
                viewModel.selectHistoryRange(range)
            }
        }
        // The view model loads three months first.
        binding.firstChip.isActivated = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = currencyRate.currencyName
        viewModel.getRatesHistory().observe(viewLifecycleOwner) { result ->
            val binding = binding ?: return@observe
            when (result) {
                ViewResult.Loading -> binding.contentLoader.showLoading()
                is ViewResult.Success -> {
                    binding.contentLoader.showContent()
                    showHistory(binding, result.data)
                }
                is ViewResult.Error -> binding.contentLoader.showError()
            }
        }
    }

    /**
     * Oldest first along the x axis; the captions give the range's first and last dates.
     */
    private fun showHistory(binding: LinearChartBinding, history: List<CurrencyHistory>) {
        val sorted = history.sortedBy { it.date }
        // The x value is the date's epoch milliseconds as a Float; near current dates one Float
        // step is about 131 seconds, well under the 86,400,000 ms between daily points, so days
        // stay apart.
        val entries = sorted.map { Entry(it.date.time.toFloat(), it.rate.toFloat()) }
        val dataSet = LineDataSet(entries, currencyRate.currency).apply {
            // If the colour string cannot be parsed, the line falls back to black.
            color = runCatching { Color.parseColor(currencyRate.color) }.getOrDefault(Color.BLACK)
        }
        binding.lineChart.data = LineData(dataSet)
        // An empty history leaves both captions blank.
        binding.captionText.text = sorted.firstOrNull()?.date?.let(dateFormat::format).orEmpty()
        binding.footerText.text = sorted.lastOrNull()?.date?.let(dateFormat::format).orEmpty()
        // A range without history gets a word instead of an empty chart.
        binding.labelText.text = if (sorted.isEmpty()) getString(R.string.rate_history_empty) else null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be collected while the fragment itself may live on,
        // and makes any later result skip drawing.
        binding = null
    }
}
