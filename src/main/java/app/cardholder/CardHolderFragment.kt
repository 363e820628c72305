/*
 * Shows an action sheet with the two card holder choices and returns the picked one through the
 * Fragment Result API. A click on a row of the lazily built adapter stores the choice under
 * RESULT_KEY, posts it under REQUEST_KEY and dismisses the sheet. The host calls
 * setCardHolderResultListener, which registers for REQUEST_KEY, unpacks the bundle and forwards
 * the value to a CardHolderListener. The view binding exists only between inflateContent and
 * onDestroyView.
 */
package app.cardholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.common.DividerItemDecoration
import app.ui.actionsheet.BaseActionSheetFragment
import list.item.ListItemAdapter
import list.item.ListItemType
import resources.Dimens
import resources.StringResources
import ui.binding4.RecyclerListBinding

class CardHolderFragment : BaseActionSheetFragment() {

    companion object {

        private const val REQUEST_KEY = "select_card_holder"
        private const val RESULT_KEY = "card_holder_result"

        @JvmStatic
        fun newInstance(): CardHolderFragment = CardHolderFragment()

        /**
         * Call this on the FragmentManager that the sheet's setFragmentResult reaches, which is
         * its parent manager, or the result is never seen. Delivery waits until lifecycleOwner is
         * at least STARTED, and the registration ends when lifecycleOwner is destroyed.
         */
        @JvmStatic
        fun setCardHolderResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: CardHolderListener
        ) {
            fragmentManager.setFragmentResultListener(
                REQUEST_KEY, lifecycleOwner
            ) { requestKey, result ->
                onCardHolderResult(listener, requestKey, result)
            }
        }

        private fun onCardHolderResult(
            listener: CardHolderListener,
            requestKey: String,
            result: Bundle
        ) {
            when (requestKey) {
                REQUEST_KEY -> {
                    val cardHolderType =
                        result.getParcelable<CardHolderType>(RESULT_KEY)
                            ?: throw IllegalArgumentException("Required value was null.")
                    listener.onCardHolderSelected(cardHolderType)
                }
            }
        }
    }

    private val adapter by lazy {
        ListItemAdapter<CardHolderType>(
            listItemType = ListItemType.SINGLE_LINE_TEXT_ONLY
        ).apply {
            setClickListener { cardHolderType: CardHolderType ->
                setFragmentResult(
                    REQUEST_KEY, bundleOf(
                        RESULT_KEY to cardHolderType
                    )
                )
                dismiss()
            }
        }
    }

    private var _binding: RecyclerListBinding? = null
    private val binding get() = _binding!!

    private fun cardHolderTypes() = listOf(CardHolderType.CURRENT_USER, CardHolderType.OTHER_USER)

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive. Reading binding after this
        // throws until inflateContent runs again.
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = RecyclerListBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        setTitle(getString(StringResources.CARD_HOLDER_TITLE))
        binding.recyclerView.apply {
            adapter = this@CardHolderFragment.adapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    Dimens.DIVIDER_HEIGHT,
                    true,
                    false
                )
            )
        }
        adapter.setItems(cardHolderTypes())
    }
}
