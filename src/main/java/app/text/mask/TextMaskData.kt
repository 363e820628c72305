/*
 * Holds a text mask, its placeholder characters, an optional prefix and a paste filter; only the
 * paste filter can be reassigned.
 */
package app.text.mask

data class TextMaskData(
	val maskText: String,
	val placeHolders: List<Char>,
	val prefix: String?,
	var pasteFilterRegex: Regex?
)
