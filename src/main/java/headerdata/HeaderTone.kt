package headerdata

import androidx.annotation.ColorRes
import ge.bog.businessbank.R

/**
 * The background colour of a header's action chip.
 */
enum class HeaderTone(@ColorRes val colorResId: Int) {
    POSITIVE(R.color.ds_positive),
}
