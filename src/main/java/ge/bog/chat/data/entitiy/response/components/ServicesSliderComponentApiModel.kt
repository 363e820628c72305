/*
 * Converts the parsed services-slider payload, read from the service_groups JSON key, into a
 * ServicesSliderComponent. Each group keeps its title. Each service becomes a ChatBotService built
 * from its serviceName and payload. Groups and services keep their order, and empty lists map to
 * empty lists.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.model.ChatBotService
import app.model.ServiceGroup
import app.model.ServicesSliderComponent

@Keep
data class ServicesSliderComponentApiModel(
    @SerializedName("service_groups")
    val serviceGroups: List<ServiceGroupApiModel>
) : ComponentApiModel() {

    override fun toComponent() =
        ServicesSliderComponent(
            serviceGroups = serviceGroups.map { serviceGroupApiModels ->
                ServiceGroup(
                    title = serviceGroupApiModels.title,
                    services = serviceGroupApiModels.services.map { serviceData ->
                        ChatBotService(
                            serviceName = serviceData.serviceName,
                            payload = serviceData.payload
                        )
                    }
                )
            }
        )
}
