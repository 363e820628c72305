/*
 * Maps one ActiveMitaNoDetail object, selected by the packageDetail fragment, to and from the
 * Apollo reader/writer. All eight fields are plain strings. map reads each with readString, and
 * the marshaller writes each with writeString; both address the companion's fields array by
 * position. Only __typename is required, and every other value may be null and stays null in both
 * directions.
 */
package app.fragment3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as Marshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

public/*final*/ class PackageDetail(
  public val typename: String,
  public val buttonText: String?,
  public val description: String?,
  public val icon: String?,
  public val illustration: String?,
  public val info: String?,
  public val link: String?,
  public val title: String?,
) {
  /**
   * Creates a new marshaller object on every access; it writes the captured properties by fields
   * index, starting with the typename at index 0.
   */
  public val marshaller: Marshaller
    get() {
      val marshallerCompanion: Marshaller.Companion = Marshaller
      return object : Marshaller {
        override fun marshal(writer: ResponseWriter): Unit {
          // Each value is written under the response name of the descriptor at the given index, so
          // the index, not the line order, decides which key a value lands in; swapping two
          // indexes would exchange their keys.
          writer.writeString(fields.get(0), this@PackageDetail.typename)
          writer.writeString(fields.get(1), this@PackageDetail.buttonText)
          writer.writeString(fields.get(2), this@PackageDetail.description)
          writer.writeString(fields.get(3), this@PackageDetail.icon)
          writer.writeString(fields.get(4), this@PackageDetail.illustration)
          writer.writeString(fields.get(5), this@PackageDetail.info)
          writer.writeString(fields.get(6), this@PackageDetail.link)
          writer.writeString(fields.get(7), this@PackageDetail.title)
        }
      }    }

  /**
   * Checks identity first and then type, then compares the eight properties with ==, returning at
   * the first difference; instances with equal strings and nulls in the same places are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PackageDetail) {
      return false
    }
    if (this.typename != other.typename) {
      return false
    }

    if (this.buttonText != other.buttonText) {
      return false
    }

    if (this.description != other.description) {
      return false
    }

    if (this.icon != other.icon) {
      return false
    }

    if (this.illustration != other.illustration) {
      return false
    }

    if (this.info != other.info) {
      return false
    }

    if (this.link != other.link) {
      return false
    }

    if (this.title != other.title) {
      return false
    }

    return true
  }

  /**
   * Uses the same 31-based fold in constructor order; a null property contributes 0, and the
   * product wraps silently on Int overflow.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + buttonText.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + icon.hashCode()
    result = 31 * result + illustration.hashCode()
    result = 31 * result + info.hashCode()
    result = 31 * result + link.hashCode()
    result = 31 * result + title.hashCode()
    return result
  }

  /**
   * Labels typename as __typename to match its response key.
   */
  override fun toString(): String =
      "PackageDetail(__typename=$typename, buttonText=$buttonText, description=$description, icon=$icon, illustration=$illustration, info=$info, link=$link, title=$title)"

  public companion object PackageDetailMapper {
    private val queryDocument: String = "fragment packageDetail on ActiveMitaNoDetail {\n  __typename\n  buttonText\n  description\n  icon\n  illustration\n  info\n  link\n  title\n}"

    /**
     * All eight descriptors are forString; the fourth argument marks a field optional, and it is
     * false only for __typename, which is why map forces only that value non-null.
     */
    private val fields: Array<ResponseField> = arrayOf(ResponseField.Companion.forString(
          "__typename",
          "__typename",
           null,
          false, 
           null), ResponseField.Companion.forString(
          "buttonText",
          "buttonText",
           null,
          true, 
           null), ResponseField.Companion.forString(
          "description",
          "description",
           null,
          true, 
           null), ResponseField.Companion.forString(
          "icon",
          "icon",
           null,
          true, 
           null), ResponseField.Companion.forString(
          "illustration",
          "illustration",
           null,
          true, 
           null), ResponseField.Companion.forString(
          "info",
          "info",
           null,
          true, 
           null), ResponseField.Companion.forString(
          "link",
          "link",
           null,
          true, 
           null), ResponseField.Companion.forString(
          "title",
          "title",
           null,
          true, 
           null))

    /**
     * Reads positionally and builds the instance; a missing __typename throws NullPointerException
     * at the !!, while missing optional strings simply become null.
     */
    public fun map(reader: ResponseReader): PackageDetail = run {
      val typename = reader.readString(fields.get(0))!!
      val buttonText = reader.readString(fields.get(1))
      val description = reader.readString(fields.get(2))
      val icon = reader.readString(fields.get(3))
      val illustration = reader.readString(fields.get(4))
      val info = reader.readString(fields.get(5))
      val link = reader.readString(fields.get(6))
      val title = reader.readString(fields.get(7))
      PackageDetail(typename, buttonText, description, icon, illustration, info, link, title)
    }
  }
}
