/*
 * Displays the DepositCard passed in its arguments and reports the user's choice back through the
 * fragment result API. newInstance stores the card in the arguments, and depositCardLazy reads it
 * back the first time it is used. onViewCreated fills a list of key/value rows plus the icon,
 * title and description. The button click logs an analytics event, posts the card under
 * KEY_REQUEST_OPEN_DEPOSIT and dismisses the sheet. Callers receive the card by calling
 * registerListener on the same FragmentManager the sheet posts its result to.
 */
package app.deposit4

import analytics.AnalyticsHelper
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.common.DividerItemDecoration
import app.deposit3.DepositCard
import app.deposit3.DepositCardItem
import app.tint.ImageSource
import app.ui.binding4.PageDescriptionBinding
import ok.ColorRes
import ok.StringRes
import ok.TextAppearanceRes

class DepositCardSheet : DepositCardSheetBase() {

    fun interface OnDepositSelectedListener {
        fun onDepositSelected(depositCard: DepositCard)
    }

    companion object {
        /**
         * Request key that both setFragmentResult and the registered listener must use; a listener
         * on a different key never sees the click.
         */
        private const val KEY_REQUEST_OPEN_DEPOSIT = "open_deposit_click"
        /**
         * Bundle key used twice: for the card in the arguments and for the card in the result
         * bundle, so both reads go through this one constant.
         */
        private const val KEY_DEPOSIT_CARD = "deposit_card"

        @JvmStatic
        fun newInstance(depositCard: DepositCard) = DepositCardSheet().apply {
            setArguments(
                bundleOf(
                    KEY_DEPOSIT_CARD to depositCard
                )
            )
        }

        @JvmStatic
        fun registerListener(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, listener: OnDepositSelectedListener) {
            // Tying the listener to lifecycleOwner means the FragmentManager delivers results only
            // while the owner is at least STARTED and drops the listener once the owner is
            // destroyed.
            fragmentManager.setFragmentResultListener(KEY_REQUEST_OPEN_DEPOSIT, lifecycleOwner) { s: String, bundle: Bundle ->
                dispatchResult(listener, s, bundle)
            }
        }

        private fun dispatchResult(listener: OnDepositSelectedListener, requestKey: String, result: Bundle) {
            when (requestKey) {
                KEY_REQUEST_OPEN_DEPOSIT -> {
                    // A result bundle without the card throws IllegalArgumentException here,
                    // before the listener is called.
                    val depositCard = requireNotNull(result.getParcelable<DepositCard>(KEY_DEPOSIT_CARD)) { "depositCard == null" }
                    listener.onDepositSelected(depositCard)
                }
            }
        }
    }

    /**
     * Lazy because newInstance sets the arguments only after the constructor has run, so reading
     * them eagerly at construction would find none.
     */
    private val depositCardLazy: Lazy<DepositCard> = lazy {
        val depositCard =
            getArguments()?.getParcelable<Parcelable>(KEY_DEPOSIT_CARD) as? DepositCard
        requireNotNull(depositCard) { "depositCard == null" }
    }
    private val depositCard get() = depositCardLazy.value

    /**
     * Must be assigned before the button is clicked, or onDepositTypeClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    private var _binding: PageDescriptionBinding? = null
    /**
     * Valid only between inflateContent and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding: PageDescriptionBinding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // attachToParent is true, so the inflated layout is added directly into the container the
        // base class provides.
        _binding = PageDescriptionBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(StringRes.open_deposit_sheet_title))

        with(binding.recyclerView) {
            addItemDecoration(DividerItemDecoration(context, ColorRes.bg_divider, true, false))
            val adapter = DepositTypeAdapter()
            // Each item becomes Pair(key or "", value). If the card has no items, submitList
            // receives null, which shows an empty list.
            adapter.submitList(
                depositCard.items?.map { item ->
                    item.key.orEmpty() to when (item.type) {
                        // interest values get their own text appearance
                        DepositCardItem.ItemType.INTEREST ->
                            SpannableStringBuilder().run {
                                append(
                                    item.value,
                                    TextAppearanceSpan(requireContext(), TextAppearanceRes.TextAppearance_DeepBlue),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // Makes an immutable copy of the builder's text together with its
                                // span.
                                SpannedString(this)
                            }
                        else -> item.value
                    }
                }
            )
            setAdapter(adapter)
        }

        binding.pageDescription.apply {
            setImage(ImageSource.UrlImage(depositCard.icon.orEmpty()))
            setTitle(depositCard.prodTypeName)
            setText(depositCard.info?.description)
        }
        binding.button.setOnClickListener(this::onDepositTypeClick)
    }

    private fun onDepositTypeClick(v: View) {
        analyticsHelper.logUiEvent(
            event = "open_new_deposit",
            action = "click_on_deposit_type",
            label = depositCard.cibProdType?.value
        )
        // Puts the card under the same key the arguments use, which is the key dispatchResult
        // reads it back with.
        setFragmentResult(KEY_REQUEST_OPEN_DEPOSIT, bundleOf(KEY_DEPOSIT_CARD to this.depositCard))
        // Allows state loss so that dismissing does not throw when the host's state has already
        // been saved.
        dismissAllowingStateLoss()
    }

}
