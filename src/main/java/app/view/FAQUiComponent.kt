/*
 * Builds a titled FAQ list: the header shows the button title and the adapter lists the
 * component's FAQ entries. Tapping an entry sends the listener the page title, every question and
 * answer pair, and the tapped index. The receiver therefore gets the full list, not only the
 * tapped item.
 */
package app.view

import chat.adapters.FaqSliderAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import ui.binding2.RecyclerTitleBinding
import app.model.FAQComponent
import chat.param.ChatParam
import chat.param.ParamListener

data class FAQUiComponent(
    val component: FAQComponent,
) : BaseUiComponent2() {
    override fun createView(parent: ViewGroup, onComponentClickListener: ParamListener?): LinearLayout {
        val viewBinding = RecyclerTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        with(viewBinding) {
            headerText.text = component.buttonTitle
            val faqAdapter = FaqSliderAdapter()
            recyclerView.adapter = faqAdapter
            // The adapter reports the tapped entry's index, which becomes openPosition, for
            // example 2 for the third entry.
            faqAdapter.setFaqSliderItemClickListener {
                onFaqItemClicked(onComponentClickListener, this@FAQUiComponent, it)
            }
            faqAdapter.submitList(component.faqData)
            return@with
        }
        return viewBinding.root
    }

    private fun onFaqItemClicked(
        onComponentClickListener: ParamListener?,
        originalComponent: FAQUiComponent,
        selectedIndex: Int,
    ) {
        onComponentClickListener?.onParamSelected(ChatParam.FAQParam(
            pageTitle = originalComponent.component.pageTitle,
            faqData = originalComponent.component.faqData.map { ChatParam.FAQItemParam(
                question = it.question,
                answer = it.answer,
            ) },
            openPosition = selectedIndex,
        ))
    }
}
