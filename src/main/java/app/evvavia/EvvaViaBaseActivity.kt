/*
 * Base screen that inflates a shared layout, sets up its toolbar, and gives subclasses access to
 * parts of the embedded view. Subclasses supply the title, a visibility flag and an inset handler,
 * and all three are read during onCreate. The binding exists only from onCreate to onDestroy, so
 * the exposed getters throw outside that window.
 */
package app.evvavia

import android.os.Bundle
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.shared.base.BaseActivity
import ge.bog.sharedui.presentation.evvavia.EvvaViaView
import app.ui.binding7.EvvaViaBinding

abstract class EvvaViaBaseActivity : BaseActivity() {

    protected abstract val titleText: String
    protected abstract val isEvvaViaVisible: Boolean
    protected abstract val insetHandler: InsetHandler

    private var binding: EvvaViaBinding? = null
    private val evvaViaBinding
        get() = binding!!
    private val evvaViaView get() = evvaViaBinding.evvaViaView

    val detailsContainer get() = evvaViaView.detailsContainer
    val fixedButton get() = evvaViaView.fixedButton
    val skeletonLoader get() = evvaViaView.skeletonLoader
    val emptyPageErrorBinding get() = evvaViaView.emptyPageErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EvvaViaBinding.inflate(layoutInflater).also { binding ->
            setContentView(binding.root)
        }
        // Must run after setContentView so that the toolbar and embedded view are already
        // inflated.
        setupToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, so any later access through the getters fails on the
        // non-null assertion.
        binding = null
    }

    private fun setupToolbar() {
        with(evvaViaBinding.toolbar) {
            setTitle(titleText)
            setupContactMenu()
            setNavigationOnClickListener { onBackPressed() }
            // Toolbar is passed so EvvaViaView can wire visibility and insets; getInsetHandler
            // is called once here.
            evvaViaView.setup(evvaViaBinding.toolbar, isEvvaViaVisible, insetHandler)
        }
    }

    fun configureEvvaVia(onConfigure: EvvaViaView.CheckboxScope.() -> Unit) {
        evvaViaView.showFixedButton(onConfigure)
    }

    fun reloadEvvaVia() {
        evvaViaView.updateDetailsPadding()
    }
}
