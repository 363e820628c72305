package ge.bog.intro.domain.model

import androidx.annotation.Keep
import cb.b_2
import ge.bog.shared.data.model.LocalizedString
import ge.bog.shared.data.model.LocalizedUri
import ge.bog.shared.helper.LocalizedAssetUriPathAdapter

/**
 * Kept whole during shrinking, so fields read by reflection keep their names.
 */
@Keep
data class Intro(
    @field:b_2(LocalizedAssetUriPathAdapter::class)
    val image: LocalizedUri,
    val title: LocalizedString,
    val description: LocalizedString?
)
