/*
 * Enumerates three sentiment values: positive, negative and neutral.
 */
package app.sentiment

enum class Sentiment {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
