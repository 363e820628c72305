/*
 * Returns a new random UUID string on each call.
 */
package util

import java.util.UUID

object UuidGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
