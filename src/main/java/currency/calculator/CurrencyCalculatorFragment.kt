/*
 * Shows the list of currencies to choose from inside the currency bottom sheet. The list is filled
 * from the view model's available-currencies live data, and that view model is shared with the
 * parent container fragment. Tapping a row reports the choice to the view model and then asks the
 * container to switch back to its placeholder screen. The parent must be a
 * CurrencyContainerFragment, and the view binding exists only between onCreateView and
 * onDestroyView.
 */
package currency.calculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.binding4.FrameRecyclerBinding
import app.resourceids.AppStrings
import app.resourceids.DrawableResourceIds
import ge.bog.currency.presentation.CurrencyCalculatorFragmentViewModel
import ge.bog.shared.ViewResult
import currency3.Currency

class CurrencyCalculatorFragment : CurrencyBaseFragment() {

    companion object {
        fun createInstance() = CurrencyCalculatorFragment()
    }

    private var _binding: FrameRecyclerBinding? = null
    /**
     * Throws if read outside the view's lifetime, for example from a callback that arrives after
     * onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private lateinit var parentContainer: CurrencyContainerFragment

    /**
     * Scoped to the parent fragment, so the container and its other children get the same view
     * model instance.
     */
    private val viewModel: CurrencyCalculatorFragmentViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Passed by reference to the adapter, which reads from it directly. Changes here appear only
     * after the adapter is notified.
     */
    private val currencies = arrayListOf<Currency>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FrameRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if any other kind of parent hosts this fragment.
        parentContainer = requireParentFragment() as CurrencyContainerFragment
        parentContainer.setTitle(requireActivity().resources.getString(AppStrings.currencyListTitle))

        // Fails with IllegalArgumentException if the divider drawable cannot be loaded.
        val dividerDrawable = requireNotNull(
                AppCompatResources.getDrawable(
                        requireContext(),
                        DrawableResourceIds.listDivider
                )
        )

        binding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(dividerDrawable)
                }
        )

        val adapter = CurrencyListAdapter(currencies)
        adapter.setOnCurrencySelectedListener { currency ->
            viewModel.onCurrencySelected(currency)
            parentContainer.showPlaceholder()
        }

        binding.recyclerView.adapter = adapter
        viewModel.availableCurrenciesLiveData
                .observe(viewLifecycleOwner) { currencies ->
                    when (currencies) {
                        is ViewResult.Loading -> {

                        }
                        is ViewResult.Success -> {
                            // Each Success whose data differs from the list replaces its contents.
                            // Redelivery of the same data after the view is recreated is skipped
                            // because the field outlives the view. Updated currency data reaches
                            // the screen.
                            if (this.currencies != currencies.data) {
                                this.currencies.clear()
                                this.currencies.addAll(currencies.data)
                                // The whole list was replaced, so every row is rebound.
                                adapter.notifyDataSetChanged()
                            }
                        }
                        is ViewResult.Error -> {

                        }
                    }
                }
    }
}
