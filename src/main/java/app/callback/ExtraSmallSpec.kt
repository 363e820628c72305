package app.callback

/**
 * How an ExtraSmall image is drawn: the radius, in pixels, its corners are rounded to.
 */
internal interface ExtraSmallSpec {
    fun cornerRadius(): Int
}
