/*
 * Fragment counterpart of the base screen: it inflates the shared view in onCreateView, then in
 * onViewCreated sets it up with the host's toolbar, if any, and sets that toolbar's title.
 * Subclasses supply the title, visibility flag, inset handler and toolbar host. The binding lives
 * from onCreateView to onDestroyView, and the exposed getters throw outside that span.
 */
package app.evvavia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding7.EvvaViaViewBinding
import ge.bog.sharedui.presentation.evvavia.EvvaViaView
import app.common.FormHost

abstract class EvvaViaFragment : Fragment() {

    abstract val title: String
    protected abstract val isEvvaViaVisible: Boolean
    protected abstract val insetHandler: InsetHandler
    protected abstract val toolbarHost: FormHost?

    private var binding: EvvaViaViewBinding? = null
    private val evvaViaBinding
        get() = binding!!
    private val evvaViaView get() = evvaViaBinding.evvaViaView

    val detailsContainer get() = evvaViaView.detailsContainer
    val fixedButton get() = evvaViaView.fixedButton
    val skeletonLoader get() = evvaViaView.skeletonLoader
    val emptyPageErrorBinding get() = evvaViaView.emptyPageErrorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, and the returned root is attached by the fragment framework.
        binding = EvvaViaViewBinding.inflate(layoutInflater)

        return evvaViaBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        // With no toolbar host, setup receives a null toolbar and no title is set.
        evvaViaView.setup(toolbarHost?.toolbar, isEvvaViaVisible, insetHandler)
        toolbarHost?.toolbar?.setTitle(title)
    }

    fun configureEvvaVia(onConfigure: EvvaViaView.CheckboxScope.() -> Unit) {
        evvaViaView.showFixedButton(onConfigure)
    }

    fun reloadEvvaVia() {
        evvaViaView.updateDetailsPadding()
    }
}
