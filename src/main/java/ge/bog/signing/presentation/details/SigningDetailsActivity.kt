/*
 * Hosts the details screen for one signing item. The arguments come from the intent extra
 * "signing_details_arg". The toolbar gets the contact menu, the item's nomination as its title and
 * back navigation. The container then gets one of two fragments, chosen by the document category.
 * The view binding exists only between onCreate and onDestroy.
 */
package ge.bog.signing.presentation.details

import android.os.Bundle
import android.view.View
import app.signing.details.SigningDetailsFragment
import signing.details.SigningDetailsArguments
import documents.sign.DocumentCategory
import app.ui.binding.FragmentContainerBinding
import documents.detail.DocumentDetailsFragment
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.signing.presentation.base.BaseSigningActivity

class SigningDetailsActivity : BaseSigningActivity() {

    private var _binding: FragmentContainerBinding? = null
    /**
     * Throws if it is read before inflation in onCreate or after onDestroy has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * This is resolved lazily on first use in onCreate. Starting the activity without the extra
     * throws IllegalArgumentException and ends the screen.
     */
    private val args: SigningDetailsArguments.SigningDetailDocsArguments by lazy {
        intent?.getParcelableExtra<SigningDetailsArguments.SigningDetailDocsArguments>("signing_details_arg")
            ?: throw IllegalArgumentException("SigningDetailsArguments not found")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbarView = binding.toolbarView
        ContactMenuSetup.setupContactMenu(toolbarView)
        toolbarView.title = args.nomination
        toolbarView.setNavigationOnClickListener(::onBackClicked)

        // Applications get their own details screen, every other category uses the document details screen
        val fragment = if (args.documentsType == DocumentCategory.APPLICATIONS) {
            SigningDetailsFragment.newInstance(args)
        } else {
            DocumentDetailsFragment.newInstance(args)
        }

        // There is no savedInstanceState check, so on recreation a fresh fragment replaces
        // whatever the fragment manager restored in the container.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainerView.id, fragment)
            .commit()
    }

    /**
     * The unused view parameter only matches the click-listener signature, which lets this be
     * passed as a method reference.
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding stops the destroyed activity's view tree from being held through
        // this field.
        _binding = null
    }

}
