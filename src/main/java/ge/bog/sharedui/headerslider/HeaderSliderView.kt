/*
 * Hosts a view pager of header pages supplied by a BaseBindingAdapter, and converts between the
 * pager's virtual positions and real item positions through the current SliderMode's mappers.
 * setAdapter must be called before setItems or setPosition, because those read the adapter through
 * requireAdapter and throw otherwise. When setItems changes the item count, a new mode is
 * attached, and the slider delegate pushes it into the adapter, re-attaches the adapter and jumps
 * to the mode's offset. Settled pages reach the listener as real positions.
 */
package ge.bog.sharedui.headerslider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import adapter.BaseBindingAdapter
import app.tint.PageSettledListener
import app.tint.SliderMode
import app.ui.binding7.ViewPagerBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import androidx.viewbinding.ViewBinding
import app.resources.DefaultValues

class HeaderSliderView<V : ViewBinding, T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewPagerBinding = ViewPagerBinding.inflate(LayoutInflater.from(context), this)
    private var adapter: BaseBindingAdapter<V, T>? = null
    private var onPageChangeListener: ((position: Int) -> Unit)? = null

    private val headerItemsCount: Int
        get() = requireAdapter().items.size

    /**
     * The initial SingleItemSliderMode does not fire afterChange, so no adapter is needed at
     * construction; every later assignment does fire it.
     */
    private var slider: SliderMode by SliderProperty(SliderMode.SingleItemSliderMode, this)

    private class SliderProperty<V : ViewBinding, T>(
        initial: SliderMode,
        private val view: HeaderSliderView<V, T>
    ) : ObservableProperty<SliderMode>(initial) {
        override fun afterChange(property: KProperty<*>, oldValue: SliderMode, newValue: SliderMode) {
            view.requireAdapter().mode = newValue
            // Re-attach the adapter so the pager rebinds its pages for the new slider mode
            view.binding.viewPager.run {
                adapter = null
                adapter = view.requireAdapter()
                // Jumps without animation to the offset the mode gives for the current item count.
                setCurrentItem(newValue.virtualMapper.getVirtualOffset(view.headerItemsCount), false)
            }
        }
    }

    private fun requireAdapter(): BaseBindingAdapter<V, T> = adapter
        ?: throw IllegalStateException("Adapter is null. Must setAdapter first")

    private fun scrollToPosition(position: Int) {
        binding.viewPager.setCurrentItem(slider.virtualMapper.getVirtualPosition(headerItemsCount, position), false)
    }

    fun setItems(items: List<BaseBindingAdapter.HeaderDetails<T>>) {
        val newSize = items.size
        val oldSize = requireAdapter().items.size
        // The items are set first, so a new mode starts the pager from the new item count.
        requireAdapter().items = items
        // An unchanged item count keeps the current mode and pager position.
        if (newSize != oldSize) {
            slider = SliderMode.createSliderMode(newSize, DefaultValues.sliderDefault)
                .attach(binding.viewPager, binding.container)
            binding.container.isVisible = newSize > 1
        }
    }

    fun setAdapter(adapter: BaseBindingAdapter<V, T>) {
        this.adapter = adapter
        binding.viewPager.adapter = adapter
    }

    fun setOnPageChangeListener(listener: (position: Int) -> Unit) {
        this.onPageChangeListener = listener
    }

    init {
        orientation = VERTICAL
        binding.run {
            viewPager.run {
                offscreenPageLimit = 3
                registerOnPageChangeCallback(object : PageSettledListener() {
                    override fun onPageSettled(position: Int) {
                        // Converts the virtual page to a real index; a page that settles before
                        // setAdapter would throw through headerItemsCount.
                        onPageChangeListener?.invoke(slider.realMapper.getRealPosition(headerItemsCount, position))
                    }
                })
            }
        }
    }

    fun setPosition(position: Int) {
        scrollToPosition(position)
        // The listener gets the real position here, independently of any settle callback.
        onPageChangeListener?.invoke(position)
    }
}
