/*
 * Hosts the FAQ list screen. It reads an optional FAQ parameter from its arguments, fills a
 * FaqAdapter with one row per question and opens the row at the given position. A toggle replaces
 * the adapter's list with one changed entry, and the back arrow reports through a fragment result.
 */
package faq.screen

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.chat.di.LayoutIds
import chat.param.ChatParam
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.binding2.ChatToolbarBinding

class FaqFragment : Fragment(LayoutIds.FAQ) {

    companion object {

        private const val FAQ_QUESTIONS = "FAQ_QUESTIONS"

        fun newInstance(
            faqComponentParam: ChatParam.FAQParam?
        ): FaqFragment = FaqFragment().apply { arguments = bundleOf(FAQ_QUESTIONS to faqComponentParam) }
    }

    private val faqQuestions: ChatParam.FAQParam? by lazy { arguments?.getParcelable(FAQ_QUESTIONS) }

    private var binding: ChatToolbarBinding? = null

    /**
     * Throws if called while no view binding exists, such as after onDestroyView.
     */
    private fun bindingOf() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ChatToolbarBinding.bind(view)

        with(FaqAdapter()) {
            setFaqItemClickListener(FaqItemClickListener { position, isOpen -> toggleItem(this, position, isOpen) })
            bindingOf().recycler.adapter = this
            // With no FAQ argument the list stays empty and the title unset, but the back listener
            // is still installed.
            faqQuestions
                ?.let { param ->
                    items = param.faqData.mapIndexed { index, faqItemParam ->
                        FAQAdapterItem(faqItem = faqItemParam, isOpen = index == param.openPosition)
                    }
                    bindingOf().recycler.scrollToPosition(param.openPosition)
                    bindingOf().toolbar.title = param.pageTitle
                }

            bindingOf().toolbar.setNavigationOnClickListener(::onBackClicked)
        }
    }

    private fun onBackClicked(view: View) {
        // Navigation is left to whoever listens for this result key; the bundle carries no data.
        setFragmentResult("BACK_PRESSED", bundleOf())
    }

    private fun toggleItem(adapter: FaqAdapter, position: Int, isOpen: Boolean): Unit = with(adapter) {
        // Copying only the toggled entry lets the adapter's index comparison notify just that row.
        items = items.mapIndexed { index, faqAdapterItem ->
            if (index == position) {
                faqAdapterItem.copy(isOpen = isOpen)
            } else {
                faqAdapterItem
            }
        }

        // Waits until the fragment lifecycle is at least STARTED, then 200 ms more, before
        // scrolling to the toggled row.
        lifecycleScope.launch {
            lifecycle.whenStarted {
                delay(200)
                bindingOf().recycler.smoothScrollToPosition(position)
            }
        }
    }
}
