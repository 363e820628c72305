/*
 * Shows a list of loan-term purposes in a BaseBottomSheetFragment and hands the picked
 * PurposeWrapper to a caller's ResultListener. create wraps each purpose and stores the title, the
 * options and a request key in the fragment arguments. registerResultListener subscribes under
 * that same key, so the two strings must stay identical. onCreateView then fits the list to its
 * content.
 */
package loan.purpose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.loan7.LoanTermPurpose
import bottomsheet.BaseBottomSheetFragment
import app.shared.filter.ResultListener

public class PurposeSelectFragment : BaseBottomSheetFragment<PurposeWrapper>() {
    public companion object {
        @JvmStatic
        public fun create(optionsTitle: String, optionsList: List<LoanTermPurpose>): PurposeSelectFragment {
            // Arguments are set on the new instance, so the options are kept in the fragment's
            // arguments Bundle and are not held in fields.
            return PurposeSelectFragment().apply {
                arguments = BaseBottomSheetFragment.createArguments(
                    optionsTitle,
                    optionsList.toPurposeWrappers(),
                    "select_purpose_request_key"
                )
            }
        }

        @JvmStatic
        public fun registerResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: ResultListener<PurposeWrapper>,
        ) {
            BaseBottomSheetFragment.setResultListener(
                fragmentManager,
                lifecycleOwner,
                "select_purpose_request_key",
                listener
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class creates the view and binding, so binding can be used only after this
        // call.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Shrink the list to the content height when the content is shorter than the sheet limit
        binding.contentLayout.post {
            // Heights are read inside post because they are only known after layout. For example,
            // with maxHeight 500, content of 300 sets the list to 300, while content of 600
            // returns here and the list keeps its height.
            if (binding.contentLayout.height >= maxHeight) {
                return@post
            }
            binding.listContainer.layoutParams.height = binding.contentLayout.height
            binding.listContainer.requestLayout()
        }
        return view
    }
}
