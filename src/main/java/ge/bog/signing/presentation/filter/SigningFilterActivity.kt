/*
 * Hosts the signing filter screen. It reads FilterArgs from the intent extra "signing_filter_args"
 * and adds the contact menu and back navigation to the toolbar. It then places the fragment built
 * from those arguments in the container. The binding is valid only between onCreate and onDestroy.
 */
package ge.bog.signing.presentation.filter

import android.os.Bundle
import android.view.View
import app.ui.binding.FragmentHostBinding
import app.filter.BaseFilterFragment
import app.filter.FilterArgs
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.shared.base.BaseActivity

class SigningFilterActivity : BaseActivity() {

    companion object

    private var _binding: FragmentHostBinding? = null
    private val binding get() = _binding!!

    /**
     * This is resolved lazily on first use. A missing extra throws IllegalArgumentException during
     * onCreate.
     */
    private val args: FilterArgs by lazy {
        intent?.getParcelableExtra<FilterArgs>("signing_filter_args")
            ?: throw IllegalArgumentException("FilterArgs not found")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = FragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbarView = binding.toolbarView
        ContactMenuSetup.setupContactMenu(toolbarView)

        binding.toolbarView.setNavigationOnClickListener(::onBackClicked)

        // BaseFilterFragment.createFragment decides from args which filter fragment is shown here.
        val fragment = BaseFilterFragment.createFragment(args)

        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainerView.id, fragment)
            .commit()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field means the binding getter throws if it is used after destruction.
        _binding = null
    }

}
