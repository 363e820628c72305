/*
 * Switches between content, a skeleton and an empty page inside one ViewAnimator by storing each
 * view type's child index in inflatedViews. Content is fixed at index 0, and other types receive
 * the next index above the highest recorded one. onFinishInflate shows the skeleton when a layout
 * id came from the attributes, otherwise the content.
 */
package ge.bog.shared.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ViewAnimator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.shimmer.AttachedViewBinding
import ge.bog.shared.SharedStyleables
import skeleton.ViewType
import java.util.EnumMap

@SuppressLint("Recycle")
class SkeletonLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewAnimator(context, attrs) {

    /**
     * Maps each ViewType to its child index; a missing key means that type has no index yet.
     */
    private var inflatedViews = EnumMap<ViewType, Int>(ViewType::class.java)

    private var skeletonLayoutId: Int = 0

    init {
        val array = context.obtainStyledAttributes(attrs, SharedStyleables.SkeletonLoaderView)
        try {
            skeletonLayoutId = array.getResourceId(SharedStyleables.SkeletonLoaderView_skeletonLayoutId, 0)

            if (array.getBoolean(SharedStyleables.SkeletonLoaderView_animated, false)) {
                // Consume window insets so they are not dispatched further
                ViewCompat.setOnApplyWindowInsetsListener(this) { _, _ ->
                    WindowInsetsCompat.CONSUMED
                }
            }
        } finally {
            array.recycle()
        }
        // Content is taken to be the first child, index 0, which showContent relies on.
        inflatedViews[ViewType.CONTENT] = 0
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        AttachedViewBinding.inflate(LayoutInflater.from(context), this)
        if (skeletonLayoutId != 0) {
            showSkeleton()
        } else {
            showContent()
        }
    }

    fun showContent() {
        displayedChild = inflatedViews[ViewType.CONTENT]!!
    }

    fun showEmptyPage() {
        if (!inflatedViews.containsKey(ViewType.EMPTY_PAGE)) {
            inflatedViews[ViewType.EMPTY_PAGE] = getIndexForNewChild()
        }
        displayedChild = inflatedViews[ViewType.EMPTY_PAGE]!!
    }

    fun showSkeleton(skeletonResId: Int? = null) {
        if (skeletonResId != null) {
            skeletonLayoutId = skeletonResId
            // Dropping the entry makes inflateView inflate the new layout and record a new index
            // for it.
            inflatedViews.remove(ViewType.SKELETON)
        }
        inflateView(ViewType.SKELETON, skeletonLayoutId)
        displayedChild = inflatedViews[ViewType.SKELETON]!!
    }

    private fun inflateView(viewType: ViewType, layoutId: Int) {
        // Inflates only when the type has no index yet and layoutId is non-zero.
        if (!inflatedViews.containsKey(viewType) && layoutId != 0) {
            inflatedViews[viewType] = getIndexForNewChild()
            addView(
                LayoutInflater.from(context).inflate(layoutId, this, false),
                inflatedViews[viewType]!!
            )
        }
    }

    /**
     * Example: with CONTENT at 0 and SKELETON at 1, the next new child gets 2; an empty map would
     * give 1.
     */
    private fun getIndexForNewChild() = (inflatedViews.values.maxOrNull() ?: 0) + 1

    companion object
}
