package app.loan5

import a3.f_2
import a3.g_2
import a3.m_2
import a3.n_2
import a3.o
import a3.p_2
import app.fragment4.LookupValueDescriptionV2
import y2.q_2
import y2.s_2
import y2.u_2

class GetGarreZoFinancialInfoRangesQuery(
  val cibAppType: String
) : q_2<GetGarreZoFinancialInfoRangesQuery.Data, GetGarreZoFinancialInfoRangesQuery.Data,
    y2.o.c_2> {

  @Transient
  private val variables: y2.o.c_2 = object : y2.o.c_2() {
    public override fun marshaller(): f_2 {
      return object : f_2 {
        override fun marshal(writer: g_2) {
          writer.a("cibAppType", this@GetGarreZoFinancialInfoRangesQuery.cibAppType)
        }
      }
    }

    public override fun valueMap(): Map<String, Any?> {
      // LinkedHashMap keeps insertion order, so variables are emitted in a stable order across
      // requests.
      val mutableMap = LinkedHashMap<String, Any?>()
      mutableMap["cibAppType"] = this@GetGarreZoFinancialInfoRangesQuery.cibAppType
      return mutableMap
    }
  }

  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): y2.o.c_2 = variables

  public override fun name(): y2.p_2 = OPERATION_NAME

  /**
   * Defaults to sending the full query document without automatic persisted queries.
   */
  public override fun composeRequestBody(scalarTypeAdapters: u_2): t70.h_2 {
    return a3.h_2.a(this, false, true, scalarTypeAdapters)
  }

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: u_2
  ): t70.h_2 {
    return a3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  public override fun responseFieldMapper(): m_2<Data> = object : m_2<Data> {
    override fun map(responseReader: o): Data {
      return Data.invoke(responseReader)
    }
  }

  /**
   * Data is returned unchanged; there is no wrapping step for this operation.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Two queries are equal exactly when their cibAppType matches, so they can share a cache key.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GetGarreZoFinancialInfoRangesQuery) {
      return false
    }
    if (this.cibAppType != other.cibAppType) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return this.cibAppType.hashCode()
  }

  public override fun toString(): String {
    return "GetGarreZoFinancialInfoRangesQuery(cibAppType=$cibAppType)"
  }

  public data class LoansView(
    public val __typename: String,
    public val getLoanRequestProductDetails: GetLoanRequestProductDetails?
  ) {
    public fun marshaller(): n_2 = object : n_2 {
      override fun marshal(writer: p_2) {
        writer.f(RESPONSE_FIELDS[0], this@LoansView.__typename)
        writer.c(RESPONSE_FIELDS[1], this@LoansView.getLoanRequestProductDetails?.marshaller())
      }
    }

    public companion object {
      public operator fun invoke(reader: o): LoansView {
        // __typename is declared non-nullable in RESPONSE_FIELDS, so a missing value throws here
        // rather than producing a LoansView with an empty type name.
        val __typename = reader.j(RESPONSE_FIELDS[0])!!
        val getLoanRequestProductDetails =
            reader.f<GetLoanRequestProductDetails>(RESPONSE_FIELDS[1]) { reader ->
          GetLoanRequestProductDetails.invoke(reader)
        }
        return LoansView(__typename = __typename, getLoanRequestProductDetails =
            getLoanRequestProductDetails)
      }

      /**
       * Field order matters: marshaller and invoke index this array by position, so inserting a
       * field shifts every index below it.
       */
      private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
        s_2.g.h("__typename", "__typename", null, false, null),
        s_2.g.g("getLoanRequestProductDetails", "getLoanRequestProductDetails",
            mapOf<String, Any>(
            "cibAppType" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "cibAppType"
            )
            ), true, null)
        )
    }
  }

  public data class GetLoanRequestProductDetails(
    public val __typename: String,
    public val profits: List<Profit?>?,
    public val revenues: List<Revenue?>?
  ) {
    public fun marshaller(): n_2 = object : n_2 {
      override fun marshal(writer: p_2) {
        writer.f(RESPONSE_FIELDS[0], this@GetLoanRequestProductDetails.__typename)
        // A null list is passed through to the writer as null, and null items inside a list are
        // written as null entries, matching the List<Profit?>? type.
        writer.d(RESPONSE_FIELDS[1], this@GetLoanRequestProductDetails.profits) { value, listItemWriter ->
        if (value != null) {
        for (item in value) {
        listItemWriter.c(item?.marshaller())
        }
        }
        }
        writer.d(RESPONSE_FIELDS[2], this@GetLoanRequestProductDetails.revenues) { value, listItemWriter ->
        if (value != null) {
        for (item in value) {
        listItemWriter.c(item?.marshaller())
        }
        }
        }
      }
    }

    public companion object {
      public operator fun invoke(reader: o): GetLoanRequestProductDetails {
        val __typename = reader.j(RESPONSE_FIELDS[0])!!
        // Both lists are nullable at the field level and per item, so an absent list and an empty
        // list stay distinguishable after parsing.
        val profits = reader.h<Profit>(RESPONSE_FIELDS[1]) { reader ->
          reader.c<Profit> { reader ->
            Profit.invoke(reader)
          }
        }
        val revenues = reader.h<Revenue>(RESPONSE_FIELDS[2]) { reader ->
          reader.c<Revenue> { reader ->
            Revenue.invoke(reader)
          }
        }
        return GetLoanRequestProductDetails(__typename = __typename, profits = profits, revenues =
            revenues)
      }

      private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
        s_2.g.h("__typename", "__typename", null, false, null),
        s_2.g.f("profits", "profits", null, true, null),
        s_2.g.f("revenues", "revenues", null, true, null)
        )
    }
  }

  public data class Profit(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): n_2 = object : n_2 {
      override fun marshal(writer: p_2) {
        writer.f(RESPONSE_FIELDS[0], this@Profit.__typename)
        // Fragment fields are written into the same writer as __typename, keeping the marshalled
        // shape flat like the response it was read from.
        this@Profit.fragments.marshaller().marshal(writer)
      }
    }

    public data class Fragments(
      public val lookupValueDescriptionV2: LookupValueDescriptionV2
    ) {
      public fun marshaller(): n_2 = object : n_2 {
        override fun marshal(writer: p_2) {
          writer.g(this@Fragments.lookupValueDescriptionV2.marshaller())
        }
      }

      public companion object {
        public operator fun invoke(reader: o): Fragments {
          val lookupValueDescriptionV2 =
              reader.e<LookupValueDescriptionV2>(RESPONSE_FIELDS[0]) { reader ->
            LookupValueDescriptionV2.invoke(reader)
          }!!
          return Fragments(lookupValueDescriptionV2 = lookupValueDescriptionV2)
        }

        /**
         * This entry only selects __typename as the key for the inline fragment; the fragment's
         * own fields are read by LookupValueDescriptionV2.
         */
        private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
          s_2.g.d("__typename", "__typename", null)
          )
      }
    }

    public companion object {
      public operator fun invoke(reader: o): Profit {
        val __typename = reader.j(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as the enclosing object, because the fragment's
        // fields sit inline beside __typename rather than under a nested key.
        val fragments = Fragments.invoke(reader)

        return Profit(__typename = __typename, fragments = fragments)
      }

      private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
        s_2.g.h("__typename", "__typename", null, false, null),
        s_2.g.h("__typename", "__typename", null, false, null)
        )
    }
  }

  public data class Revenue(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): n_2 = object : n_2 {
      override fun marshal(writer: p_2) {
        writer.f(RESPONSE_FIELDS[0], this@Revenue.__typename)
        this@Revenue.fragments.marshaller().marshal(writer)
      }
    }

    public data class Fragments(
      public val lookupValueDescriptionV2: LookupValueDescriptionV2
    ) {
      public fun marshaller(): n_2 = object : n_2 {
        override fun marshal(writer: p_2) {
          writer.g(this@Fragments.lookupValueDescriptionV2.marshaller())
        }
      }

      public companion object {
        public operator fun invoke(reader: o): Fragments {
          val lookupValueDescriptionV2 =
              reader.e<LookupValueDescriptionV2>(RESPONSE_FIELDS[0]) { reader ->
            LookupValueDescriptionV2.invoke(reader)
          }!!
          return Fragments(lookupValueDescriptionV2 = lookupValueDescriptionV2)
        }

        private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
          s_2.g.d("__typename", "__typename", null)
          )
      }
    }

    public companion object {
      public operator fun invoke(reader: o): Revenue {
        val __typename = reader.j(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        return Revenue(__typename = __typename, fragments = fragments)
      }

      private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
        s_2.g.h("__typename", "__typename", null, false, null),
        s_2.g.h("__typename", "__typename", null, false, null)
        )
    }
  }

  public data class Data(
    public val loansView: LoansView?
  ) : y2.o.b_2 {
    public override fun marshaller(): n_2 = object : n_2 {
      override fun marshal(writer: p_2) {
        writer.c(RESPONSE_FIELDS[0], this@Data.loansView?.marshaller())
      }
    }

    public companion object {
      public operator fun invoke(reader: o): Data {
        // loansView is nullable, so a response without it yields Data with loansView null rather
        // than an error.
        val loansView = reader.f<LoansView>(RESPONSE_FIELDS[0]) { reader ->
          LoansView.invoke(reader)
        }
        return Data(loansView = loansView)
      }

      private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
        s_2.g.g("loansView", "loansView", null, true, null)
        )
    }
  }

  public companion object {
    /**
     * The operation id identifies this exact query text; changing QUERY_DOCUMENT without updating
     * it would make persisted-query lookups refer to a different document.
     */
    public const val OPERATION_ID: String =
        "68afd71d84f89a413592c9796cbbab406e912f7481e0d2d2982aefe08cced0e6"

    /**
     * The fragment definition must stay in this string because both profits and revenues spread
     * lookupValueDescriptionV2.
     */
    public val QUERY_DOCUMENT: String = a3.k_2.a("query GetGarreZoFinancialInfoRanges(\$cibAppType: String!) {\n  loansView {\n    __typename\n    getLoanRequestProductDetails(cibAppType: \$cibAppType) {\n      __typename\n      profits {\n        __typename\n        ...lookupValueDescriptionV2\n      }\n      revenues {\n        __typename\n        ...lookupValueDescriptionV2\n      }\n    }\n  }\n}\nfragment lookupValueDescriptionV2 on LookupValueDescription {\n  __typename\n  value\n  description\n}")

    public val OPERATION_NAME: y2.p_2 = object : y2.p_2 {
      public override fun name(): String = "GetGarreZoFinancialInfoRanges"
    }
  }
}
