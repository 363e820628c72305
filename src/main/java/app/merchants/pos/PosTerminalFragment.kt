/*
 * Shows the POS terminal operations tab, whose view model is built by an injected factory from the
 * permission flag and exposed as the base fragment's presenter.
 */
package app.merchants.pos

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.common.viewModelFactory
import app.merchants.R
import javax.inject.Inject

class PosTerminalFragment : BaseViewModelFragment<PosTerminalViewModel>() {

    @Inject
    lateinit var factory: PosTerminalViewModel.PosTerminalViewModelFactory

    /**
     * Created lazily on first access, so factory must be injected before presenter is read.
     */
    private val viewModel: PosTerminalViewModel by viewModels(
        factoryProducer = viewModelFactory {
            factory.create(hasPermission)
        }
    )

    override val presenter: PosTerminalViewModel
        get() = viewModel

    override val title: String
        get() = getString(R.string.merchants_tab_pos_terminal)

    companion object {
        @JvmStatic
        fun newInstance(
            hasPermission: Boolean,
            hasTitle: Boolean,
        ): PosTerminalFragment {
            // The flags go into arguments under these keys so they survive fragment recreation.
            return PosTerminalFragment().apply {
                arguments = bundleOf(
                    "hasPermission" to hasPermission,
                    "hasTitle" to hasTitle
                )
            }
        }
    }
}
