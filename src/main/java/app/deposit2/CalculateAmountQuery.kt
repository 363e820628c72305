package app.deposit2

import app.loan6.ScalarType
import java.math.BigDecimal

data class CalculateAmountQuery(
    val from: String,
    val to: String,
    val amount: BigDecimal,
    val type: String,
    val rate: y2.l_2<BigDecimal>
) : y2.q_2<CalculateAmountQuery.Data, CalculateAmountQuery.Data, y2.o.c_2> {
  /**
   * Must stay equal to the hash the server expects for QUERY_DOCUMENT; editing the query text
   * without updating this id breaks persisted-query lookups.
   */
  override fun operationId(): String = "d38deeadff86417b250f5aa508195744c488164da3a4531fe340b9eb72d404b3"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun name(): y2.p_2 = OPERATION_NAME

  override fun responseFieldMapper(): a3.m_2<Data> = DataResponseMapper()

  override fun variables(): y2.o.c_2 = variables

  @Transient
  private val variables: y2.o.c_2 = object : y2.o.c_2() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["from"] = from
      it["to"] = to
      it["amount"] = amount
      it["type"] = type
      // only an explicitly set rate is sent
      if (rate.b) {
        it["rate"] = rate.a
      }
    }

    override fun marshaller(): a3.f_2 = object : a3.f_2 {
      override fun marshal(writer: a3.g_2) {
        writer.a("from", from)
        writer.a("to", to)
        // Decimal is a custom scalar, so amount goes through the DECIMAL adapter rather than being
        // written as a plain string.
        writer.c("amount", ScalarType.DECIMAL, amount)
        writer.a("type", type)
        if (rate.b) {
          writer.c("rate", ScalarType.DECIMAL, rate.a)
        }
      }
    }
  }

  /**
   * Defaults to no auto-persist and sending the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: y2.u_2): t70.h_2 =
      a3.h_2.a(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: y2.u_2
  ): t70.h_2 = a3.h_2.a(
      this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class RateWeight(
    val __typename: String,
    val ccy1: String,
    val ccy2: String,
    val rate: BigDecimal?,
    val weight: BigDecimal?
  ) {
    fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.f(FIELDS[0], __typename)
        writer.f(FIELDS[1], ccy1)
        writer.f(FIELDS[2], ccy2)
        writer.e(FIELDS[3] as y2.s_2.d_2, rate)
        writer.e(FIELDS[4] as y2.s_2.d_2, weight)
      }
    }

    companion object RateWeightMapper {
      /**
       * Index order must match the reads in read() and the writes in marshaller(); both address
       * fields by position.
       */
      private val FIELDS: Array<y2.s_2> = arrayOf(
        y2.s_2.h("__typename", "__typename", null, false, null),
        y2.s_2.h("ccy1", "ccy1", null, false, null),
        y2.s_2.h("ccy2", "ccy2", null, false, null),
        y2.s_2.b("rate", "rate", null, true, ScalarType.DECIMAL, null),
        y2.s_2.b("weight", "weight", null, true, ScalarType.DECIMAL, null)
      )

      /**
       * Non-null fields use !!, so a response missing __typename, ccy1 or ccy2 throws here instead
       * of producing a partial object.
       */
      fun read(reader: a3.o): CalculateAmountQuery.RateWeight = CalculateAmountQuery.RateWeight(
          __typename = reader.j(FIELDS[0])!!,
          ccy1 = reader.j(FIELDS[1])!!,
          ccy2 = reader.j(FIELDS[2])!!,
          rate = reader.c<BigDecimal>(FIELDS[3] as y2.s_2.d_2),
          weight = reader.c<BigDecimal>(FIELDS[4] as y2.s_2.d_2)
      )
    }
  }

  data class CalculateAmount(
    val __typename: String,
    val amount: BigDecimal?,
    val prefRate: BigDecimal?,
    val prefRateExists: Boolean,
    val rateWeight: RateWeight?
  ) {
    fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.f(FIELDS[0], __typename)
        writer.e(FIELDS[1] as y2.s_2.d_2, amount)
        writer.e(FIELDS[2] as y2.s_2.d_2, prefRate)
        writer.b(FIELDS[3], prefRateExists)
        writer.c(FIELDS[4], rateWeight?.marshaller())
      }
    }

    companion object CalculateAmountMapper {
      /**
       * Index order must match the reads in read() and the writes in marshaller(); both address
       * fields by position.
       */
      private val FIELDS: Array<y2.s_2> = arrayOf(
        y2.s_2.h("__typename", "__typename", null, false, null),
        y2.s_2.b("amount", "amount", null, true, ScalarType.DECIMAL, null),
        y2.s_2.b("prefRate", "prefRate", null, true, ScalarType.DECIMAL, null),
        y2.s_2.a("prefRateExists", "prefRateExists", null, false, null),
        y2.s_2.g("rateWeight", "rateWeight", null, true, null)
      )

      /**
       * prefRateExists is declared non-nullable, so a null or absent value throws; amount,
       * prefRate and rateWeight may be null.
       */
      fun read(reader: a3.o): CalculateAmountQuery.CalculateAmount = CalculateAmountQuery.CalculateAmount(
          __typename = reader.j(FIELDS[0])!!,
          amount = reader.c<BigDecimal>(FIELDS[1] as y2.s_2.d_2),
          prefRate = reader.c<BigDecimal>(FIELDS[2] as y2.s_2.d_2),
          prefRateExists = reader.b(FIELDS[3])!!,
          rateWeight = reader.f<RateWeight>(FIELDS[4]) { reader ->
        RateWeight.read(reader)
      }
      )
    }
  }

  data class InformationView(
    val __typename: String,
    val calculateAmount: CalculateAmount?
  ) {
    fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.f(FIELDS[0], __typename)
        writer.c(FIELDS[1], calculateAmount?.marshaller())
      }
    }

    companion object InformationViewMapper {
      /**
       * Index order must match the reads in read() and the writes in marshaller(); both address
       * fields by position.
       */
      private val FIELDS: Array<y2.s_2> = arrayOf(
        y2.s_2.h("__typename", "__typename", null, false, null),
        y2.s_2.g(
            "calculateAmount", "calculateAmount", mapOf<String, Any?>(
            "calculateAmountInput" to  mapOf("from" to  mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "from"
                ),
                "to" to  mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "to"
                ),
                "amount" to  mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "amount"
                ),
                "operationType" to  mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "type"
                ),
                "rate" to  mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "rate"
                )
            )
          ), true, null
        )
      )

      fun read(reader: a3.o): CalculateAmountQuery.InformationView = CalculateAmountQuery.InformationView(
          __typename = reader.j(FIELDS[0])!!,
          calculateAmount = reader.f<CalculateAmount>(FIELDS[1]) { reader ->
        CalculateAmount.read(reader)
      }
      )
    }
  }

  data class Data(
    val informationView: InformationView?
  ) : y2.o.b_2 {
    override fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.c(FIELDS[0], informationView?.marshaller())
      }
    }

    companion object DataMapper {
      /**
       * Index order must match the reads in read() and the writes in marshaller(); both address
       * fields by position.
       */
      private val FIELDS: Array<y2.s_2> = arrayOf(
        y2.s_2.g("informationView", "informationView", null, true, null)
      )

      fun read(reader: a3.o): CalculateAmountQuery.Data = CalculateAmountQuery.Data(
          informationView = reader.f<InformationView>(FIELDS[0]) { reader ->
        InformationView.read(reader)
      }
      )
    }
  }

  class DataResponseMapper : a3.m_2<Data> {
    override fun map(responseReader: a3.o): Data = Data.read(responseReader)
  }

  companion object {
    private val QUERY_DOCUMENT: String = a3.k_2.a(
      """
      |query calculateAmount(${'$'}from: String!, ${'$'}to: String!, ${'$'}amount: Decimal!, ${'$'}type: String!, ${'$'}rate: Decimal=null) {
      |  informationView {
      |    __typename
      |    calculateAmount(calculateAmountInput: {from: ${'$'}from, to: ${'$'}to, amount: ${'$'}amount, operationType: ${'$'}type, rate: ${'$'}rate}) {
      |      __typename
      |      amount
      |      prefRate
      |      prefRateExists
      |      rateWeight {
      |        __typename
      |        ccy1
      |        ccy2
      |        rate
      |        weight
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    private val OPERATION_NAME: y2.p_2 = object : y2.p_2 {
      // Must match the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "calculateAmount"
    }
  }
}
