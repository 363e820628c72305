/*
 * Runs a two-step contact picker inside an action sheet. inflateContent sets a title from the
 * current contact's type, starts observing the activity-scoped view model and shows the list
 * fragment in the container. When the list reports a choice through its Listener callback, a
 * details fragment for that contact replaces the list in the same container. A navigateBack event
 * from the view model dismisses the whole sheet.
 */
package contact.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding3.FragmentContainerBinding
import app.onboarding.ContactViewModel2
import app.res.ids.StringRes
import app.ui.actionsheet.BaseActionSheetFragment
import app.viewmodel.compat.getViewModel
import owner.OwnerProvider
import sso.type.UserContactType

class ContactSelectionFragment : BaseActionSheetFragment(), ContactListFragment.Listener {

    private lateinit var binding: FragmentContainerBinding
    private lateinit var secondFragment: ContactDetailsFragment
    private val presenter = ContactListFragment.create()
    // view model shared with the hosting activity
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The owner comes from requireActivity, so the first read must happen while the fragment
        // is attached.
        getViewModel<ContactViewModel2>(owner = { OwnerProvider.create(requireActivity(), requireActivity()) })
    }

    private fun showFragment(fragment: Fragment) {
        // replace rather than add keeps a single child in the container, so the details screen
        // takes the list's place.
        childFragmentManager.beginTransaction()
            .replace(binding.container.id, fragment)
            .commit()
    }

    private fun showSecondFragment(contact: String) {
        secondFragment = ContactDetailsFragment.newInstance(contact)
        showFragment(secondFragment)
    }

    private fun observeViewModel() {
        viewModel.navigateBack.observe(viewLifecycleOwner, ::onNavigateBack)
    }

    private fun onNavigateBack(ignore: Unit) {
        dismiss()
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        binding = FragmentContainerBinding.inflate(inflater, container, true)
        val loginItem = viewModel.getContact()
        setTitle(
            if (loginItem?.type == UserContactType.PHONE) {
                context?.getString(StringRes.title_phone)
            } else context?.getString(StringRes.title_default)
        )
        observeViewModel()
        showFragment(presenter)
    }

    override fun onContactSelected(contact: String) {
        showSecondFragment(contact)
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(): ContactSelectionFragment {
            return ContactSelectionFragment()
        }
    }
}
