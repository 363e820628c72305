/*
 * Shows the outcome of a signing operation inside a hosting screen. newInstance stores the result
 * as a Parcelable argument. It is read lazily and handed to DocumentSignViewModel in
 * onViewCreated, after observers on the view model's two LiveData streams are registered. Error
 * results open an error dialog. Warnings either swap a child fragment into the inflated container
 * or, for signature warnings, pass the view model's result to the listener set through
 * setResultListener. Close and back requests both dismiss the host.
 */
package app.signing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.ext.showFragmentErrorDialog
import ge.bog.businessbank.R
import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel
import sca2.ScaOperationResult
import signing.SignOperation
import signing.SigningResult
import signing.Warning
import viewbinding.FragmentContainerBinding

class SigningResultFragment : SigningResultFragmentBase(), SigningDialogHost {

    companion object {
        private const val ARG_SIGNING_RESULT = "signing_result"

        @JvmStatic
        fun newInstance(result: ScaOperationResult<out SignOperation<SigningResult>>): SigningResultFragment {
            val fragment = SigningResultFragment()
            fragment.arguments = bundleOf(
                ARG_SIGNING_RESULT to result
            )
            return fragment
        }
    }

    private var themeResId = 0

    override fun getTheme() = themeResId

    private var binding: FragmentContainerBinding? = null
    /**
     * Throws IllegalArgumentException on first access if the arguments are missing or lack the
     * result, so the fragment must be built through newInstance.
     */
    private val signingResult by lazy {
        arguments?.getParcelable<ScaOperationResult<SignOperation<SigningResult>>>(
            ARG_SIGNING_RESULT
        ) ?: throw IllegalArgumentException("signingResult == null")
    }

    private val viewModel: DocumentSignViewModel by viewModels()

    private fun showChildFragment(fragment: Fragment) {
        // Because of binding!!, calling this before onCreateContent or after onDestroyView throws
        // NullPointerException.
        childFragmentManager.beginTransaction()
            .replace(binding!!.fragmentContainer.id, fragment)
            .commit()
    }

    private fun handleSigningResult(result: ScaOperationResult<SignOperation<SigningResult>>) {
        // Only Error results react here, and every other result is ignored.
        when (result) {
            is ScaOperationResult.Error -> {
                showFragmentErrorDialog(
                    result,
                    R.string.signing_unknown_error_occurred
                )
            }

            else -> Unit
        }
    }

    private fun handleSigningEvent(event: Warning?) {
        when (event) {

            is Warning.TextWarning,
            is Warning.StringWarning -> {
                // Falls back to the generic unknown-error text when the warning carries no
                // message.
                showChildFragment(
                    ResultFragment.newInstance(
                        event.message ?: getString(R.string.signing_unknown_error_occurred),
                        false
                    )
                )
            }

            is Warning.DataWarning ->
                showChildFragment(DocumentWarningFragment.newInstance(event.warningData))

            is Warning.SignatureWarning -> resultListener?.invoke(viewModel.getSigningResult())

            is Warning.PlainWarning -> Unit

            else -> Unit
        }
    }

    override fun onCloseRequested() {
        dismissHost()
    }

    override fun onBackRequested() {
        dismissHost()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding when the view goes away, so child fragments can't be shown until
        // content is inflated again.
        binding = null
    }

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup
    ) {
        // Passing true attaches the inflated layout directly to the container supplied by the base
        // class.
        binding = FragmentContainerBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.signing_title))

        viewModel.getSigningLiveData().observe(viewLifecycleOwner) {
            handleSigningResult(it)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            handleSigningEvent(it)
        }

        // Feeds the argument result to the view model, whose LiveData then drive the two handlers
        // above.
        viewModel.setSigningResult(signingResult)
    }

    private var resultListener: ((result: ScaOperationResult<SignOperation<SigningResult>>) -> Unit)? =
        null

    /**
     * The listener is a plain field, so it is lost if the fragment is recreated and must be set
     * again. Only a SignatureWarning invokes it.
     */
    fun setResultListener(listener: (result: ScaOperationResult<SignOperation<SigningResult>>) -> Unit) {
        this.resultListener = listener
    }
}
