/*
 * Chooses and installs the page indicator for a ViewPager2 slider, and supplies the position
 * arithmetic for finite or endlessly looping adapters. The factory picks a mode from the item
 * count. attach then clears the indicator container, inflates the matching indicator themed with
 * the style resource, binds it to the pager and returns the same mode for chaining. Each mode also
 * exposes a virtual mapper, which turns a real index into the adapter position to scroll to. Its
 * real mapper gives the adapter's item count and folds an adapter position back to a real index.
 */
package app.tint

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewpager2.widget.ViewPager2
import app.resources.DefaultValues
import app.ui.binding5.DotsBinding
import app.ui.binding5.InstagramIndicatorBinding
import app.ui.binding5.PagerIndicatorBinding

sealed class SliderMode {

    abstract fun attach(viewPager: ViewPager2, sliderContainer: ViewGroup): SliderMode

    /**
     * Finite defaults: the offset is zero, and the adapter count is the real count.
     */
    open val virtualMapper: VirtualPositionMapper = FiniteVirtualPositionMapper()
    open val realMapper: RealPositionMapper = FiniteRealPositionMapper()

    companion object SliderModeFactory {

        fun createSliderMode(
            itemCount: Int,
            indicatorStyleResId: Int = DefaultValues.defaultIndicatorStyle,
            convertToInfinite: Boolean = true,
            instagramSlider: Boolean = false
        ): SliderMode {
            // Example: 5 items with convertToInfinite gives the infinite mode. 4 items, or 5 with
            // convertToInfinite false, gives the finite mode. Zero or a negative count gives
            // SingleItemSliderMode.
            return when {
                itemCount >= 5 && convertToInfinite -> InfiniteSliderMode(indicatorStyleResId)
                itemCount >= 1 -> FiniteSliderMode(indicatorStyleResId, instagramSlider)
                else -> SingleItemSliderMode
            }
        }
    }

    class FiniteSliderMode(
        val indicatorStyleResId: Int,
        private val instagramSlider: Boolean
    ) : SliderMode() {

        override fun attach(viewPager: ViewPager2, sliderContainer: ViewGroup): SliderMode {
            sliderContainer.removeAllViews()
            // The Instagram-style indicator is reachable only here, since the factory passes the
            // flag only to the finite mode.
            if(instagramSlider) {
                InstagramIndicatorBinding.inflate(
                    LayoutInflater.from(ContextThemeWrapper(viewPager.context, indicatorStyleResId)),
                    sliderContainer, true
                ).root.attachViewPager(viewPager)
            }else {
                DotsBinding.inflate(
                    LayoutInflater.from(
                        ContextThemeWrapper(
                            viewPager.context,
                            indicatorStyleResId
                        )
                    ), sliderContainer, true
                ).root.setViewPager2(viewPager)
            }
            return this
        }
    }

    class InfiniteSliderMode(val indicatorStyleResId: Int) : SliderMode() {

        /**
         * The infinite mode reports Int.MAX_VALUE pages and starts near the middle, so the pager
         * can scroll far in both directions.
         */
        override val virtualMapper: VirtualPositionMapper = InfiniteVirtualPositionMapper()
        override val realMapper: RealPositionMapper = InfiniteRealPositionMapper()

        override fun attach(viewPager: ViewPager2, sliderContainer: ViewGroup): SliderMode {
            sliderContainer.removeAllViews()
            PagerIndicatorBinding.inflate(
                LayoutInflater.from(ContextThemeWrapper(viewPager.context, indicatorStyleResId)),
                sliderContainer, true
            ).root.bindViewPager(viewPager)

            return this
        }

        private class InfiniteVirtualPositionMapper : VirtualPositionMapper {

            override fun getVirtualPosition(actualCount: Int, position: Int): Int {
                return getVirtualOffset(actualCount) + position
            }

            override fun getVirtualOffset(actualCount: Int): Int {
                return computeCenterPosition(actualCount)
            }
        }

        private class InfiniteRealPositionMapper : RealPositionMapper {

            override fun getRealPosition(actualCount: Int, position: Int): Int {
                // Folds any adapter position back into 0 until actualCount, which must be positive
                // for the modulo.
                return position % actualCount
            }

            override fun getRealCount(actualCount: Int): Int {
                return Int.MAX_VALUE
            }
        }

        private companion object {
            // Middle of the int range, rounded down to a multiple of actualCount
            // so that the offset maps to the first real item.
            fun computeCenterPosition(actualCount: Int): Int {
                val center = (Int.MAX_VALUE shr 1)

                // A non-positive count would break the modulo below, so the plain center is
                // returned.
                if (actualCount <= 0) return center

                // For 5 items the center 1073741823 leaves remainder 3, so the offset is
                // 1073741820. Real index 2 then becomes virtual 1073741822, which getRealPosition
                // maps back to 2.
                val remainder = center % actualCount

                return if (remainder == 0) center else center - remainder
            }
        }
    }

    /**
     * Chosen when the count is below one. It clears any previous indicator, binds nothing and
     * keeps the finite mappers.
     */
    object SingleItemSliderMode : SliderMode() {

        override fun attach(viewPager: ViewPager2, sliderContainer: ViewGroup): SliderMode {
            sliderContainer.removeAllViews()
            return this
        }
    }

    /**
     * Maps a real item index to the adapter position to show by adding a mode-specific offset.
     */
    interface VirtualPositionMapper {
        fun getVirtualPosition(actualCount: Int, position: Int): Int
        fun getVirtualOffset(actualCount: Int): Int
    }

    private class FiniteVirtualPositionMapper : VirtualPositionMapper {

        override fun getVirtualPosition(actualCount: Int, position: Int): Int {
            return getVirtualOffset(actualCount) + position
        }

        override fun getVirtualOffset(actualCount: Int): Int {
            return 0
        }
    }

    /**
     * Gives the item count the adapter should report and folds an adapter position back to a real
     * index.
     */
    interface RealPositionMapper {
        fun getRealPosition(actualCount: Int, position: Int): Int
        fun getRealCount(actualCount: Int): Int
    }

    private class FiniteRealPositionMapper : RealPositionMapper {

        override fun getRealPosition(actualCount: Int, position: Int): Int {
            // With positions below actualCount this is the identity; actualCount must be positive.
            return position % actualCount
        }

        override fun getRealCount(actualCount: Int): Int {
            return actualCount
        }
    }
}
