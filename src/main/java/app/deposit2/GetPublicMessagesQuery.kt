package app.deposit2

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType
import java.util.Date
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Each paging argument defaults to absent, so new GetPublicMessagesQuery() sends no variables and
 * the server's own defaults apply.
 */
data class GetPublicMessagesQuery(
  val skip: Input<Int> = Input.absent(),
  val take: Input<Int> = Input.absent(),
  val search: Input<String> = Input.absent(),
  val lastItemKey: Input<Long> = Input.absent()
) : Query<GetPublicMessagesQuery.Data, GetPublicMessagesQuery.Data, Operation.Variables> {
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPublicMessagesQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPublicMessagesQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetPublicMessagesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetPublicMessagesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Fixed identifier for this exact document; any change to QUERY_DOCUMENT needs a matching new
   * id, or servers keyed on it will resolve a different query.
   */
  override fun operationId(): String = "40733f7d0ee460e71241b8f9791269c13cb173bad3738690613d6350dd92dd00"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is used as both the raw and the wrapped type, so wrapping is the identity.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data.invoke(reader)
    }

  override fun variables(): Operation.Variables = variables

  /**
   * This overload always sends the full document and never asks for an automatically persisted
   * query.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  data class Data(
    val notificationView: NotificationView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(FIELDS[0], notificationView?.marshaller())
      }

    companion object {
      private val FIELDS = arrayOf(ResponseField.forObject("notificationView",
          "notificationView", null, true, null))

      operator fun invoke(reader: ResponseReader): Data =
          reader.run {
            // notificationView is nullable at the root, so an absent view yields Data with a null
            // field rather than an error.
            val notificationView = readObject<NotificationView>(FIELDS[0]) { reader ->
                NotificationView.invoke(reader)
              }
            Data(
                    notificationView = notificationView
            )
        }
    }
  }

  data class NotificationView(
    val __typename: String,
    val items: List<Item?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // A null items list is still written for the field, with no elements; null entries are
        // kept as null objects, so order and gaps round-trip.
        writer.writeList(FIELDS[1], items) { items, listItemWriter ->
            if (items != null) {
              for (item in items) {
                listItemWriter.writeObject(item?.marshaller())
              }
            }
          }
      }

    /**
     * Overridden alongside equals and hashCode so all three use the same field set as the
     * constructor.
     */
    override fun toString(): String = "NotificationView(__typename=$__typename, items=$items)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NotificationView) {
        return false
      }
      val that = other
      if (__typename != that.__typename) {
        return false
      }
      if (items != that.items) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null items list contributes 0, so a null list and an empty list hash differently but
      // consistently with equals.
      result = (result * 31 + (items?.hashCode() ?: 0))
      return result
    }

    companion object {
      /**
       * FIELDS indices are positional: marshaller and invoke both address entries by index, so
       * reordering this array shifts every field it describes.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("items", "getPublicMessages", mapOf("skip" to
            mapOf("kind" to "Variable", "variableName" to "skip"),
        "take" to mapOf("kind" to "Variable", "variableName" to "take"),
        "search" to mapOf("kind" to "Variable", "variableName" to "search"),
        "lastItemKey" to mapOf("kind" to "Variable", "variableName" to "lastItemKey")),
        true, null))

      operator fun invoke(reader: ResponseReader): NotificationView = reader.run {
          // __typename is always non-null in the response, so the !! only fails on a malformed
          // payload.
          val __typename = readString(FIELDS[0])!!
          // A missing or null list gives items == null, while a null element gives a null entry,
          // so callers must handle both list and element nullability.
          val items = readList<Item>(FIELDS[1]) { reader ->
              reader.readObject<Item> { reader ->
                Item.invoke(reader)
              }
          }
          NotificationView(
                  __typename = __typename,
                  items = items
              )
        }
    }
  }

  data class Item(
    val __typename: String,
    val id: Long,
    val messageName: String,
    val messageType: String,
    val messageTypeTitle: String,
    val status: String,
    val title: String,
    val content: String,
    val contentWithoutHtml: String?,
    val createDate: Date,
    val createUserName: String,
    val isRead: Boolean,
    val background: Background?,
    val color: String?,
    val icon: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(FIELDS[2], messageName)
        writer.writeString(FIELDS[3], messageType)
        writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, messageTypeTitle)
        writer.writeString(FIELDS[5], status)
        writer.writeString(FIELDS[6], title)
        writer.writeString(FIELDS[7], content)
        writer.writeString(FIELDS[8], contentWithoutHtml)
        writer.writeCustom(FIELDS[9] as ResponseField.CustomTypeField, createDate)
        writer.writeString(FIELDS[10], createUserName)
        writer.writeBoolean(FIELDS[11], isRead)
        writer.writeObject(FIELDS[12], background?.marshaller())
        writer.writeString(FIELDS[13], color)
        writer.writeCustom(FIELDS[14] as ResponseField.CustomTypeField, icon)
      }

    override fun toString(): String =
        "Item(__typename=$__typename, id=$id, messageName=$messageName, messageType=$messageType, messageTypeTitle=$messageTypeTitle, status=$status, title=$title, content=$content, contentWithoutHtml=$contentWithoutHtml, createDate=$createDate, createUserName=$createUserName, isRead=$isRead, background=$background, color=$color, icon=$icon)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Item) {
        return false
      }
      val that = other
      if (__typename != that.__typename) {
        return false
      }
      if (id != that.id) {
        return false
      }
      if (messageName != that.messageName) {
        return false
      }
      if (messageType != that.messageType) {
        return false
      }
      if (messageTypeTitle != that.messageTypeTitle) {
        return false
      }
      if (status != that.status) {
        return false
      }
      if (title != that.title) {
        return false
      }
      if (content != that.content) {
        return false
      }
      if (contentWithoutHtml != that.contentWithoutHtml) {
        return false
      }
      if (createDate != that.createDate) {
        return false
      }
      if (createUserName != that.createUserName) {
        return false
      }
      if (isRead != that.isRead) {
        return false
      }
      if (background != that.background) {
        return false
      }
      if (color != that.color) {
        return false
      }
      if (icon != that.icon) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + id.hashCode()
      result = result * 31 + messageName.hashCode()
      result = result * 31 + messageType.hashCode()
      result = result * 31 + messageTypeTitle.hashCode()
      result = result * 31 + status.hashCode()
      result = result * 31 + title.hashCode()
      result = result * 31 + content.hashCode()
      result = result * 31 + (contentWithoutHtml?.hashCode() ?: 0)
      result = result * 31 + createDate.hashCode()
      result = result * 31 + createUserName.hashCode()
      // isRead contributes 1 or 0, matching how Boolean hashes are folded into the 31-multiplier
      // chain.
      result = result * 31 + (if (isRead) 1 else 0)
      result = result * 31 + (background?.hashCode() ?: 0)
      result = result * 31 + (color?.hashCode() ?: 0)
      result = result * 31 + (icon?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * The order here mirrors the selection set and the constructor: index 0 is __typename and
       * index 14 is icon. The casts to CustomTypeField below depend on entries 1, 4, 9 and 14
       * being created with forCustomType.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, GraphType.LONG, null),
        ResponseField.forString("messageName", "messageName", null, false, null),
        ResponseField.forString("messageType", "messageType", null, false, null),
        ResponseField.forCustomType("messageTypeTitle", "messageTypeTitle", null, false,
        GraphType.LOCALIZEDSTRING, null), ResponseField.forString("status", "status", null,
        false, null), ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("content", "content", null, false, null),
        ResponseField.forString("contentWithoutHtml", "contentWithoutHtml", null, true, null),
        ResponseField.forCustomType("createDate", "createDate", null, false,
        GraphType.DATETIMEOFFSET, null), ResponseField.forString("createUserName",
        "createUserName", null, false, null), ResponseField.forBoolean("isRead", "isRead",
        null, false, null), ResponseField.forObject("background", "background", null, true,
        null), ResponseField.forString("color", "color", null, true, null),
        ResponseField.forCustomType("icon", "icon", null, true, GraphType.ICONSETTINGITEM,
        null))

      operator fun invoke(reader: ResponseReader): Item = reader.run {
          val __typename = readString(FIELDS[0])!!
          // The !! calls are for fields declared non-optional in FIELDS; a null from the server
          // for any of them throws here and aborts parsing the whole item instead of yielding a
          // partial Item.
          val id = readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField)!!
          val messageName = readString(FIELDS[2])!!
          val messageType = readString(FIELDS[3])!!
          // messageTypeTitle and icon are custom scalars (LOCALIZEDSTRING, ICONSETTINGITEM) but
          // are read as String, so the adapters registered for those types must yield a String.
          val messageTypeTitle = readCustomType<String>(FIELDS[4]
              as ResponseField.CustomTypeField)!!
          val status = readString(FIELDS[5])!!
          val title = readString(FIELDS[6])!!
          val content = readString(FIELDS[7])!!
          // contentWithoutHtml, background, color and icon are the optional fields, so a null from
          // the server is kept as null.
          val contentWithoutHtml = readString(FIELDS[8])
          // createDate goes through the DATETIMEOFFSET adapter, which must produce a
          // java.util.Date or the cast fails.
          val createDate = readCustomType<Date>(FIELDS[9] as ResponseField.CustomTypeField)!!
          val createUserName = readString(FIELDS[10])!!
          val isRead = readBoolean(FIELDS[11])!!
          val background = readObject<Background>(FIELDS[12]) { reader ->
              Background.invoke(reader)
            }
          val color = readString(FIELDS[13])
          val icon = readCustomType<String>(FIELDS[14] as ResponseField.CustomTypeField)
          Item(
                  __typename = __typename,
                  id = id,
                  messageName = messageName,
                  messageType = messageType,
                  messageTypeTitle = messageTypeTitle,
                  status = status,
                  title = title,
                  content = content,
                  contentWithoutHtml = contentWithoutHtml,
                  createDate = createDate,
                  createUserName = createUserName,
                  isRead = isRead,
                  background = background,
                  color = color,
                  icon = icon
              )
        }
    }
  }

  data class Background(
    val __typename: String,
    val userFile: String?,
    val themeType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], userFile)
        writer.writeString(FIELDS[2], themeType)
      }

    override fun toString(): String =
        "Background(__typename=$__typename, userFile=$userFile, themeType=$themeType)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Background) {
        return false
      }
      val that = other
      if (__typename != that.__typename) {
        return false
      }
      if (userFile != that.userFile) {
        return false
      }
      if (themeType != that.themeType) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = (result * 31 + (userFile?.hashCode() ?: 0))
      result = (result * 31 + (themeType?.hashCode() ?: 0))
      return result
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("userFile", "userFile", null, true, null),
        ResponseField.forString("themeType", "themeType", null, true, null))

      operator fun invoke(reader: ResponseReader): Background = reader.run {
          val __typename = readString(FIELDS[0])!!
          val userFile = readString(FIELDS[1])
          val themeType = readString(FIELDS[2])
          Background(
                  __typename = __typename,
                  userFile = userFile,
                  themeType = themeType
              )
        }
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // Only variables whose Input is defined are put in the map, so an absent Input leaves the
        // key out entirely, while a defined Input holding null still sends the key with a null
        // value.
        if (skip.defined) {
          result["skip"] = skip.value
        }
        if (take.defined) {
          result["take"] = take.value
        }
        if (search.defined) {
          result["search"] = search.value
        }
        if (lastItemKey.defined) {
          result["lastItemKey"] = lastItemKey.value
        }
        return result
      }

    // This must skip the same variables as valueMap, so the map and the serialized body always
    // agree on which keys are present.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (skip.defined) {
          writer.writeInt("skip", skip.value)
        }
        if (take.defined) {
          writer.writeInt("take", take.value)
        }
        if (search.defined) {
          writer.writeString("search", search.value)
        }
        if (lastItemKey.defined) {
          // lastItemKey is written through the LONGGRAPHTYPE adapter rather than writeLong, so it
          // must match the LongGraphType declared for $lastItemKey in the document; the
          // response-side id uses ScalarType.LONG instead.
          writer.writeCustom("lastItemKey", GraphType.LONGGRAPHTYPE, lastItemKey.value)
        }
      }
  }

  companion object {
    /**
     * The document is minified once when the class loads; the ${'$'} escapes produce literal $ in
     * variable names inside the Kotlin raw string.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query GetPublicMessagesQuery(${'$'}skip: Int, ${'$'}take : Int, ${'$'}search: String, ${'$'}lastItemKey: LongGraphType) {
        |  notificationView {
        |    __typename
        |    items: getPublicMessages(skip: ${'$'}skip, take: ${'$'}take, search: ${'$'}search, lastItemKey: ${'$'}lastItemKey) {
        |      __typename
        |      id
        |      messageName
        |      messageType
        |      messageTypeTitle
        |      status
        |      title
        |      content
        |      contentWithoutHtml
        |      createDate
        |      createUserName
        |      isRead
        |      background {
        |        __typename
        |        userFile
        |        themeType
        |      }
        |      color
        |      icon
        |    }
        |  }
        |}
        """.trimMargin()
        )

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetPublicMessagesQuery"
    }
  }
}
