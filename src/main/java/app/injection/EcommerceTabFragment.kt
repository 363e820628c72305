/*
 * Shows e-commerce operations as a tab. Its view model is built lazily by the injected factory,
 * which is passed the hasPermission flag. newInstance stores the hasPermission and hasTitle flags
 * in the fragment arguments.
 */
package app.injection

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.common.viewModelFactory

class EcommerceTabFragment : InjectableFragment<EcommerceViewModel>() {
    /**
     * Must be assigned before viewModel is first read, or the lazy factory below throws on the
     * uninitialized lateinit.
     */
    lateinit var factory: EcommerceViewModel.EcommerceViewModelFactory
    private val viewModel: EcommerceViewModel by viewModels(factoryProducer = viewModelFactory {
        factory.create(hasPermission)
    })

    override val title: String
        get() = getString(R.string.merchants_tab_ecommerce)

    override val presenter: EcommerceViewModel
        get() = viewModel

    companion object {
        @JvmStatic
        fun newInstance(hasPermission: Boolean, hasTitle: Boolean) = EcommerceTabFragment().apply {
            // Arguments survive recreation, so both flags stay available after the system restores
            // the fragment.
            arguments = bundleOf(
                "hasPermission" to hasPermission,
                "hasTitle" to hasTitle
            )
        }
    }
}
