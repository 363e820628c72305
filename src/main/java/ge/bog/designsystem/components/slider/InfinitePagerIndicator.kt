package ge.bog.designsystem.components.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import ge.bog.businessbank.R
import kotlin.math.min

/**
 * Dots under a pager. At most [MAX_VISIBLE_DOTS] dots are drawn around the current page, the
 * outer ones smaller, so long lists scroll their dots instead of shrinking them. With
 * [bindViewPager] the pager may be an endless one (its adapter reports a huge count and the real
 * number of items through [RealItemCount]); [attachViewPager] follows an ordinary pager.
 */
class InfinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** Adapters of endless pagers give the number of real items behind their virtual pages. */
    interface RealItemCount {
        val realItemCount: Int
    }

    private val density = resources.displayMetrics.density
    private val dotRadius = 3 * density
    private val dotSpacing = 10 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedColor = ContextCompat.getColor(context, R.color.ds_product_content_black)
    private val idleColor = ContextCompat.getColor(context, R.color.ds_product_card_stroke)

    private var pager: ViewPager2? = null
    private var infinite = false

    /** Index of the shown item among the real items. */
    var selectedIndex: Int = 0
        private set

    /** Number of real items the dots stand for. */
    val itemCount: Int
        get() {
            val adapter = pager?.adapter ?: return 0
            return if (infinite) (adapter as? RealItemCount)?.realItemCount ?: 0 else adapter.itemCount
        }

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val count = itemCount
            selectedIndex = if (count == 0) 0 else position % count
            invalidate()
        }
    }

    /** Follows an endless pager: its virtual positions are folded back onto the real items. */
    fun bindViewPager(viewPager: ViewPager2) {
        attach(viewPager, infinite = true)
    }

    /** Follows an ordinary pager whose positions are its items. */
    fun attachViewPager(viewPager: ViewPager2) {
        attach(viewPager, infinite = false)
    }

    private fun attach(viewPager: ViewPager2, infinite: Boolean) {
        pager?.unregisterOnPageChangeCallback(callback)
        pager = viewPager
        this.infinite = infinite
        viewPager.registerOnPageChangeCallback(callback)
        callback.onPageSelected(viewPager.currentItem)
    }

    /** The real indexes of the dots drawn now, the selected one kept inside the window. */
    fun visibleDots(): IntRange {
        val count = itemCount
        if (count <= MAX_VISIBLE_DOTS) return 0 until count
        val start = (selectedIndex - MAX_VISIBLE_DOTS / 2).coerceIn(0, count - MAX_VISIBLE_DOTS)
        return start until start + MAX_VISIBLE_DOTS
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dots = min(itemCount, MAX_VISIBLE_DOTS)
        val width = (dots * dotSpacing).toInt() + paddingLeft + paddingRight
        val height = (2 * dotRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val dots = visibleDots()
        if (dots.isEmpty()) return
        val totalWidth = (dots.last - dots.first) * dotSpacing
        var x = width / 2f - totalWidth / 2f
        val y = height / 2f
        val count = itemCount
        for (index in dots) {
            // Dots at the edge of a scrolled window are drawn smaller to show there is more.
            val atEdge = count > MAX_VISIBLE_DOTS &&
                ((index == dots.first && index > 0) || (index == dots.last && index < count - 1))
            val radius = if (atEdge) dotRadius / 2 else dotRadius
            paint.color = if (index == selectedIndex) selectedColor else idleColor
            canvas.drawCircle(x, y, radius, paint)
            x += dotSpacing
        }
    }

    override fun onDetachedFromWindow() {
        pager?.unregisterOnPageChangeCallback(callback)
        super.onDetachedFromWindow()
    }

    companion object {
        const val MAX_VISIBLE_DOTS = 5
    }
}
