/*
 * Returns a new random version-4 UUID as a 36-character hyphenated string.
 */
package app.common

import java.util.UUID

object UuidProvider {

  fun generateUuid(): String {
    return UUID.randomUUID().toString()
  }
}
