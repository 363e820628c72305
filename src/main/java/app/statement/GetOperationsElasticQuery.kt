package app.statement

import a3.f_2
import a3.g_2
import a3.k_2
import a3.m_2
import a3.n_2
import app.banking.input.GraphType
import app.banking.input.TransactionType
import y2.l_2
import y2.q_2
import y2.s_2
import y2.u_2
import java.math.BigDecimal
import java.util.Date

/**
 * Query for the operations list. Each of the fifteen inputs is wrapped so that "not given" stays
 * distinct from "given as null". Only given inputs reach the request, so an input left at its
 * default is dropped instead of being sent as null.
 */
class GetOperationsElasticQuery(
  val requestIdentifier: l_2<String?> = l_2.c.a(),
  val take: l_2<Int?> = l_2.c.a(),
  val skip: l_2<Int?> = l_2.c.a(),
  val search: l_2<String?> = l_2.c.a(),
  val dateFrom: l_2<Date?> = l_2.c.a(),
  val dateTo: l_2<Date?> = l_2.c.a(),
  val amountFrom: l_2<BigDecimal?> = l_2.c.a(),
  val amountTo: l_2<BigDecimal?> = l_2.c.a(),
  val senderBenefName: l_2<String?> = l_2.c.a(),
  val senderBenefAcctNo: l_2<String?> = l_2.c.a(),
  val senderBenefInn: l_2<String?> = l_2.c.a(),
  val accountKeys: l_2<List<Long?>?> = l_2.c.a(),
  val prodGroups: l_2<List<String?>?> = l_2.c.a(),
  val sort: l_2<List<String?>?> = l_2.c.a(),
  val docStatus: l_2<String?> = l_2.c.a()
) : q_2<GetOperationsElasticQuery.Data, GetOperationsElasticQuery.Data, y2.o.c_2> {
  @Transient
  private val variables: y2.o.c_2 = object : y2.o.c_2() {
    override fun marshaller(): f_2 {
      return object : f_2 {
        override fun marshal(writer: g_2) {
          // b tells whether an input was given, a holds its value
          if (requestIdentifier.b) {
            writer.a("requestIdentifier", requestIdentifier.a)
          }
          if (take.b) {
            writer.b("take", take.a)
          }
          if (skip.b) {
            writer.b("skip", skip.a)
          }
          if (search.b) {
            writer.a("search", search.a)
          }
          if (dateFrom.b) {
            writer.c("dateFrom", GraphType.DATETIMEOFFSET, dateFrom.a)
          }
          if (dateTo.b) {
            writer.c("dateTo", GraphType.DATETIMEOFFSET, dateTo.a)
          }
          if (amountFrom.b) {
            writer.c("amountFrom", GraphType.DECIMAL, amountFrom.a)
          }
          if (amountTo.b) {
            writer.c("amountTo", GraphType.DECIMAL, amountTo.a)
          }
          if (senderBenefName.b) {
            writer.a("senderBenefName", senderBenefName.a)
          }
          if (senderBenefAcctNo.b) {
            writer.a("senderBenefAcctNo", senderBenefAcctNo.a)
          }
          if (senderBenefInn.b) {
            writer.a("senderBenefInn", senderBenefInn.a)
          }
          if (accountKeys.b) {
            val accountKeysValue = accountKeys.a
            // A given but null list is written as null, not as an empty list. A non-null list is
            // written item by item, so null items stay in place and keep their positions.
            writer.e(
              "accountKeys",
              if (accountKeysValue == null) null else object : g_2.c_2 {
                override fun write(listItemWriter: g_2.b_2) {
                  for (`$item` in accountKeysValue) {
                    // Account keys go out with the Long scalar type. The other two lists,
                    // prodGroups and sort, are written as plain strings.
                    listItemWriter.b(GraphType.LONGGRAPHTYPE, `$item`)
                  }
                }
              })
          }
          if (prodGroups.b) {
            val prodGroupsValue = prodGroups.a
            writer.e(
              "prodGroups",
              if (prodGroupsValue == null) null else object : g_2.c_2 {
                override fun write(listItemWriter: g_2.b_2) {
                  for (`$item` in prodGroupsValue) {
                    listItemWriter.a(`$item`)
                  }
                }
              })
          }
          if (sort.b) {
            val sortValue = sort.a
            writer.e(
              "sort",
              if (sortValue == null) null else object : g_2.c_2 {
                override fun write(listItemWriter: g_2.b_2) {
                  for (`$item` in sortValue) {
                    listItemWriter.a(`$item`)
                  }
                }
              })
          }
          if (docStatus.b) {
            writer.a("docStatus", docStatus.a)
          }
        }
      }
    }

    override fun valueMap(): Map<String, Any?> {
      // LinkedHashMap keeps insertion order, so the map lists inputs in the same order as the
      // marshaller writes them.
      val valueMap: MutableMap<String, Any?> = LinkedHashMap()
      if (requestIdentifier.b) {
        valueMap["requestIdentifier"] = requestIdentifier.a
      }
      if (take.b) {
        valueMap["take"] = take.a
      }
      if (skip.b) {
        valueMap["skip"] = skip.a
      }
      if (search.b) {
        valueMap["search"] = search.a
      }
      if (dateFrom.b) {
        valueMap["dateFrom"] = dateFrom.a
      }
      if (dateTo.b) {
        valueMap["dateTo"] = dateTo.a
      }
      if (amountFrom.b) {
        valueMap["amountFrom"] = amountFrom.a
      }
      if (amountTo.b) {
        valueMap["amountTo"] = amountTo.a
      }
      if (senderBenefName.b) {
        valueMap["senderBenefName"] = senderBenefName.a
      }
      if (senderBenefAcctNo.b) {
        valueMap["senderBenefAcctNo"] = senderBenefAcctNo.a
      }
      if (senderBenefInn.b) {
        valueMap["senderBenefInn"] = senderBenefInn.a
      }
      if (accountKeys.b) {
        valueMap["accountKeys"] = accountKeys.a
      }
      if (prodGroups.b) {
        valueMap["prodGroups"] = prodGroups.a
      }
      if (sort.b) {
        valueMap["sort"] = sort.a
      }
      if (docStatus.b) {
        valueMap["docStatus"] = docStatus.a
      }
      return valueMap
    }
  }

  override fun composeRequestBody(scalarTypeAdapters: u_2): t70.h_2 {
    // This overload always builds the body with autoPersistQueries off and the query document
    // included. Use the three-argument overload to change either flag.
    return a3.h_2.a(this, false, true, scalarTypeAdapters)
  }

  override fun name(): y2.p_2 {
    return OPERATION_NAME
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: u_2
  ): t70.h_2 {
    // Same builder as above, but the caller picks both flags.
    return a3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun responseFieldMapper(): m_2<Data> {
    return object : m_2<Data> {
      override fun map(responseReader: a3.o): Data {
        return Data.Companion.map(responseReader)
      }
    }
  }

  override fun variables(): y2.o.c_2 {
    return variables
  }

  override fun operationId(): String {
    // A fixed string that does not depend on any input value. It is returned as is for every
    // instance.
    return "836792f6d88a4250185205e7061c65d9d394b00707e4e7e2f292aab0f1ee17fd"
  }

  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun equals(o: Any?): Boolean {
    if (o === this) {
      return true
    }
    if (o !is GetOperationsElasticQuery) {
      return false
    }
    val that = o
    // Compares all fifteen inputs, including the given/not-given state each wrapper holds.
    // hashCode combines the same fields, so equal queries hash equal.
    return this.requestIdentifier == that.requestIdentifier && this.take == that.take && this.skip == that.skip && this.search == that.search && this.dateFrom == that.dateFrom && this.dateTo == that.dateTo && this.amountFrom == that.amountFrom && this.amountTo == that.amountTo && this.senderBenefName == that.senderBenefName && this.senderBenefAcctNo == that.senderBenefAcctNo && this.senderBenefInn == that.senderBenefInn && this.accountKeys == that.accountKeys && this.prodGroups == that.prodGroups && this.sort == that.sort && this.docStatus == that.docStatus
  }

  override fun hashCode(): Int {
    // The usual 31-multiplier hash. Int overflow wraps silently, which is harmless here.
    var h = requestIdentifier.hashCode()
    h *= 31
    h += take.hashCode()
    h *= 31
    h += skip.hashCode()
    h *= 31
    h += search.hashCode()
    h *= 31
    h += dateFrom.hashCode()
    h *= 31
    h += dateTo.hashCode()
    h *= 31
    h += amountFrom.hashCode()
    h *= 31
    h += amountTo.hashCode()
    h *= 31
    h += senderBenefName.hashCode()
    h *= 31
    h += senderBenefAcctNo.hashCode()
    h *= 31
    h += senderBenefInn.hashCode()
    h *= 31
    h += accountKeys.hashCode()
    h *= 31
    h += prodGroups.hashCode()
    h *= 31
    h += sort.hashCode()
    h *= 31
    h += docStatus.hashCode()
    return h
  }

  override fun toString(): String {
    return "GetOperationsElasticQuery(" +
        "requestIdentifier=" + requestIdentifier + ", " +
        "take=" + take + ", " +
        "skip=" + skip + ", " +
        "search=" + search + ", " +
        "dateFrom=" + dateFrom + ", " +
        "dateTo=" + dateTo + ", " +
        "amountFrom=" + amountFrom + ", " +
        "amountTo=" + amountTo + ", " +
        "senderBenefName=" + senderBenefName + ", " +
        "senderBenefAcctNo=" + senderBenefAcctNo + ", " +
        "senderBenefInn=" + senderBenefInn + ", " +
        "accountKeys=" + accountKeys + ", " +
        "prodGroups=" + prodGroups + ", " +
        "sort=" + sort + ", " +
        "docStatus=" + docStatus +
        ")"
  }

  class Data(val operationsView: OperationsView?) : y2.o.b_2 {
    override fun marshaller(): n_2 {
      return object : n_2 {
        override fun marshal(writer: a3.p_2) {
          // The writer index must match the position of the entry in FIELDS. A null operationsView
          // is written as null.
          writer.c(FIELDS[0], if (operationsView != null) operationsView.marshaller() else null)
        }
      }
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) {
        return true
      }
      if (o !is Data) {
        return false
      }
      val that = o
      // Null-aware equality: two nulls are equal, and a null never equals a non-null.
      return this.operationsView == null && that.operationsView == null || this.operationsView != null && this.operationsView == that.operationsView
    }

    override fun hashCode(): Int {
      return if (operationsView == null) 0 else operationsView.hashCode()
    }

    override fun toString(): String {
      return "Data(" +
          "operationsView=" + operationsView +
          ")"
    }

    companion object {
      /**
       * The true flag marks the field as nullable. map returns Data with a null operationsView
       * when the response has none.
       */
      private val FIELDS = arrayOf<s_2>(
        s_2.g.g(
          "operationsView",
          "operationsView",
          null,
          true,
          null
        )
      )

      fun map(reader: a3.o): Data {
        return Data(
          reader.f(FIELDS[0]) { reader ->
            OperationsView.Companion.map(reader)
          }
        )
      }
    }
  }

  class OperationsView(
    val __typename: String,
    val getOperationsElastic: GetOperationsElastic?
  ) {
    fun marshaller(): n_2 {
      return object : n_2 {
        override fun marshal(writer: a3.p_2) {
          writer.f(FIELDS[0], __typename)
          writer.c(
            FIELDS[1],
            if (getOperationsElastic != null) getOperationsElastic.marshaller() else null
          )
        }
      }
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) {
        return true
      }
      if (o !is OperationsView) {
        return false
      }
      val that = o
      return (this.__typename == that.__typename
          && (this.getOperationsElastic == null && that.getOperationsElastic == null || this.getOperationsElastic != null && this.getOperationsElastic == that.getOperationsElastic))
    }

    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h *= 31
      h += if (getOperationsElastic == null) 0 else getOperationsElastic.hashCode()
      return h
    }

    override fun toString(): String {
      return "OperationsView(" +
          "__typename=" + __typename + ", " +
          "getOperationsElastic=" + getOperationsElastic +
          ")"
    }

    companion object {
      /**
       * Ties each filter and paging argument to a query variable by name. These keys must match
       * the argument names in QUERY_DOCUMENT and the variable names written by the marshaller.
       */
      private val FIELDS = arrayOf<s_2>(
        s_2.g.h("__typename", "__typename", null, false, null),
        s_2.g.g(
          "getOperationsElastic", "getOperationsElastic",
          mapOf(
            "filter" to mapOf(
              "requestIdentifier" to mapOf(
                "kind" to "Variable",
                "variableName" to "requestIdentifier"
              ),
              "search" to mapOf("kind" to "Variable", "variableName" to "search"),
              "dateFrom" to mapOf("kind" to "Variable", "variableName" to "dateFrom"),
              "dateTo" to mapOf("kind" to "Variable", "variableName" to "dateTo"),
              "amountFrom" to mapOf("kind" to "Variable", "variableName" to "amountFrom"),
              "amountTo" to mapOf("kind" to "Variable", "variableName" to "amountTo"),
              "senderBenefName" to mapOf("kind" to "Variable", "variableName" to "senderBenefName"),
              "senderBenefAcctNo" to mapOf("kind" to "Variable", "variableName" to "senderBenefAcctNo"),
              "senderBenefInn" to mapOf("kind" to "Variable", "variableName" to "senderBenefInn"),
              "accountKeys" to mapOf("kind" to "Variable", "variableName" to "accountKeys"),
              "prodGroups" to mapOf("kind" to "Variable", "variableName" to "prodGroups"),
              "sort" to mapOf("kind" to "Variable", "variableName" to "sort"),
              "docStatus" to mapOf("kind" to "Variable", "variableName" to "docStatus")
            ),
            "paging" to mapOf(
              "requestIdentifier" to mapOf(
                "kind" to "Variable",
                "variableName" to "requestIdentifier"
              ),
              "take" to mapOf("kind" to "Variable", "variableName" to "take"),
              "skip" to mapOf("kind" to "Variable", "variableName" to "skip"),
              "direction" to "DESC"
            ),
            "includeTotals" to "false"
          ),
          true,
          null
        )
      )

      fun map(reader: a3.o): OperationsView {
        return OperationsView(
          reader.j(FIELDS[0])!!,
          reader.f(FIELDS[1]) { reader ->
            GetOperationsElastic.Companion.map(reader)
          }
        )
      }
    }
  }

  /**
   * One page of results. isMoreDataAvailable and next are nullable and may be absent together or
   * one at a time.
   */
  class GetOperationsElastic(
    val __typename: String,
    val operations: List<Operation2?>?,
    val isMoreDataAvailable: Boolean?,
    val next: Next?
  ) {
    fun marshaller(): n_2 {
      return object : n_2 {
        override fun marshal(writer: a3.p_2) {
          writer.f(FIELDS[0], __typename)
          // When operations itself is null, no items are written.
          writer.d(FIELDS[1], operations) { list, listItemWriter ->
            if (list != null) {
              for (`$item` in list) {
                // Null list items are written as null markers, so the list keeps its length.
                listItemWriter.c(`$item`?.marshaller())
              }
            }
          }
          writer.b(FIELDS[2], isMoreDataAvailable)
          writer.c(FIELDS[3], if (next != null) next.marshaller() else null)
        }
      }
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) {
        return true
      }
      if (o !is GetOperationsElastic) {
        return false
      }
      val that = o
      return (this.__typename == that.__typename
          && (this.operations == null && that.operations == null || this.operations != null && this.operations == that.operations) && (this.isMoreDataAvailable == null && that.isMoreDataAvailable == null || this.isMoreDataAvailable != null && this.isMoreDataAvailable == that.isMoreDataAvailable) && (this.next == null && that.next == null || this.next != null && this.next == that.next))
    }

    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h *= 31
      h += if (operations == null) 0 else operations.hashCode()
      h *= 31
      h += if (isMoreDataAvailable == null) 0 else isMoreDataAvailable.hashCode()
      h *= 31
      h += if (next == null) 0 else next.hashCode()
      return h
    }

    override fun toString(): String {
      return "GetOperationsElastic(" +
          "__typename=" + __typename + ", " +
          "operations=" + operations + ", " +
          "isMoreDataAvailable=" + isMoreDataAvailable + ", " +
          "next=" + next +
          ")"
    }

    companion object {
      private val FIELDS = arrayOf<s_2>(
        s_2.g.h("__typename", "__typename", null, false, null),
        s_2.g.f("operations", "operations", null, true, null),
        s_2.g.a("isMoreDataAvailable", "isMoreDataAvailable", null, true, null),
        s_2.g.g("next", "next", null, true, null)
      )

      fun map(reader: a3.o): GetOperationsElastic {
        return GetOperationsElastic(
          reader.j(FIELDS[0])!!,
          reader.h(FIELDS[1]) { listItemReader ->
            listItemReader.c { reader ->
              Operation2.Companion.map(reader)
            }
          },
          reader.b(FIELDS[2]),
          reader.f(FIELDS[3]) { reader ->
            Next.Companion.map(reader)
          }
        )
      }
    }
  }

  /**
   * One row of the result. All fields except __typename are nullable.
   */
  class Operation2(
    val __typename: String,
    val amount: BigDecimal?,
    val ccy: String?,
    val nomination: String?,
    val valueDate: Date?,
    val docStatus: String?,
    val senderBenefAcctNo: String?,
    val senderBenefName: String?,
    val operationSource: TransactionType?,
    val type: String?,
    val docKey: Long?,
    val docType: String?,
    val printUrl: String?,
    val swiftUrl: String?,
    val iconLink: String?,
    val isOut: Boolean?,
    val operationTitle: String?
  ) {
    fun marshaller(): n_2 {
      return object : n_2 {
        override fun marshal(writer: a3.p_2) {
          writer.f(FIELDS[0], __typename)
          // amount, valueDate and docKey are custom scalars (Decimal, DateTimeOffset,
          // LongGraphType). They are declared with s_2.g.b, so the cast to s_2.d_2 only holds for
          // those indexes. If FIELDS is reordered, these indexes must move with it.
          writer.e(FIELDS[1] as s_2.d_2, amount)
          writer.f(FIELDS[2], ccy)
          writer.f(FIELDS[3], nomination)
          writer.e(FIELDS[4] as s_2.d_2, valueDate)
          writer.f(FIELDS[5], docStatus)
          writer.f(FIELDS[6], senderBenefAcctNo)
          writer.f(FIELDS[7], senderBenefName)
          // The enum is written by its raw string, the same form map reads back through
          // safeValueOf.
          writer.f(FIELDS[8], if (operationSource != null) operationSource.rawValue else null)
          writer.f(FIELDS[9], type)
          writer.e(FIELDS[10] as s_2.d_2, docKey)
          writer.f(FIELDS[11], docType)
          writer.f(FIELDS[12], printUrl)
          writer.f(FIELDS[13], swiftUrl)
          writer.f(FIELDS[14], iconLink)
          writer.b(FIELDS[15], isOut)
          writer.f(FIELDS[16], operationTitle)
        }
      }
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) {
        return true
      }
      if (o !is Operation2) {
        return false
      }
      val that = o
      return this.__typename == that.__typename && (this.amount == null && that.amount == null || this.amount != null && this.amount == that.amount) && (this.ccy == null && that.ccy == null || this.ccy != null && this.ccy == that.ccy) && (this.nomination == null && that.nomination == null || this.nomination != null && this.nomination == that.nomination) && (this.valueDate == null && that.valueDate == null || this.valueDate != null && this.valueDate == that.valueDate) && (this.docStatus == null && that.docStatus == null || this.docStatus != null && this.docStatus == that.docStatus) && (this.senderBenefAcctNo == null && that.senderBenefAcctNo == null || this.senderBenefAcctNo != null && this.senderBenefAcctNo == that.senderBenefAcctNo) && (this.senderBenefName == null && that.senderBenefName == null || this.senderBenefName != null && this.senderBenefName == that.senderBenefName) && (this.operationSource == null && that.operationSource == null || this.operationSource != null && this.operationSource == that.operationSource) && (this.type == null && that.type == null || this.type != null && this.type == that.type) && (this.docKey == null && that.docKey == null || this.docKey != null && this.docKey == that.docKey) && (this.docType == null && that.docType == null || this.docType != null && this.docType == that.docType) && (this.printUrl == null && that.printUrl == null || this.printUrl != null && this.printUrl == that.printUrl) && (this.swiftUrl == null && that.swiftUrl == null || this.swiftUrl != null && this.swiftUrl == that.swiftUrl) && (this.iconLink == null && that.iconLink == null || this.iconLink != null && this.iconLink == that.iconLink) && (this.isOut == null && that.isOut == null || this.isOut != null && this.isOut == that.isOut) && (this.operationTitle == null && that.operationTitle == null || this.operationTitle != null && this.operationTitle == that.operationTitle)
    }

    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h *= 31
      h += if (amount == null) 0 else amount.hashCode()
      h *= 31
      h += if (ccy == null) 0 else ccy.hashCode()
      h *= 31
      h += if (nomination == null) 0 else nomination.hashCode()
      h *= 31
      h += if (valueDate == null) 0 else valueDate.hashCode()
      h *= 31
      h += if (docStatus == null) 0 else docStatus.hashCode()
      h *= 31
      h += if (senderBenefAcctNo == null) 0 else senderBenefAcctNo.hashCode()
      h *= 31
      h += if (senderBenefName == null) 0 else senderBenefName.hashCode()
      h *= 31
      h += if (operationSource == null) 0 else operationSource.hashCode()
      h *= 31
      h += if (type == null) 0 else type.hashCode()
      h *= 31
      h += if (docKey == null) 0 else docKey.hashCode()
      h *= 31
      h += if (docType == null) 0 else docType.hashCode()
      h *= 31
      h += if (printUrl == null) 0 else printUrl.hashCode()
      h *= 31
      h += if (swiftUrl == null) 0 else swiftUrl.hashCode()
      h *= 31
      h += if (iconLink == null) 0 else iconLink.hashCode()
      h *= 31
      h += if (isOut == null) 0 else isOut.hashCode()
      h *= 31
      h += if (operationTitle == null) 0 else operationTitle.hashCode()
      return h
    }

    override fun toString(): String {
      return "Operation(" +
          "__typename=" + __typename + ", " +
          "amount=" + amount + ", " +
          "ccy=" + ccy + ", " +
          "nomination=" + nomination + ", " +
          "valueDate=" + valueDate + ", " +
          "docStatus=" + docStatus + ", " +
          "senderBenefAcctNo=" + senderBenefAcctNo + ", " +
          "senderBenefName=" + senderBenefName + ", " +
          "operationSource=" + operationSource + ", " +
          "type=" + type + ", " +
          "docKey=" + docKey + ", " +
          "docType=" + docType + ", " +
          "printUrl=" + printUrl + ", " +
          "swiftUrl=" + swiftUrl + ", " +
          "iconLink=" + iconLink + ", " +
          "isOut=" + isOut + ", " +
          "operationTitle=" + operationTitle +
          ")"
    }

    companion object {
      /**
       * Index order is the contract for marshaller and map. Inserting a field shifts every later
       * index in both.
       */
      private val FIELDS = arrayOf<s_2>(
        s_2.g.h("__typename", "__typename", null, false, null),
        s_2.g.b("amount", "amount", null, true, GraphType.DECIMAL, null),
        s_2.g.h("ccy", "ccy", null, true, null),
        s_2.g.h("nomination", "nomination", null, true, null),
        s_2.g.b("valueDate", "valueDate", null, true, GraphType.DATETIMEOFFSET, null),
        s_2.g.h("docStatus", "docStatus", null, true, null),
        s_2.g.h("senderBenefAcctNo", "senderBenefAcctNo", null, true, null),
        s_2.g.h("senderBenefName", "senderBenefName", null, true, null),
        s_2.g.c("operationSource", "operationSource", null, true, null),
        s_2.g.h("type", "type", null, true, null),
        s_2.g.b("docKey", "docKey", null, true, GraphType.LONGGRAPHTYPE, null),
        s_2.g.h("docType", "docType", null, true, null),
        s_2.g.h("printUrl", "printUrl", null, true, null),
        s_2.g.h("swiftUrl", "swiftUrl", null, true, null),
        s_2.g.h("iconLink", "iconLink", null, true, null),
        s_2.g.a("isOut", "isOut", null, true, null),
        s_2.g.h("operationTitle", "operationTitle", null, true, null)
      )

      /**
       * Constructor arguments are positional and follow FIELDS order. Custom scalars are read
       * untyped and cast, so a type mismatch fails with a ClassCastException here.
       */
      fun map(reader: a3.o): Operation2 {
        return Operation2(
          reader.j(FIELDS[0])!!, reader.c(FIELDS[1] as s_2.d_2) as BigDecimal?, reader.j(
            FIELDS[2]
          ), reader.j(FIELDS[3]), reader.c(FIELDS[4] as s_2.d_2) as Date?, reader.j(
            FIELDS[5]
          ), reader.j(FIELDS[6]), reader.j(FIELDS[7]), reader.j(FIELDS[8])?.let { TransactionType.safeValueOf(it) }, reader.j(
            FIELDS[9]
          ), reader.c(FIELDS[10] as s_2.d_2) as Long?, reader.j(FIELDS[11]), reader.j(
            FIELDS[12]
          ), reader.j(FIELDS[13]), reader.j(FIELDS[14]), reader.b(FIELDS[15]), reader.j(FIELDS[16])
        )
      }
    }
  }

  /**
   * Holds a nullable list of strings under sort, the same shape as the sort input of this query.
   */
  class Next(
    val __typename: String,
    val sort: List<String?>?
  ) {
    fun marshaller(): n_2 {
      return object : n_2 {
        override fun marshal(writer: a3.p_2) {
          writer.f(FIELDS[0], __typename)
          writer.d(FIELDS[1], sort) { list, listItemWriter ->
            if (list != null) {
              for (`$item` in list) {
                listItemWriter.a(`$item`)
              }
            }
          }
        }
      }
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) {
        return true
      }
      if (o !is Next) {
        return false
      }
      val that = o
      return this.__typename == that.__typename && (this.sort == null && that.sort == null || this.sort != null && this.sort == that.sort)
    }

    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h *= 31
      h += if (sort == null) 0 else sort.hashCode()
      return h
    }

    override fun toString(): String {
      return "Next(" +
          "__typename=" + __typename + ", " +
          "sort=" + sort +
          ")"
    }

    companion object {
      private val FIELDS = arrayOf<s_2>(
        s_2.g.h("__typename", "__typename", null, false, null),
        s_2.g.f("sort", "sort", null, true, null)
      )

      fun map(reader: a3.o): Next {
        return Next(
          reader.j(FIELDS[0])!!,
          reader.h(FIELDS[1]) { item ->
            item.e()
          }
        )
      }
    }
  }

  companion object {
    private val OPERATION_NAME: y2.p_2 = object : y2.p_2 {
      override fun name(): String {
        return "GetOperationsElasticQuery"
      }
    }
    /**
     * The variable names and types declared here must agree with the marshaller keys and with the
     * argument map in OperationsView.FIELDS. The selection set must also list every field that the
     * nested FIELDS arrays read.
     */
    private val QUERY_DOCUMENT: String = k_2.a(
      """
      query GetOperationsElasticQuery(${'$'}requestIdentifier: String, ${'$'}take: Int, ${'$'}skip: Int, ${'$'}search: String, ${'$'}dateFrom: DateTimeOffset, ${'$'}dateTo: DateTimeOffset, ${'$'}amountFrom: Decimal, ${'$'}amountTo: Decimal, ${'$'}senderBenefName: String, ${'$'}senderBenefAcctNo: String, ${'$'}senderBenefInn: String, ${'$'}accountKeys: [LongGraphType], ${'$'}prodGroups: [String], ${'$'}sort: [String], ${'$'}docStatus: String) {
        operationsView {
          __typename
          getOperationsElastic(filter: {requestIdentifier: ${'$'}requestIdentifier, search: ${'$'}search, dateFrom: ${'$'}dateFrom, dateTo: ${'$'}dateTo, amountFrom: ${'$'}amountFrom, amountTo: ${'$'}amountTo, senderBenefName: ${'$'}senderBenefName, senderBenefAcctNo: ${'$'}senderBenefAcctNo, senderBenefInn: ${'$'}senderBenefInn, accountKeys: ${'$'}accountKeys, prodGroups: ${'$'}prodGroups, sort: ${'$'}sort, docStatus: ${'$'}docStatus}, paging: {requestIdentifier: ${'$'}requestIdentifier, take: ${'$'}take, skip: ${'$'}skip, direction: "DESC"}, includeTotals: false) {
            __typename
            operations {
              __typename
              amount
              ccy
              nomination
              valueDate
              docStatus
              senderBenefAcctNo
              senderBenefName
              operationSource
              type
              docKey
              docType
              printUrl
              swiftUrl
              iconLink
              isOut
              operationTitle
            }
            isMoreDataAvailable
            next {
              __typename
              sort
            }
          }
        }
      }
      """.trimIndent()
    )
  }
}
