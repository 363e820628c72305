/*
 * Converts between a GraphQL response object and an immutable tree of value classes holding a type
 * name, an optional operation result and an optional list of sign rows. Each companion invoke
 * reads its fields from a ResponseReader in the order of its RESPONSE_FIELDS array, and
 * marshaller() writes them back through the same descriptors. OperationResult and SignRow first
 * read their own __typename, then pass the same reader to a nested Fragments holder, which
 * delegates to OperationQueryResultV2.map or SignRowItem.map. equals, hashCode and toString give
 * value semantics over every stored field, so two trees parsed from equal data compare equal.
 */
package app.fragment4

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as Marshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

class AppCreateOperationResult(
  val typename: String,
  val operationResult: OperationResult?,
  val signRows: List<SignRow?>?
) {
  /**
   * Builds a writer callback instead of writing at once; nothing is emitted until the returned
   * Marshaller runs. A null operationResult reaches writeObject as null, and a null signRows list
   * reaches writeList as null.
   */
  fun marshaller(): Marshaller {
    return Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], typename)
      writer.writeObject(RESPONSE_FIELDS[1], operationResult?.marshaller())
      // Rows are written in list order, and a null row is handed to writeObject as null rather
      // than skipped.
      writer.writeList(RESPONSE_FIELDS[2], signRows) { value, listItemWriter ->
        value?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppCreateOperationResult) return false
    if (typename != other.typename) return false
    if (operationResult != other.operationResult) return false
    if (signRows != other.signRows) return false
    return true
  }

  /**
   * Folds the fields with the multiplier 31 and counts a null field as 0, so with both nullable
   * fields null the result is 961 times typename.hashCode().
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (operationResult?.hashCode() ?: 0)
    result = 31 * result + (signRows?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AppCreateOperationResult(__typename=$typename, operationResult=$operationResult, signRows=$signRows)"
  }

  companion object {
    /**
     * invoke and marshaller rely on this index order: 0 is the required __typename, and 1 and 2
     * are the nullable object and list.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("operationResult", "operationResult", null, true, null),
      ResponseField.forList("signRows", "signRows", null, true, null)
    )

    /**
     * Holds the GraphQL selection text that these descriptors mirror; its nested selections pull
     * in the OperationQueryResultV2 and SignRowItem fragments.
     */
    private val FRAGMENT_DEFINITION: String = "fragment appCreateOperationResult on AppCreateOperationResult {\n  __typename\n  operationResult {\n    __typename\n    ...OperationQueryResultV2\n  }\n  signRows {\n    __typename\n    ...SignRowItem\n  }\n}"

    operator fun invoke(reader: ResponseReader): AppCreateOperationResult {
      // The !! makes a missing __typename fail with a NullPointerException, while the other two
      // fields may come back null.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val operationResult = reader.readObject<OperationResult>(RESPONSE_FIELDS[1]) { reader1 ->
        OperationResult(reader1)
      }
      // Each list item is read as an object and built into a SignRow, so the list can hold null
      // entries and can also be null itself.
      val signRows = reader.readList(RESPONSE_FIELDS[2]) { reader1 ->
        reader1.readObject { reader2 ->
          SignRow(reader2)
        }
      }
      return AppCreateOperationResult(__typename, operationResult, signRows)
    }
  }

  class OperationResult(
    val typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): Marshaller {
      return Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], typename)
        // The fragment writes into this same writer, so its fields land flat beside __typename
        // rather than under a nested key.
        fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OperationResult) return false
      if (typename != other.typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "OperationResult(__typename=$typename, fragments=$fragments)"
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OperationResult {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so the fragment's fields come from this same
        // object after __typename.
        val fragments = Fragments(reader)
        return OperationResult(__typename, fragments)
      }
    }

    class Fragments(
      val operationQueryResultV2: OperationQueryResultV2
    ) {
      fun marshaller(): Marshaller {
        return Marshaller { writer ->
          writer.writeFragment(operationQueryResultV2.marshaller)
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (operationQueryResultV2 != other.operationQueryResultV2) return false
        return true
      }

      override fun hashCode(): Int {
        return operationQueryResultV2.hashCode()
      }

      override fun toString(): String {
        return "Fragments(operationQueryResultV2=$operationQueryResultV2)"
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null fragment result fails at the !! with a NullPointerException, so every Fragments
          // instance holds a value.
          val operationQueryResultV2 = reader.readFragment<OperationQueryResultV2>(RESPONSE_FIELDS[0]) { reader1 ->
            OperationQueryResultV2.map(reader1)
          }!!
          return Fragments(operationQueryResultV2)
        }
      }
    }
  }

  /**
   * Has the same shape as OperationResult: a type name plus fragment data, here from the
   * SignRowItem fragment.
   */
  class SignRow(
    val typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): Marshaller {
      return Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], typename)
        fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SignRow) return false
      if (typename != other.typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "SignRow(__typename=$typename, fragments=$fragments)"
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SignRow {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // As in OperationResult, the fragment is parsed from the same object the type name came
        // from.
        val fragments = Fragments(reader)
        return SignRow(__typename, fragments)
      }
    }

    class Fragments(
      val signRowItem: SignRowItem
    ) {
      fun marshaller(): Marshaller {
        return Marshaller { writer ->
          writer.writeFragment(signRowItem.marshaller)
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (signRowItem != other.signRowItem) return false
        return true
      }

      override fun hashCode(): Int {
        return signRowItem.hashCode()
      }

      override fun toString(): String {
        return "Fragments(signRowItem=$signRowItem)"
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! rejects a null SignRowItem, so every SignRow carries its fragment data.
          val signRowItem = reader.readFragment<SignRowItem>(RESPONSE_FIELDS[0]) { reader1 ->
            SignRowItem.map(reader1)
          }!!
          return Fragments(signRowItem)
        }
      }
    }
  }
}
