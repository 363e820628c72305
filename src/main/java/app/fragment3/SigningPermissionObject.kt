/*
 * Maps the `SignableObjectTypePermission` fragment: a type name, a nullable `canSign` flag and a
 * nullable `objectsCount`. The companion `map` reads the three values by their index in `FIELDS`,
 * and `marshaller` writes them back against the same indices. `FRAGMENT_DEFINITION` selects those
 * same three fields.
 */
package app.fragment3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class SigningPermissionObject (
  val __typename: String,
  val canSign: Boolean?,
  val objectsCount: Int?
) {
  /**
   * A null `canSign` or `objectsCount` is written as null. The write indices must stay in step
   * with `FIELDS`.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0],
    __typename)
    writer.writeBoolean(FIELDS[1],
    canSign)
    writer.writeInt(FIELDS[2],
    objectsCount)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SigningPermissionObject) {
      return false
    }
    if (__typename != other.__typename) {
      return false
    }
    if (canSign != other.canSign) {
      return false
    }
    if (objectsCount != other.objectsCount) {
      return false
    }
    return true
  }

  /**
   * For example, if `canSign` is null and `objectsCount` is 2, the result is
   * `(__typename.hashCode() * 31 + 0) * 31 + 2`.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (canSign?.hashCode()
      ?: 0)
    result = 31 * result + (objectsCount?.hashCode()
      ?: 0)
    return result
  }

  override fun toString(): String =
      "SigningPermissionObject(__typename=$__typename, canSign=$canSign, objectsCount=$objectsCount)"

  companion object {
    val FRAGMENT_DEFINITION: String =
        "fragment SigningPermissionObject on SignableObjectTypePermission {\n  __typename\n  canSign\n  objectsCount\n}"

    private val FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forBoolean("canSign", "canSign", null, true, null),
      ResponseField.forInt("objectsCount", "objectsCount", null, true, null)
    )

    /**
     * The reads follow the constructor's parameter order. The `!!` throws when the reader returns
     * a null `__typename`.
     */
    fun map(reader: ResponseReader): SigningPermissionObject = SigningPermissionObject(reader.readString(FIELDS[0]) !!, reader.readBoolean(FIELDS[1]), reader.readInt(FIELDS[2]))
  }
}
