/*
 * Defines one GraphQL query operation for the Apollo client. It takes a single card id and fetches
 * two root objects: a business card view, whose detail object holds a nested card record, and an
 * accounts view with one flag. The query instance gives the request body composer its variables,
 * the minified query text, the operation name and the operation id. Parsing hands the response to
 * Apollo's simple response parser, which calls back through responseFieldMapper into Data.read.
 * From there the reads descend Data, BusinessCardsView, BusinessCardDetail and Card in turn. Each
 * nested class reads and writes its fields in the index order of its private FIELDS array, so that
 * array, read, marshaller and QUERY must change together.
 */
package app.cards.activation

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.CardBrand
import app.banking.input.GraphType
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * The card id is the only input. Equality, hashing and toString depend on it alone, so two
 * instances built with the same id are interchangeable.
 */
class CardsQuery(val cardId: Long) : Query<CardsQuery.Data, CardsQuery.Data, Operation.Variables> {
    /**
     * Uses autoPersistQueries false and withQueryDocument true with the default adapters. The body
     * therefore carries the full query text, the same as calling the one-argument overload with
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes cardId as a custom scalar of type LongGraphType, matching the $cardId:
        // LongGraphType! declaration in QUERY. The key string must equal the variable name used in
        // the query text.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("cardId", GraphType.LONGGRAPHTYPE, this@CardsQuery.cardId)
            }
        }

        // Holds exactly one entry. The field argument maps in the nested FIELDS arrays refer to
        // the "cardId" key by name, so it has to match them.
        override fun valueMap(): Map<String, Any?> {
            val valueMapBuilder = LinkedHashMap<String, Any?>()
            valueMapBuilder["cardId"] = this@CardsQuery.cardId
            return valueMapBuilder
        }
    }


    /**
     * Delegates to SimpleOperationResponseParser, which builds Data through responseFieldMapper
     * below. An IOException from reading the source propagates to the caller.
     */
    @Throws(java.io.IOException::class)

    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CardsQuery.Data> =

        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


    /**
     * Copies the bytes into a fresh okio Buffer and reuses the source overload, so both input
     * forms go through one parser.
     */
    @Throws(java.io.IOException::class)

    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CardsQuery.Data> =

        parse(okio.Buffer().write(byteString), scalarTypeAdapters)


    /**
     * Uses ScalarTypeAdapters.DEFAULT. Callers that need a registered adapter for LongGraphType
     * should use the two-argument overload.
     */
    @Throws(java.io.IOException::class)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CardsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Uses the default adapters, then goes through the ByteString-to-Buffer path above.
     */
    @Throws(java.io.IOException::class)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CardsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * Returns a fixed string that does not vary with cardId. The body composer sends it as the
     * persisted-query key when autoPersistQueries is requested.
     */
    override fun operationId(): String {
        return "04f600de8a06c2d0a0c0099ae42fb96999731b77197cc5a1c7c6d3174c9ddcc3"
    }

    /**
     * Returns the text minified once in the companion, not re-minified per call.
     */
    override fun queryDocument(): String {
        return QUERY
    }

    /**
     * Data serves as both the raw and the wrapped data type, so this is the identity and a null
     * passes through unchanged.
     */
    override fun wrapData(data: CardsQuery.Data?): CardsQuery.Data? {
        return data
    }

