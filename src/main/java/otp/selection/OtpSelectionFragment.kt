/*
 * Shows the contacts that the shared LoginViewModel returns for this sign-in as a list of tappable
 * text rows, and passes the tapped contact to the view model's selectOtpContact. The AuthExtras
 * travel in the fragment arguments set by newInstance and are the parameter the activity-scoped
 * view model is built with, so an instance created any other way fails on first use. Each row is a
 * padded TextView built in code, with a label chosen by the contact's type.
 */
package otp.selection

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.login.LoginViewModel
import app.binding3.RecyclerListBinding
import app.res.ids.AuthScreenConfig.AuthRequest.Builder.AuthExtras
import ge.bog.businessbank.R
import ge.bog.sso_client.models.LoginItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import sso.type.UserContactType

/**
 * Where the one-time password goes: the user's contacts the server listed for this sign-in; the
 * one tapped gets the code and the code screen follows.
 */
class OtpSelectionFragment : Fragment() {

    private lateinit var binding: RecyclerListBinding

    /**
     * Read from the arguments on first access, which happens when viewModel is first resolved; a
     * missing entry throws IllegalArgumentException with this message.
     */
    private val authExtras: AuthExtras by lazy {
        requireNotNull(arguments?.getParcelable<AuthExtras>(ARG_AUTH_EXTRAS)) { "Can't get auth extras" }
    }

    /**
     * Scoped to the host activity rather than this fragment, so the sign-in screens that share the
     * activity share one LoginViewModel; authExtras is handed over as its construction parameter.
     */
    private val viewModel: LoginViewModel by sharedViewModel { parametersOf(authExtras) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned root to the container itself.
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The contact list is read once per view creation and the adapter keeps that list, so
        // later changes in the view model are not shown until the view is rebuilt.
        binding.recyclerView.adapter = ContactAdapter(viewModel.getUserContacts()) { viewModel.selectOtpContact(it) }
    }

    /**
     * Holds a fixed list with no diffing; positions map straight to contacts.
     */
    private class ContactAdapter(
        private val contacts: List<LoginItem>,
        private val onSelected: (LoginItem) -> Unit,
    ) : RecyclerView.Adapter<ContactAdapter.Holder>() {

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            /**
             * Converts 16dp to pixels for the current screen, e.g. at density 2.0 it gives 32f,
             * which toInt truncates to 32 px on every side.
             */
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics).toInt()
            return Holder(
                TextView(parent.context).apply {
                    // Full width, so the whole row is the click target, not just its text.
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setPadding(padding, padding, padding, padding)
                },
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val contact = contacts[position]
            val context = holder.text.context
            // PHONE and MAIL put the contact's value into the label, with a null value formatted
            // as an empty string; any other type, including null, gets the fixed label with no
            // value.
            holder.text.text = when (contact.type) {
                UserContactType.PHONE -> context.getString(R.string.sca_otp_send_sms, contact.getValue().orEmpty())
                UserContactType.MAIL -> context.getString(R.string.sca_otp_send_mail, contact.getValue().orEmpty())
                else -> context.getString(R.string.sso_otp_digipass)
            }
            // Set on every bind, so a recycled row always reports the contact it currently shows.
            holder.text.setOnClickListener { onSelected(contact) }
        }

        override fun getItemCount(): Int = contacts.size
    }

    companion object {
        private const val ARG_AUTH_EXTRAS = "auth_extras"

        @JvmStatic
        fun newInstance(authExtras: AuthExtras): OtpSelectionFragment =
            OtpSelectionFragment().apply {
                // Kept in the argument bundle so the extras survive the fragment being recreated
                // by the system.
                arguments = bundleOf(ARG_AUTH_EXTRAS to authExtras)
            }
    }
}
