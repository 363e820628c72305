/*
 * Shows the cards available for the order type passed in the arguments as a swipeable slider, with
 * a list of terms for the selected card beneath it. The view model's card-list LiveData drives the
 * screen: loading shows a skeleton, a non-empty success fills the slider and selects the first
 * card, and an error or an empty list shows an error page with retry. Each page change writes the
 * chosen card into the view model. Next must come after a selection, because building the next
 * form submits the application with that card.
 */
package ordercard

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.cardorder.CardWidgetBinder
import app.common.DividerItemDecoration
import app.common.FormConfig
import app.common.FormHost
import app.common.viewModelFactory
import app.order.AmmCard
import app.order.CardType
import app.ordercard.OrderCardDetailsFragment
import ge.bog.designsystem.components.creditcardsslider.CreditCardsSliderView
import ge.bog.shared.ViewResult
import javax.inject.Inject
import legalterms.TermAdapter
import resources.Dimens
import resources.StringResources
import ui.binding4.CreditCardsBinding

class OrderCardFragment : BaseOrderCardFragment() {

    private var _binding: CreditCardsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var factory: OrderCardViewModel2.ViewModelFactory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * The factory reads the card type from the arguments set by newInstance and throws if it is
     * missing or of another type.
     */
    private val viewModel by viewModels<OrderCardViewModel2>(
        factoryProducer = viewModelFactory {
            val orderCardType = arguments?.getSerializable("orderCardType") as? CardType
                ?: throw IllegalArgumentException("cardType == null")
            factory.create(orderCardType)
        }
    )

    /**
     * May be null, in which case a Next click only logs the analytics event.
     */
    private val router get() = FormHost[this]
    private val adapter by lazy { TermAdapter() }
    /**
     * Kept as a field so observeState can call it directly to select page 0 after new data is
     * bound.
     */
    private val pageChangeListener = object : CreditCardsSliderView.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            this@OrderCardFragment.onPageSelected(position)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CreditCardsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.run {
            button.isEnabled = true
            button.setOnClickListener(::onNextClick)
        }
        binding.cardsSlider.setOnPageChangeListener(pageChangeListener)
        with(binding.recyclerView) {
            // No change animations are needed because the whole list is replaced on every page
            // change.
            itemAnimator = null
            addItemDecoration(DividerItemDecoration(context, Dimens.dividerInset, true, true))
            adapter = this@OrderCardFragment.adapter
        }

        // Observing with the view lifecycle stops updates after onDestroyView, when binding is
        // null.
        viewModel.cardTypesLiveData.observe(viewLifecycleOwner, ::observeState)
    }

    private fun onPageSelected(position: Int) {
        val types = viewModel.cardTypes
        // An out-of-range position gives null, which clears the selection, the description and the
        // terms list.
        val selectedType = types.getOrNull(position)
        viewModel.selectedCardType = selectedType
        binding.firstTextView.text = selectedType?.productDescriptionShort.orEmpty()
        val content = selectedType?.let { CardWidgetBinder.buildCardItems(requireContext(), it) } ?: emptyList()
        adapter.submitList(content)
    }

    private fun onNextClick(view: View) {
        // Any order type other than DIGITAL is logged as plastic_card.
        val cardType = if (viewModel.orderCardType == CardType.DIGITAL) "digital_card" else "plastic_card"
        analyticsHelper.logUiEvent(
            event = "business_card",
            action = "choose_card_type",
            label = cardType,
        )
        // The fragment lambda defers getNextFragment, so the application is submitted only when
        // the form host invokes it.
        router?.showForm(FormConfig(null) { getNextFragment() })
    }

    private fun getNextFragment(): Fragment {
        // Throws if no card has been selected yet.
        viewModel.submitApplication()
        return OrderCardDetailsFragment.newInstance()
    }

    private fun observeState(result: ViewResult<List<AmmCard>>) {
        when (result) {
            is ViewResult.Success -> {
                // An empty successful list is treated the same as an error.
                if (result.data.isNotEmpty()) {
                    binding.skeletonView.showContent()
                    CardWidgetBinder.bindSlider(binding.cardsSlider, result.data)
                    // Selects the first card explicitly so the view model's selection and the
                    // terms list match the slider, which is then scrolled back to position 0.
                    pageChangeListener.onPageSelected(0)
                    binding.cardsSlider.scrollToPosition(0)
                } else {
                    showError()
                }
            }
            is ViewResult.Error -> {
                showError()
            }
            is ViewResult.Loading -> binding.skeletonView.showSkeleton()
        }
    }

    private fun showError() {
        with(binding) {
            includedBinding.description.setText(getString(StringResources.errorMessage))
            includedBinding.actionButton.visibility = View.VISIBLE
            includedBinding.actionButton.setOnClickListener(::onRetryClick)
            skeletonView.showEmptyPage()
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.refresh()
    }

    companion object {
        @JvmStatic
        fun newInstance(orderCardType: CardType) = OrderCardFragment().apply {
            arguments = Bundle().apply {
                putSerializable("orderCardType", orderCardType)
            }
        }
    }
}
