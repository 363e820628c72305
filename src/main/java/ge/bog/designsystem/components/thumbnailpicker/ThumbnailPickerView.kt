package ge.bog.designsystem.components.thumbnailpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of thumbnails to pick from.
 */
class ThumbnailPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }
}
