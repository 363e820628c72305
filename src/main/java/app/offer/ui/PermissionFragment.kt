/*
 * Shows a fragment whose view is inflated from ContainerBinding, with a permission flag passed in
 * as an argument.
 */
package app.offer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import viewbinding2.ContainerBinding

class PermissionFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(hasPermission: Boolean): PermissionFragment {
            return PermissionFragment().apply {
                // The flag lives in the arguments Bundle under the key "hasPermission", so it
                // survives the fragment being recreated by the system.
                arguments = bundleOf("hasPermission" to hasPermission)
            }
        }
    }

    private var binding: ContainerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since binding is null then.
     */
    private val ui get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContainerBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
