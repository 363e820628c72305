/*
 * Action sheet that lists notification options, either for the notification list or for a single
 * notification's details. It must be created through newInstance, which stores the mode and an
 * optional list of disabled actions in its arguments; both are read lazily from there. Once the
 * view exists, it fills a NotificationOptionsAdapter with the options for the mode and forwards
 * taps to onOptionSelected.
 */
package app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.DividerItemDecoration
import app.deeplink.R
import app.ui.actionsheet.BaseActionSheetFragment
import bindings.RecyclerBinding

public class NotificationOptionsSheet : BaseActionSheetFragment() {
  private val optionsMode: OptionsMode by lazy {
    // Throws IllegalArgumentException on first use if the sheet was created without a mode
    // argument, for example by calling the constructor directly.
    requireNotNull(arguments?.getSerializable(ARGUMENT_OPTIONS_TYPE) as OptionsMode?)
  }

  private val disabledOptions: ArrayList<NotificationAction>? by lazy {
    arguments?.getSerializable(disabledOptionsTypes) as ArrayList<NotificationAction>?
  }

  private var _binding: RecyclerBinding? = null

  /**
   * Valid only between inflateContent and onDestroyView; reading it at any other time throws a
   * NullPointerException.
   */
  private val binding: RecyclerBinding get() = _binding!!

  /**
   * Created with the fragment, not the view, so the same adapter is reused and reconfigured if the
   * view is created again.
   */
  private var adapter: NotificationOptionsAdapter = NotificationOptionsAdapter()

  public var onOptionSelected: ((NotificationAction) -> Unit)? = null

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
    _binding = RecyclerBinding.inflate(inflater, container, true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setTitle(getString(R.string.notifications_options_title))

    with(binding.recyclerView) {
      addItemDecoration(DividerItemDecoration(context, R.drawable.divider, showFirstDivider = true, showLastDivider = false))
      adapter = this@NotificationOptionsSheet.adapter.apply {
        // The callback is copied here, so onOptionSelected must be assigned before the view is
        // created for taps to reach it.
        onOptionClick = onOptionSelected
        disabledOptions = this@NotificationOptionsSheet.disabledOptions
        submitList(buildOptions())
      }
    }
  }

  /**
   * LIST gives edit, mark all read and delete all; DETAILS gives two options, where MARK_READ
   * carries the mark unread label.
   */
  private fun buildOptions(): MutableList<NotificationOption> = when (optionsMode) {
    OptionsMode.LIST -> mutableListOf(
      NotificationOption(getString(R.string.notifications_edit), R.drawable.ic_edit, NotificationAction.EDIT),
      NotificationOption(getString(R.string.notifications_mark_all_read), R.drawable.ic_mark_read, NotificationAction.MARK_READ),
      NotificationOption(getString(R.string.notifications_delete_all), R.drawable.ic_delete, NotificationAction.DELETE)
    )
    OptionsMode.DETAILS -> mutableListOf(
      NotificationOption(getString(R.string.notifications_mark_unread), R.drawable.ic_mark_read, NotificationAction.MARK_READ),
      NotificationOption(getString(R.string.notifications_delete), R.drawable.ic_delete, NotificationAction.DELETE)
    )
  }

  public companion object {
    private const val ARGUMENT_OPTIONS_TYPE: String = "optionsType"

    private const val disabledOptionsTypes: String = "disabledOptionsTypes"

    public fun newInstance(notificationsOptionsType: OptionsMode, disabledOptionTypes: ArrayList<NotificationAction>? = null): NotificationOptionsSheet = NotificationOptionsSheet().apply {
      arguments = Bundle().apply {
        putSerializable(ARGUMENT_OPTIONS_TYPE, notificationsOptionsType)
        putSerializable(disabledOptionsTypes, disabledOptionTypes)
      }
    }
  }
}
