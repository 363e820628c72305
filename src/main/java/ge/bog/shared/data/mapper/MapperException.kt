/*
 * Runtime mapping failure whose message defaults to a fixed text.
 */
package ge.bog.shared.data.mapper

open class MapperException(
    override val message: String? = "Failed to map result",
    override val cause: Throwable? = null
) : RuntimeException(message, cause)