    /**
     * The parser calls this for the root response object. Data.read then reads the two root fields
     * and recurses into nested objects.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<CardsQuery.Data> {
        return ResponseFieldMapper {
            responseReader -> CardsQuery.Data.read(responseReader)
        }
    }

    /**
     * Keeps the fixed flags of the no-argument version but lets the caller supply adapters, for
     * example one registered for LongGraphType.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Passes the flags through unchanged. With autoPersistQueries true and withQueryDocument
     * false, the body carries the operation id but not the query text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the shared NAME object, whose value "cards" matches the name declared in QUERY.
     */
    override fun name(): OperationName {
        return NAME
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun toString(): String {
        return "CardsQuery(cardId=$cardId)"
    }

    /**
     * Compares only cardId, which keeps it consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardsQuery) return false
        return cardId == other.cardId
    }

    /**
     * Boxes nothing beyond Long.hashCode, so equal ids always give equal hashes.
     */
    override fun hashCode(): Int {
        return cardId.hashCode()
    }

    /**
     * Flat card record. Only __typename is non-null, because FIELDS marks it non-optional and read
     * asserts it. Every other property is null when the server sends null for it. cardTypeEnum
     * arrives as a raw string and is mapped to CardBrand during read.
     */
    class Card(
        val __typename: String,
        val cardId: Long?,
        val cardName: String?,
        val lastFour: String?,
        val expDate: String?,
        val expiresIn: Int?,
        val expired: Boolean?,
        val blocked: Boolean?,
        val nameOnCardInt: String?,
        val cardHolderName: String?,
        val typeName: String?,
        val isInsuranceOn: Boolean?,
        val is3DSecurityOn: Boolean?,
        val pan2: String?,
        val digitalCard: Boolean?,
        val cardTypeEnum: CardBrand?
    ) {
        /**
         * Folds all 16 properties in declaration order as result = 31 * result + hash, with null
         * contributing 0. equals compares the same 16 properties, so equal cards always hash
         * equally.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (cardId?.hashCode() ?: 0)
            result = 31 * result + (cardName?.hashCode() ?: 0)
            result = 31 * result + (lastFour?.hashCode() ?: 0)
            result = 31 * result + (expDate?.hashCode() ?: 0)
            result = 31 * result + (expiresIn?.hashCode() ?: 0)
            result = 31 * result + (expired?.hashCode() ?: 0)
            result = 31 * result + (blocked?.hashCode() ?: 0)
            result = 31 * result + (nameOnCardInt?.hashCode() ?: 0)
            result = 31 * result + (cardHolderName?.hashCode() ?: 0)
            result = 31 * result + (typeName?.hashCode() ?: 0)
            result = 31 * result + (isInsuranceOn?.hashCode() ?: 0)
            result = 31 * result + (is3DSecurityOn?.hashCode() ?: 0)
            result = 31 * result + (pan2?.hashCode() ?: 0)
            result = 31 * result + (digitalCard?.hashCode() ?: 0)
            result = 31 * result + (cardTypeEnum?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Card(__typename=${__typename}, cardId=${cardId}, cardName=${cardName}, lastFour=${lastFour}, expDate=${expDate}, expiresIn=${expiresIn}, expired=${expired}, blocked=${blocked}, nameOnCardInt=${nameOnCardInt}, cardHolderName=${cardHolderName}, typeName=${typeName}, isInsuranceOn=${isInsuranceOn}, is3DSecurityOn=${is3DSecurityOn}, pan2=${pan2}, digitalCard=${digitalCard}, cardTypeEnum=${cardTypeEnum})"
        }

        /**
         * Compares every property, including __typename. Two cards with the same cardId but a
         * different cardName are therefore unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Card) return false
            return __typename == other.__typename && cardId == other.cardId && cardName == other.cardName && lastFour == other.lastFour && expDate == other.expDate && expiresIn == other.expiresIn && expired == other.expired && blocked == other.blocked && nameOnCardInt == other.nameOnCardInt && cardHolderName == other.cardHolderName && typeName == other.typeName && isInsuranceOn == other.isInsuranceOn && is3DSecurityOn == other.is3DSecurityOn && pan2 == other.pan2 && digitalCard == other.digitalCard && cardTypeEnum == other.cardTypeEnum
        }

        /**
         * Writes the fields in FIELDS index order 0 to 15, mirroring read.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(CardsQuery.Card.FIELDS[0], this@Card.__typename)
                // writeCustom needs a CustomTypeField, so the cast relies on FIELDS[1] having been
                // built with forCustomType.
                writer.writeCustom(CardsQuery.Card.FIELDS[1] as ResponseField.CustomTypeField, this@Card.cardId)
                writer.writeString(CardsQuery.Card.FIELDS[2], this@Card.cardName)
                writer.writeString(CardsQuery.Card.FIELDS[3], this@Card.lastFour)
                writer.writeString(CardsQuery.Card.FIELDS[4], this@Card.expDate)
                writer.writeInt(CardsQuery.Card.FIELDS[5], this@Card.expiresIn)
                writer.writeBoolean(CardsQuery.Card.FIELDS[6], this@Card.expired)
                writer.writeBoolean(CardsQuery.Card.FIELDS[7], this@Card.blocked)
                writer.writeString(CardsQuery.Card.FIELDS[8], this@Card.nameOnCardInt)
                writer.writeString(CardsQuery.Card.FIELDS[9], this@Card.cardHolderName)
                writer.writeString(CardsQuery.Card.FIELDS[10], this@Card.typeName)
                writer.writeBoolean(CardsQuery.Card.FIELDS[11], this@Card.isInsuranceOn)
                writer.writeBoolean(CardsQuery.Card.FIELDS[12], this@Card.is3DSecurityOn)
                writer.writeString(CardsQuery.Card.FIELDS[13], this@Card.pan2)
                writer.writeBoolean(CardsQuery.Card.FIELDS[14], this@Card.digitalCard)
                // The enum is written back as its rawValue string, and a null cardTypeEnum writes
                // null. This keeps the round trip through read symmetric.
                writer.writeString(CardsQuery.Card.FIELDS[15], this@Card.cardTypeEnum?.rawValue)
            }
        }

        companion object {
            /**
             * The index order here is shared by read and marshaller. Entry 0 passes false for
             * optional, and all the others pass true. cardId is the custom LongGraphType scalar.
             * cardTypeEnum is declared with forEnum but is read and written as a string.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.Companion.forCustomType("cardId", "cardId", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("cardName", "cardName", null, true, null),
                ResponseField.forString("lastFour", "lastFour", null, true, null),
                ResponseField.forString("expDate", "expDate", null, true, null),
                ResponseField.forInt("expiresIn", "expiresIn", null, true, null),
                ResponseField.forBoolean("expired", "expired", null, true, null),
                ResponseField.forBoolean("blocked", "blocked", null, true, null),
                ResponseField.forString("nameOnCardInt", "nameOnCardInt", null, true, null),
                ResponseField.forString("cardHolderName", "cardHolderName", null, true, null),
                ResponseField.forString("typeName", "typeName", null, true, null),
                ResponseField.forBoolean("isInsuranceOn", "isInsuranceOn", null, true, null),
                ResponseField.forBoolean("is3DSecurityOn", "is3DSecurityOn", null, true, null),
                ResponseField.forString("pan2", "pan2", null, true, null),
                ResponseField.forBoolean("digitalCard", "digitalCard", null, true, null),
                ResponseField.forEnum("cardTypeEnum", "cardTypeEnum", null, true, null)
            )

            /**
             * Reads each property through its FIELDS entry and builds the Card in constructor
             * order.
             */
            fun read(responseReader: ResponseReader): CardsQuery.Card {
                // The !! throws NullPointerException if the response lacks __typename, which
                // aborts the whole parse.
                val readString: String = responseReader.readString(FIELDS[0])!!
                // Decoded by whichever adapter for LongGraphType is present in the adapters given
                // to parse. The cast mirrors the one in marshaller.
                val cardId = responseReader.readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField)
                val cardName = responseReader.readString(FIELDS[2])
                val lastFour = responseReader.readString(FIELDS[3])
                val expDate = responseReader.readString(FIELDS[4])
                val expiresIn = responseReader.readInt(FIELDS[5])
                val expired = responseReader.readBoolean(FIELDS[6])
                val blocked = responseReader.readBoolean(FIELDS[7])
                val nameOnCardInt = responseReader.readString(FIELDS[8])
                val cardHolderName = responseReader.readString(FIELDS[9])
                val typeName = responseReader.readString(FIELDS[10])
                val isInsuranceOn = responseReader.readBoolean(FIELDS[11])
                val is3DSecurityOn = responseReader.readBoolean(FIELDS[12])
                val pan2 = responseReader.readString(FIELDS[13])
                val digitalCard = responseReader.readBoolean(FIELDS[14])
                // Kept as a plain string here. The constructor call below converts it with
                // CardBrand.fromRawValue only when it is non-null, so a missing brand stays null
                // instead of reaching fromRawValue.
                val rawValue = responseReader.readString(FIELDS[15])
                return CardsQuery.Card(
                    readString,
                    cardId,
                    cardName,
                    lastFour,
                    expDate,
                    expiresIn,
                    expired,
                    blocked,
                    nameOnCardInt,
                    cardHolderName,
                    typeName,
                    isInsuranceOn,
                    is3DSecurityOn,
                    pan2,
                    digitalCard,
                    if (rawValue == null) null else CardBrand.Companion.fromRawValue(rawValue)
                )
            }
        }
    }

    /**
     * Detail object for one card. It carries display fields plus a nullable nested Card, which is
     * null when the server returns no card.
     */
    class BusinessCardDetail(
        val __typename: String,
        val icon: String?,
        val canAddToGooglePay: Boolean?,
        val card: CardsQuery.Card?
    ) {
        /**
         * Worked example: with __typename hash h, icon null, canAddToGooglePay true (hash 1231)
         * and card null, the result is ((h * 31 + 0) * 31 + 1231) * 31 + 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (canAddToGooglePay?.hashCode() ?: 0)
            result = 31 * result + (card?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BusinessCardDetail(__typename=${__typename}, icon=${icon}, canAddToGooglePay=${canAddToGooglePay}, card=${card})"
        }

        /**
         * The nested card is compared with Card.equals, so a difference in any card property makes
         * two details unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BusinessCardDetail) return false
            return __typename == other.__typename && icon == other.icon && canAddToGooglePay == other.canAddToGooglePay && card == other.card
        }

        /**
         * The nested card is written as an object through its own marshaller. A null card passes a
         * null marshaller, and the field is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(CardsQuery.BusinessCardDetail.FIELDS[0], this@BusinessCardDetail.__typename)
                writer.writeString(CardsQuery.BusinessCardDetail.FIELDS[1], this@BusinessCardDetail.icon)
                writer.writeBoolean(CardsQuery.BusinessCardDetail.FIELDS[2], this@BusinessCardDetail.canAddToGooglePay)
                val responseField: ResponseField = CardsQuery.BusinessCardDetail.FIELDS[3]
                val card = this@BusinessCardDetail.card
                writer.writeObject(responseField, card?.marshaller())
            }
        }

        companion object {
            /**
             * card is an object field without arguments. Only the enclosing businessCardDetail
             * field takes the cardId argument.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("icon", "icon", null, true, null),
                ResponseField.forBoolean("canAddToGooglePay", "canAddToGooglePay", null, true, null),
                ResponseField.forObject("card", "card", null, true, null)
            )

            /**
             * readObject returns null for a null card. Otherwise it runs Card.read with a reader
             * positioned on the nested object.
             */
            fun read(responseReader: ResponseReader): CardsQuery.BusinessCardDetail {
                val readString: String = responseReader.readString(FIELDS[0])!!
                val icon = responseReader.readString(FIELDS[1])
                val canAddToGooglePay = responseReader.readBoolean(FIELDS[2])
                val card: CardsQuery.Card? = responseReader.readObject(FIELDS[3]) { responseReader ->
                    CardsQuery.Card.read(responseReader)
                }
                return CardsQuery.BusinessCardDetail(readString, icon, canAddToGooglePay, card)
            }
        }
    }

    /**
     * Root wrapper whose only payload is the card detail selected by the cardId argument.
     */
    class BusinessCardsView(
        val __typename: String,
        val businessCardDetail: CardsQuery.BusinessCardDetail?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BusinessCardsView) return false
            return __typename == other.__typename && businessCardDetail == other.businessCardDetail
        }

        /**
         * Worked example: with __typename hash h and a null businessCardDetail, the result is h *
         * 31 + 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (businessCardDetail?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BusinessCardsView(__typename=${__typename}, businessCardDetail=${businessCardDetail})"
        }

        /**
         * Writes __typename, then the nested detail through its marshaller, in FIELDS order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(CardsQuery.BusinessCardsView.FIELDS[0], this@BusinessCardsView.__typename)
                val responseField: ResponseField = CardsQuery.BusinessCardsView.FIELDS[1]
                val businessCardDetail = this@BusinessCardsView.businessCardDetail
                writer.writeObject(responseField, businessCardDetail?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map references the variable by name, not by value. It resolves through
             * variables().valueMap() at runtime, so renaming $cardId means changing variableName,
             * the valueMap key and QUERY together.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                // the cardId argument is bound to the operation's $cardId variable
                ResponseField.forObject("businessCardDetail", "businessCardDetail", mapOf("cardId" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "cardId"
                )), true, null)
            )

            /**
             * A null or absent businessCardDetail gives a view with a null detail rather than
             * failing. Only a missing __typename fails.
             */
            fun read(responseReader: ResponseReader): CardsQuery.BusinessCardsView {
                val readString: String = responseReader.readString(FIELDS[0])!!
                val businessCardDetail: CardsQuery.BusinessCardDetail? = responseReader.readObject(FIELDS[1]) { responseReader ->
                    CardsQuery.BusinessCardDetail.read(responseReader)
                }
                return CardsQuery.BusinessCardsView(readString, businessCardDetail)
            }
        }
    }

    /**
     * Root object with one flag, isDigitalCardHolder, which the server computes for the card given
     * as the cardId argument.
     */
    class AccountsView(
        val __typename: String,
        val isDigitalCardHolder: Boolean?
    ) {
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (isDigitalCardHolder?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AccountsView(__typename=${__typename}, isDigitalCardHolder=${isDigitalCardHolder})"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccountsView) return false
            return __typename == other.__typename && isDigitalCardHolder == other.isDigitalCardHolder
        }

        /**
         * Writes __typename and then the flag, in FIELDS order. A null flag is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(CardsQuery.AccountsView.FIELDS[0], this@AccountsView.__typename)
                writer.writeBoolean(CardsQuery.AccountsView.FIELDS[1], this@AccountsView.isDigitalCardHolder)
            }
        }

        companion object {
            /**
             * isDigitalCardHolder is a scalar field that takes arguments. Its cardId is bound to
             * the same operation variable as businessCardDetail, so both roots describe the same
             * card.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                // the cardId argument is bound to the operation's $cardId variable
                ResponseField.forBoolean("isDigitalCardHolder", "isDigitalCardHolder", mapOf("cardId" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "cardId"
                )), true, null)
            )

            /**
             * The flag may be null independently of __typename, which is asserted non-null.
             */
            fun read(responseReader: ResponseReader): CardsQuery.AccountsView {
                val readString: String = responseReader.readString(FIELDS[0])!!
                val isDigitalCardHolder = responseReader.readBoolean(FIELDS[1])
                return CardsQuery.AccountsView(readString, isDigitalCardHolder)
            }
        }
    }

    /**
     * Root result of the query. Unlike the nested classes it has no __typename, and either root
     * can be null on its own.
     */
    class Data(
        val businessCardsView: CardsQuery.BusinessCardsView?,
        val accountsView: CardsQuery.AccountsView?
    ) : Operation.Data {
        /**
         * Starts from the businessCardsView hash, or 0 when it is null, instead of a __typename
         * hash.
         */
        override fun hashCode(): Int {
            var result = businessCardsView?.hashCode() ?: 0
            result = 31 * result + (accountsView?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data(businessCardsView=${businessCardsView}, accountsView=${accountsView})"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return businessCardsView == other.businessCardsView && accountsView == other.accountsView
        }

        /**
         * Writes both roots in FIELDS order through their own marshallers. A null root is written
         * as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                val responseField: ResponseField = CardsQuery.Data.FIELDS[0]
                val businessCardsView = this@Data.businessCardsView
                writer.writeObject(responseField, businessCardsView?.marshaller())
                val responseField2: ResponseField = CardsQuery.Data.FIELDS[1]
                val accountsView = this@Data.accountsView
                writer.writeObject(responseField2, accountsView?.marshaller())
            }
        }

        companion object {
            /**
             * Both root fields are optional objects without arguments. The cardId binding sits on
             * their child fields.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("businessCardsView", "businessCardsView", null, true, null),
                ResponseField.forObject("accountsView", "accountsView", null, true, null)
            )

            /**
             * Reads businessCardsView first and accountsView second. A failure inside the first,
             * such as a missing __typename, stops the read before accountsView is reached.
             */
            fun read(responseReader: ResponseReader): CardsQuery.Data {
                val businessCardsView: CardsQuery.BusinessCardsView? = responseReader.readObject(FIELDS[0]) { responseReader ->
                    CardsQuery.BusinessCardsView.read(responseReader)
                }
                val accountsView: CardsQuery.AccountsView? = responseReader.readObject(FIELDS[1]) { responseReader ->
                    CardsQuery.AccountsView.read(responseReader)
                }
                return CardsQuery.Data(businessCardsView, accountsView)
            }
        }
    }

    companion object {
        /**
         * Single shared name object. Its value must match the operation name in QUERY.
         */
        private val NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "cards"
            }
        }

        /**
         * Minified once when the companion initializes. The selection sets must list the same
         * fields as the FIELDS arrays, and \$ escapes Kotlin string templates so the GraphQL
         * variable sign stays literal.
         */
        private val QUERY: String = QueryDocumentMinifier.minify("query cards(\$cardId: LongGraphType!) {\n  businessCardsView {\n    __typename\n    businessCardDetail(cardId: \$cardId) {\n      __typename\n      icon\n      canAddToGooglePay\n      card {\n        __typename\n        cardId\n        cardName\n        lastFour\n        expDate\n        expiresIn\n        expired\n        blocked\n        nameOnCardInt\n        cardHolderName\n        typeName\n        isInsuranceOn\n        is3DSecurityOn\n        pan2\n        digitalCard\n        cardTypeEnum\n      }\n    }\n  }\n  accountsView {\n    __typename\n    isDigitalCardHolder(cardId: \$cardId)\n  }\n}")
    }
}
