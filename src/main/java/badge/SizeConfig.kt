/*
 * Maps a stored integer to one of two singleton size configurations, each of which turns its
 * current SizeType into a pair of dimension resource ids. Callers pick a config with fromValue,
 * set sizeType on it, then read badgeSize, which is recomputed on every read.
 */
package badge

import app.resources.DimenAttrs

sealed class SizeConfig {
    abstract var sizeType: SizeType
    abstract val badgeSize: BadgeSize

    companion object SizeConfigFactory {
        /**
         * Only 0 and 1 are known; any other value, including negatives, yields null.
         */
        fun fromValue(value: Int): SizeConfig? = when (value) {
            0 -> CompactSizeConfig
            1 -> RegularSizeConfig
            else -> null
        }
    }

    object CompactSizeConfig : SizeConfig() {
        /**
         * Singleton state: a sizeType set here is seen by every reader of this object.
         */
        override var sizeType: SizeType = SizeType.SMALL

        override val badgeSize: BadgeSize
            get() = when (sizeType) {
                SizeType.SMALL -> BadgeSize(DimenAttrs.compactSmallContainerSize, DimenAttrs.compactSmallBadgeSize)
                SizeType.BIG -> BadgeSize(DimenAttrs.compactBigContainerSize, DimenAttrs.compactBigBadgeSize)
                SizeType.EXTRA_LARGE -> BadgeSize(DimenAttrs.compactExtraLargeContainerSize, DimenAttrs.compactExtraLargeBadgeSize)
            }
    }

    object RegularSizeConfig : SizeConfig() {
        override var sizeType: SizeType = SizeType.SMALL

        override val badgeSize: BadgeSize
            get() = when (sizeType) {
                SizeType.SMALL -> BadgeSize(DimenAttrs.regularSmallContainerSize, DimenAttrs.regularSmallBadgeSize)
                SizeType.BIG -> BadgeSize(DimenAttrs.regularBigContainerSize, DimenAttrs.regularBigBadgeSize)
                SizeType.EXTRA_LARGE -> BadgeSize(DimenAttrs.regularExtraLargeContainerSize, DimenAttrs.regularExtraLargeBadgeSize)
            }
    }
}
