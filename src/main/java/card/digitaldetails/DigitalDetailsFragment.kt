/*
 * Presents a card's digital details in an action sheet, listing them through DigitalDetailsAdapter
 * inside a RecyclerView. The item travels in the fragment arguments, is read lazily, and is handed
 * to the adapter once the view exists. Tapping the card number row copies that number to the
 * clipboard.
 */
package card.digitaldetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.common.ClipboardHelper
import app.ui.actionsheet.BaseActionSheetFragment
import app.databinding2.RecyclerViewBinding
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.products.presentation.accounts.cards.secureddetails.DigitalDetailsGridLayoutManager
import resources.AccountDetailsStrings
import resources.DrawableResources

class DigitalDetailsFragment : BaseActionSheetFragment() {

    companion object {
        /**
         * Stores the item under the same key that digitalDetails reads back, so the two strings
         * must stay equal.
         */
        fun newInstance(digitalDetails: DigitalDetailsItem): DigitalDetailsFragment =
            DigitalDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("digitalDetailsModel", digitalDetails)
                }
            }
    }

    private var binding: RecyclerViewBinding? = null
    /**
     * Created once per fragment instance, so it outlives view recreation and keeps its rows.
     */
    private val adapter = DigitalDetailsAdapter().apply {
        setListener { showMessage(it) }
    }
    /**
     * Throws if the arguments lack the item, for example when the fragment was not built through
     * newInstance.
     */
    private val digitalDetails by lazy {
        requireNotNull(arguments?.getParcelable<DigitalDetailsItem>("digitalDetailsModel"))
    }

    /**
     * Throws a NullPointerException if called before inflateContent or after onDestroyView.
     */
    private fun requireBinding(): RecyclerViewBinding = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // Passing true attaches the inflated layout directly to the container.
        binding = RecyclerViewBinding.inflate(inflater, container, true)
        title = getString(AccountDetailsStrings.digitalDetailsTitle)
        requireBinding().recyclerView.apply {
            layoutManager = DigitalDetailsGridLayoutManager(context)
            adapter = this@DigitalDetailsFragment.adapter
            addItemDecoration(
                LinearDividerItemDecoration(
                    requireNotNull(
                        ContextCompat.getDrawable(context, DrawableResources.listDivider)
                    ),
                    true,
                    false
                )
            )
        }
        closeButton.setOnClickListener { onClosePressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sheetPeekHeight = 0
        // On a recreated view an equal item triggers no refresh, but the newly attached
        // RecyclerView reads the adapter's existing rows anyway.
        adapter.item = digitalDetails
    }

    /**
     * Copies the text to the clipboard rather than showing it. The label is null when the fragment
     * has no context.
     */
    private fun showMessage(body: String) {
        ClipboardHelper.copyText(
            fragment = this,
            text = body,
            label = context?.getString(AccountDetailsStrings.clipboardLabel)
        )
    }

}
