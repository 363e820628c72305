/*
 * Action sheet that shows the REFRESH and DEACTIVATE options in a RecyclerView with dividers and
 * passes taps on to its own listener. The binding lives from inflateContent until onDestroyView,
 * and the listener is copied into the adapter when the view is created.
 */
package options.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.DividerItemDecoration
import app.databinding.RecyclerViewBinding
import app.res.Drawables
import app.res.StringResources
import app.ui.actionsheet.BaseActionSheetFragment

class OptionsFragment : BaseActionSheetFragment() {

    private var binding: RecyclerViewBinding? = null

    /**
     * Fails with a NullPointerException when read before inflateContent or after onDestroyView.
     */
    private val requiredBinding get() = binding!!

    private var adapter = OptionAdapter()
    private val options get() = listOf(
        OptionType.REFRESH,
        OptionType.DEACTIVATE
    )

    var listener: OptionListener? = null

    companion object {
        fun newInstance(): OptionsFragment = OptionsFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        binding = RecyclerViewBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(StringResources.options))
        with (requiredBinding.recyclerView) {
            addItemDecoration(DividerItemDecoration(context, Drawables.divider, true, false))
            adapter = this@OptionsFragment.adapter
        }
        // Copied only once here, so listener must be assigned before the view is created, and
        // later changes do not reach the adapter.
        adapter.listener = listener
        adapter.submitList(options)
    }

}
