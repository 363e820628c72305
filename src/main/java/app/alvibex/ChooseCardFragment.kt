/*
 * Shows a list of cards loaded page by page from ChooseCardViewModel and hands the picked card
 * back through the fragment result API. onViewCreated attaches the adapter and a scroll listener
 * that requests the next page. It also observes the view model's state, which onCardsStateChanged
 * routes by request code to the adapter and the skeleton loader. A click stores the DebitCard
 * under CARD_PARAM in a result keyed CARD_CHOOSE_REQUEST and dismisses the screen. Callers receive
 * the card through registerListener, which must be given the FragmentManager that hosts this
 * fragment, because setFragmentResult delivers to that manager.
 */
package app.alvibex

import account.model.DebitCard
import accountdetails.AccountDetailsStrings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.LoadMoreScrollListener
import app.databinding2.SkeletonListBinding
import ge.bog.products.presentation.googlepay.ChooseCardViewModel
import ge.bog.shared.RequestResult
import jy.HasMoreData
import payments.debitcards.usecases.GooglePayDebitCard

class ChooseCardFragment : FormState() {
    private var _binding: SkeletonListBinding? = null
    /**
     * This throws if used before inflateContent or after onDestroyView clears _binding.
     */
    private val binding: SkeletonListBinding
        get() = _binding!!
    private val viewModel: ChooseCardViewModel by viewModels()

    /**
     * Lazy creation gives one adapter per fragment instance, kept across view recreation. The
     * lambda receives the clicked DebitCard, stores it as the result, then closes the screen.
     */
    private val adapter: CardAdapter by lazy {
        CardAdapter().apply {
            setOnCardClickListener {
                setFragmentResult(CARD_CHOOSE_REQUEST, bundleOf(CARD_PARAM to it))
                dismiss()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // The layout is attached straight to the container, so nothing is returned.
        this._binding = SkeletonListBinding.inflate(inflater, container, true)
        setTitle(getString(AccountDetailsStrings.chooseCardTitle))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerList.apply {
            adapter = this@ChooseCardFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(object : LoadMoreScrollListener() {
                override fun onLoadMore() {
                    // The offset is the number of cards loaded so far. After 20 cards the call is
                    // requestPage(20), and the loading row is not counted.
                    viewModel.requestPage(this@ChooseCardFragment.adapter.cardCount)
                }
            })
        }
        binding.headerBinding.actionButton.setOnClickListener { onRetryClick(it) }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // callbacks never touch a cleared binding.
        viewModel.getCardsState().observe(this.viewLifecycleOwner, ::onCardsStateChanged)
    }

    private fun onRetryClick(view: View) {
        viewModel.refresh()
    }


    private fun onCardsStateChanged(result: RequestResult<HasMoreData<List<GooglePayDebitCard>>>) {
        when (result) {
            is RequestResult.Success -> {
                val cards = result.data.data
                val hasMore = result.data.hasMore
                // Request codes other than the two constants match no branch and are ignored.
                when (result.requestCode) {
                    REQUEST_CODE_INITIAL -> {
                        // An empty first page shows the empty page. A non-empty one replaces any
                        // earlier cards.
                        if (cards.isEmpty()) {
                            showEmpty()
                        } else {
                            adapter.submitCards(cards, clearPrevious = true, hasMore)
                            binding.skeletonLoader.showContent()
                        }
                    }
                    REQUEST_CODE_LOAD_MORE_DATA -> {
                        // This appends even an empty page, which still updates hasMore and so
                        // removes the loading row.
                        adapter.submitCards(cards, clearPrevious = false, hasMore)
                        binding.skeletonLoader.showContent()
                    }
                }
            }

            is RequestResult.Loading -> {
                when (result.requestCode) {
                    REQUEST_CODE_INITIAL -> binding.skeletonLoader.showSkeleton()
                    // Nothing is done for load-more loading, because the adapter's loading row
                    // already shows progress.
                    REQUEST_CODE_LOAD_MORE_DATA -> Unit
                }
            }

            is RequestResult.Error -> showError()
        }
    }


    /**
     * Any error, on the first page or a later one, replaces the list with the error page and shows
     * the retry button.
     */
    private fun showError() {
        binding.skeletonLoader.showEmptyPage()
        binding.headerBinding.run {
            actionButton.visibility = View.VISIBLE
            description.text = getString(AccountDetailsStrings.cardsLoadError)
        }
    }

    private fun showEmpty() {
        binding.skeletonLoader.showEmptyPage()
        binding.headerBinding.run {
            description.text = getString(AccountDetailsStrings.noCardsAvailable)
            // The action button is hidden on the empty page.
            actionButton.visibility = View.GONE
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(): ChooseCardFragment {
            return ChooseCardFragment()
        }

        @JvmStatic
        fun registerListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: OnCardChosenListener
        ) {
            // Results are delivered only while lifecycleOwner is at least started, and the
            // registration is dropped when that owner is destroyed.
            fragmentManager.setFragmentResultListener(
                CARD_CHOOSE_REQUEST,
                lifecycleOwner,
                { requestKey, result ->
                    dispatchResult(listener, requestKey, result)
                }
            )
        }

        private fun dispatchResult(listener: OnCardChosenListener, requestKey: String, result: Bundle) {
            when (requestKey) {
                CARD_CHOOSE_REQUEST -> {
                    // requireNotNull throws IllegalArgumentException if the bundle holds no
                    // DebitCard under CARD_PARAM.
                    listener.onCardChosen(requireNotNull(result.getParcelable<DebitCard>(CARD_PARAM)))
                }
            }
        }

        /**
         * These codes are compared with result.requestCode from the view model's state.
         */
        private const val REQUEST_CODE_INITIAL = 1
        private const val REQUEST_CODE_LOAD_MORE_DATA = 3

        private const val CARD_CHOOSE_REQUEST = "on_choose"
        private const val CARD_PARAM = "card_params"
    }


    /**
     * Being a fun interface, the listener can be passed as a lambda to registerListener.
     */
    fun interface OnCardChosenListener {
        fun onCardChosen(debitCard: DebitCard)
    }
}
