package ge.bog.designsystem.components.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ge.bog.businessbank.R
import kotlin.math.min

/**
 * Dots under a pager. At most [MAX_VISIBLE_DOTS] dots are drawn around the current page, the
 * outer ones smaller, so long lists scroll their dots instead of shrinking them. With
 * [bindViewPager] the pager may be an endless one (its adapter reports a huge count and the real
 * number of items through [RealItemCount]); [attachViewPager] follows an ordinary pager and
 * [attachRecyclerView] a horizontally scrolled list, whose item nearest the centre is the current one.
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
    private var pagerAdapter: RecyclerView.Adapter<*>? = null
    private var list: RecyclerView? = null
    private var infinite = false

    /** Index of the shown item among the real items. */
    var selectedIndex: Int = 0
        private set

    /** Number of real items the dots stand for. */
    val itemCount: Int
        get() {
            list?.let { return it.adapter?.itemCount ?: 0 }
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

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            selectCentredItem(recyclerView)
        }
    }

    // Items usually arrive after attaching (submitList), so the dot count is re-measured on change.
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = onItemsChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onItemsChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onItemsChanged()
    }

    /** Follows a list: the item whose centre is nearest the list's centre is the selected one. */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        detach()
        list = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.adapter?.registerAdapterDataObserver(dataObserver)
        onItemsChanged()
    }

    private fun onItemsChanged() {
        list?.let { selectCentredItem(it) }
        requestLayout()
        invalidate()
    }

    private fun selectCentredItem(recyclerView: RecyclerView) {
        val centre = recyclerView.width / 2f
        var nearest = RecyclerView.NO_POSITION
        var nearestDistance = Float.MAX_VALUE
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val distance = kotlin.math.abs((child.left + child.right) / 2f - centre)
            val position = recyclerView.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && distance < nearestDistance) {
                nearest = position
                nearestDistance = distance
            }
        }
        selectedIndex = if (nearest == RecyclerView.NO_POSITION) 0 else nearest
        invalidate()
    }

    private fun detach() {
        pager?.unregisterOnPageChangeCallback(callback)
        pager = null
        pagerAdapter?.unregisterAdapterDataObserver(dataObserver)
        pagerAdapter = null
        list?.removeOnScrollListener(scrollListener)
        list?.adapter?.unregisterAdapterDataObserver(dataObserver)
        list = null
    }

    private fun attach(viewPager: ViewPager2, infinite: Boolean) {
        detach()
        pager = viewPager
        this.infinite = infinite
        viewPager.registerOnPageChangeCallback(callback)
        pagerAdapter = viewPager.adapter?.also { it.registerAdapterDataObserver(dataObserver) }
        callback.onPageSelected(viewPager.currentItem)
        requestLayout()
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

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pager?.let {
            it.unregisterOnPageChangeCallback(callback)
            it.registerOnPageChangeCallback(callback)
            callback.onPageSelected(it.currentItem)
        }
    }

    override fun onDetachedFromWindow() {
        // A followed list stays registered: it sits in the same view tree as the dots, and a
        // recycled chat row may be attached again.
        pager?.unregisterOnPageChangeCallback(callback)
        super.onDetachedFromWindow()
    }

    companion object {
        const val MAX_VISIBLE_DOTS = 5
    }
}
