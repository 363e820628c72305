/*
 * Builds a horizontally scrolling row of service groups, each with an optional title above a list
 * of tappable service entries. createView inflates the tab strip and clears it. For each group, it
 * inflates a separator layout whose label is hidden when the group has no title. It then adds one
 * header entry per service to that layout's end container. Tapping an entry sends the service's
 * name and payload to the listener as a ServicesSliderParam.
 */
package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import app.model.ChatBotService
import app.model.ServicesSliderComponent
import chat.param.ChatParam
import chat.param.ParamListener
import ui.binding2.DateSeparatorBinding
import ui.binding2.HorizontalTabsBinding
import ui.binding2.ProfileHeaderBinding

data class ServicesSliderUiComponent(
    private val servicesSlider: ServicesSliderComponent
) : BaseUiComponent() {

    override fun createView(
        parent: ViewGroup,
        onComponentClickListener: ParamListener?
    ): HorizontalScrollView {
        val binding = HorizontalTabsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.content.removeAllViews()
        servicesSlider.serviceGroups.map { dayServices ->
            binding.content.addView(
                DateSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    // GONE removes the label from layout, so an untitled group reserves no space
                    // for it; the text is still set, to null in that case.
                    label.visibility = if (dayServices.title != null) View.VISIBLE else View.GONE
                    label.text = dayServices.title
                    dayServices.services.mapIndexed { idx, it ->
                        endContainer.addView(
                            ProfileHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                                // Every entry but the last in a group shows its divider: with
                                // three services, indices 0 and 1 show it and index 2 hides it.
                                divider.visibility = if (idx < dayServices.services.size - 1) View.VISIBLE else View.GONE
                                title.text = it.serviceName
                                // The lambda captures this service, so each entry reports its own
                                // name and payload rather than the last one built.
                                root.setOnClickListener { view ->
                                    onServiceClicked(onComponentClickListener, it, view)
                                }
                                root
                            }
                        )
                    }
                    root
                }
            )
        }
        return binding.root
    }

    private fun onServiceClicked(
        onComponentClickListener: ParamListener?,
        service: ChatBotService,
        view: View
    ) {
        // With a null listener the tap has no effect.
        onComponentClickListener?.onParamSelected(
            ChatParam.ServicesSliderParam(
                service.serviceName,
                service.payload
            )
        )
    }
}
