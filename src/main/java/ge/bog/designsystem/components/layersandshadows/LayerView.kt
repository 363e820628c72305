package ge.bog.designsystem.components.layersandshadows

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import app.cardshape.OutlineStyler
import ge.bog.businessbank.R

/**
 * A container whose shape (corner radius, circle) and shadow come from a layer style: a style
 * resource holding the Layer attributes. Style 0 removes the outline, elevation and clipping.
 */
open class LayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layer style resource last applied; assigning it restyles the view at once.
     */
    @StyleRes
    @get:JvmName("getLayerStyleRes")
    @set:JvmName("setLayerStyleRes")
    var layerStyle: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                OutlineStyler.clear(this)
            } else {
                OutlineStyler(context, value).apply(this)
            }
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LayerView, defStyleAttr, 0)
        try {
            val style = array.getResourceId(R.styleable.LayerView_layerStyle, 0)
            if (style != 0) {
                layerStyle = style
            }
        } finally {
            array.recycle()
        }
    }

    fun setLayerStyle(@StyleRes resId: Int) {
        layerStyle = resId
    }
}
