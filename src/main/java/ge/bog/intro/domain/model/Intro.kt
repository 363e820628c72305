/*
 * Model for an intro item with a localized image, title and optional description, where the image
 * is read through a custom JSON adapter.
 */
package ge.bog.intro.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import ge.bog.shared.data.model.LocalizedString
import ge.bog.shared.data.model.LocalizedUri
import ge.bog.shared.helper.LocalizedAssetUriPathAdapter

@Keep
data class Intro(
    @field:JsonAdapter(LocalizedAssetUriPathAdapter::class)
    val image: LocalizedUri,
    val title: LocalizedString,
    val description: LocalizedString?
)
