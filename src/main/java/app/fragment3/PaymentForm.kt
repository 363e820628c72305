/*
 * Turns one GraphQL fragment result describing a utility payment form into a tree of immutable
 * Kotlin objects, and writes that tree back out. Each class pairs a private fields array with a
 * companion invoke that reads from a ResponseReader and a marshaller property that writes through
 * a ResponseFieldMarshaller; both sides address a field by the same array index. Reading starts at
 * PaymentForm.invoke and goes down through nested readObject and readList calls to
 * InputFieldOption, and writing follows the same path by asking each child for its own marshaller.
 * In every type __typename is required, and every other value is nullable and passes through as
 * null.
 */
package app.fragment3

import app.banking.input.GraphType
import app.banking.input.SignItemKind
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.math.BigDecimal

/**
 * Root of the tree. The two list properties are nullable lists of nullable items, so a caller must
 * check both the list itself and each entry before using it.
 */
data class PaymentForm(
        val __typename: String,
        val category: Category?,
        val serviceId: Int?,
        val paymentLimit: BigDecimal?,
        val serviceParameterGroups: List<ServiceParameterGroup?>?,
        val serivceActions: List<SerivceAction?>?
) {
    /**
     * Category is a leaf object. serviceID is read as the DECIMAL custom type into a BigDecimal,
     * while id and rootCategoryId are plain Ints.
     */
    data class Category(
            val __typename: String,
            val categoryName: String?,
            val icon: String?,
            val id: Int?,
            val serviceID: BigDecimal?,
            val rootCategoryId: Int?
    ) {
        /**
         * Shared by invoke and marshaller. Neither holds any state besides this array and the
         * instance's own vals.
         */
        companion object {
            /**
             * The index of each entry is the contract with invoke and marshaller. fields[4] is the
             * only custom-typed entry, and both sides cast it to CustomTypeField, so moving
             * another kind of field to index 4 would make that cast throw ClassCastException. The
             * fourth argument is the optional flag: false only for __typename.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("categoryName", "categoryName", null, true, null),
                    ResponseField.forString("icon", "icon", null, true, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forCustomType("serviceID", "serviceID", null, true, GraphType.DECIMAL,
                            null),
                    ResponseField.forInt("rootCategoryId", "rootCategoryId", null, true, null)
            )

            /**
             * Lets callers write Category(reader). reader.run makes readString and readInt resolve
             * against the given reader. The !! throws NullPointerException when __typename is
             * null, and nothing here catches it, so the exception reaches whichever parent invoke
             * called this one.
             */
            operator fun invoke(reader: ResponseReader): Category = reader.run {
                Category(
                        __typename = readString(fields[0])!!,
                        categoryName = readString(fields[1]),
                        icon = readString(fields[2]),
                        id = readInt(fields[3]),
                        serviceID = readCustomType<BigDecimal>(fields[4] as ResponseField.CustomTypeField),
                        rootCategoryId = readInt(fields[5])
                )
            }

        }

        /**
         * The getter builds a new marshaller on each access. The marshaller closes over this
         * instance's vals, which cannot change after construction, so every marshaller obtained
         * from one instance writes the same values.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeString(fields[1], categoryName)
                writer.writeString(fields[2], icon)
                writer.writeInt(fields[3], id)
                // This needs the same cast as in invoke, because writeCustom takes a
                // CustomTypeField rather than a plain ResponseField.
                writer.writeCustom(fields[4] as ResponseField.CustomTypeField, serviceID)
                writer.writeInt(fields[5], rootCategoryId)
            }
    }

    /**
     * One selectable option of an InputField. orderNumber is a BigDecimal, so the data-class
     * equals treats 1.0 and 1.00 as different, although compareTo ranks them as equal.
     */
    data class InputFieldOption(
            val __typename: String,
            val id: Int?,
            val optionKey: String?,
            val optionValue: String?,
            val orderNumber: BigDecimal?
    ) {
        companion object {
            /**
             * orderNumber sits at index 4, and invoke and marshaller both cast fields[4] to
             * CustomTypeField.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                            null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("optionKey", "optionKey", null, true, null),
                    ResponseField.forString("optionValue", "optionValue", null, true, null),
                    ResponseField.forCustomType("orderNumber", "orderNumber", null, true,
                            GraphType.DECIMAL, null)
            )

            /**
             * Reads the five fields in array order. The only required value is __typename, and any
             * other key that is absent becomes null.
             */
            operator fun invoke(reader: ResponseReader): InputFieldOption =
                    reader.run {
                        InputFieldOption(
                                __typename = readString(fields[0])!!,
                                id = readInt(fields[1]),
                                optionKey = readString(fields[2]),
                                optionValue = readString(fields[3]),
                                orderNumber =
                                readCustomType<BigDecimal>(fields[4] as ResponseField.CustomTypeField)
                        )
                    }

        }

        /**
         * Writes the same five indices that invoke reads, so adding a field means changing the
         * array, the reader and this writer together.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeInt(fields[1], id)
                writer.writeString(fields[2], optionKey)
                writer.writeString(fields[3], optionValue)
                writer.writeCustom(fields[4] as ResponseField.CustomTypeField,
                        orderNumber)
            }
    }

    /**
     * Describes one input control: its type, a list flag, length bounds and an option list.
     * minLength and maxLength are stored as read, and no check that min is at most max is made
     * here.
     */
    data class InputField(
            val __typename: String,
            val id: Int?,
            val inputKey: String?,
            val isList: Boolean?,
            val inputName: String?,
            val inputDescription: String?,
            val inputType: String?,
            val maxLength: Int?,
            val minLength: Int?,
            val inputFieldOptions: List<InputFieldOption?>?
    ) {
        companion object {
            /**
             * fields[9] is the options list. forList carries no item type, so invoke's lambda
             * decides how to build each element.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("inputKey", "inputKey", null, true, null),
                    ResponseField.forBoolean("isList", "isList", null, true, null),
                    ResponseField.forString("inputName", "inputName", null, true, null),
                    ResponseField.forString("inputDescription", "inputDescription",
                            null, true, null),
                    ResponseField.forString("inputType", "inputType", null, true, null),
                    ResponseField.forInt("maxLength", "maxLength", null, true, null),
                    ResponseField.forInt("minLength", "minLength", null, true, null),
                    ResponseField.forList("inputFieldOptions", "inputFieldOptions", null,
                            true, null)
            )

            /**
             * Reads ten fields. The only nested step is the options list, where each element goes
             * through InputFieldOption's invoke.
             */
            operator fun invoke(reader: ResponseReader): InputField = reader.run {
                InputField(
                        __typename = readString(fields[0])!!,
                        id = readInt(fields[1]),
                        inputKey = readString(fields[2]),
                        isList = readBoolean(fields[3]),
                        inputName = readString(fields[4]),
                        inputDescription = readString(fields[5]),
                        inputType = readString(fields[6]),
                        maxLength = readInt(fields[7]),
                        minLength = readInt(fields[8]),
                        inputFieldOptions = readList(fields[9]) { it.readObject {
                            // Here "it" is the reader for one element's object, not the outer
                            // reader, so each option is built from its own sub-object in list
                            // order.
                            InputFieldOption(it)
                        } }
                )
            }

        }

        /**
         * Writes the ten fields at the same indices invoke read, with the options list last.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeInt(fields[1], id)
                writer.writeString(fields[2], inputKey)
                writer.writeBoolean(fields[3], isList)
                writer.writeString(fields[4], inputName)
                writer.writeString(fields[5], inputDescription)
                writer.writeString(fields[6], inputType)
                writer.writeInt(fields[7], maxLength)
                writer.writeInt(fields[8], minLength)
                // If inputFieldOptions is null, forEach does nothing. A null entry is passed on as
                // writeObject(null). For example, [a, null] writes a's marshaller and then null.
                writer.writeList(fields[9], inputFieldOptions) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller) }
                }
            }
    }

    /**
     * Binds one parameter value to an optional InputField, plus a mask and three Boolean? flags.
     * Each flag can be true, false or null, so a caller must decide what null means for mandatory,
     * visible and enabled.
     */
    data class ParameterField(
            val __typename: String,
            val id: Int?,
            val orderNumber: BigDecimal?,
            val defaultValue: String?,
            val parameterFieldValue: String?,
            val isMandatory: Boolean?,
            val isVisable: Boolean?,
            val isEnabled: Boolean?,
            val inputField: InputField?,
            val paramMask: String?
    ) {
        companion object {
            /**
             * Index 2 is the custom orderNumber and index 8 is the inputField object. The key
             * "isVisable" is the name looked up in the response, so the string here and the
             * fragment text must stay the same.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forCustomType("orderNumber", "orderNumber", null, true,
                            GraphType.DECIMAL, null),
                    ResponseField.forString("defaultValue", "defaultValue", null, true, null),
                    ResponseField.forString("parameterFieldValue", "parameterFieldValue", null,
                            true, null),
                    ResponseField.forBoolean("isMandatory", "isMandatory", null, true, null),
                    ResponseField.forBoolean("isVisable", "isVisable", null, true, null),
                    ResponseField.forBoolean("isEnabled", "isEnabled", null, true, null),
                    ResponseField.forObject("inputField", "inputField", null, true, null),
                    ResponseField.forString("paramMask", "paramMask", null, true, null)
            )

            /**
             * The inputField lambda wraps its call in reader.run, but inside run there is no "it"
             * of its own. InputField(it) therefore gets the nested object reader passed by
             * readObject, and the inner fields are read from the inputField object.
             */
            operator fun invoke(reader: ResponseReader): ParameterField = reader.run {
                // Fields are read in index order 0 through 9. Only __typename is forced non-null.
                ParameterField(
                        __typename = readString(fields[0])!!,
                        id = readInt(fields[1]),
                        orderNumber =
                        readCustomType<BigDecimal>(fields[2] as ResponseField.CustomTypeField),
                        defaultValue = readString(fields[3]),
                        parameterFieldValue = readString(fields[4]),
                        isMandatory = readBoolean(fields[5]),
                        isVisable = readBoolean(fields[6]),
                        isEnabled = readBoolean(fields[7]),
                        inputField = readObject(fields[8]) { reader.run { InputField(it) } },
                        paramMask = readString(fields[9])
                )
            }

        }

        /**
         * Mirrors invoke index by index, including the CustomTypeField cast at index 2.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeInt(fields[1], id)
                writer.writeCustom(fields[2] as ResponseField.CustomTypeField,
                        orderNumber)
                writer.writeString(fields[3], defaultValue)
                writer.writeString(fields[4], parameterFieldValue)
                writer.writeBoolean(fields[5], isMandatory)
                writer.writeBoolean(fields[6], isVisable)
                writer.writeBoolean(fields[7], isEnabled)
                // When inputField is null, the safe call passes null instead of a child
                // marshaller, so no nested write happens.
                writer.writeObject(fields[8],
                        inputField?.marshaller)
                writer.writeString(fields[9], paramMask)
            }
    }

    /**
     * One parameter in a group. It carries its ParameterField list, and elementType is stored as
     * the SignItemKind enum instead of a raw string.
     */
    data class ServiceParameter(
            val __typename: String,
            val id: Int?,
            val orderNumberInGroup: Int?,
            val elementType: SignItemKind?,
            val paramKey: String?,
            val paramName: String?,
            val paramDesc: String?,
            val paramType: String?,
            val useInResultOrder: String?,
            val parameterFields: List<ParameterField?>?
    ) {
        companion object {
            /**
             * elementType is declared with forEnum at index 3, yet invoke and marshaller move it
             * as a plain string and convert it in code.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forInt("orderNumberInGroup", "orderNumberInGroup", null, true,
                            null),
                    ResponseField.forEnum("elementType", "elementType", null, true, null),
                    ResponseField.forString("paramKey", "paramKey", null, true, null),
                    ResponseField.forString("paramName", "paramName", null, true, null),
                    ResponseField.forString("paramDesc", "paramDesc", null, true, null),
                    ResponseField.forString("paramType", "paramType", null, true, null),
                    ResponseField.forString("useInResultOrder", "useInResultOrder", null, true,
                            null),
                    ResponseField.forList("parameterFields", "parameterFields", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ServiceParameter = reader.run {
                // elementType is passed to SignItemKind.fromRawValue only when the string is
                // non-null. A missing value stays null without that call being made.
                ServiceParameter(
                        __typename = readString(fields[0])!!,
                        id = readInt(fields[1]),
                        orderNumberInGroup = readInt(fields[2]),
                        elementType = readString(fields[3])?.let { SignItemKind.fromRawValue(it) },
                        paramKey = readString(fields[4]),
                        paramName = readString(fields[5]),
                        paramDesc = readString(fields[6]),
                        paramType = readString(fields[7]),
                        useInResultOrder = readString(fields[8]),
                        parameterFields = readList(fields[9]) { it.readObject {
                            // "it" is the element's object reader. Each ParameterField, and
                            // through it each InputField and its options, is read fully before the
                            // next list element starts.
                            ParameterField(it)
                        } }
                )
            }

        }

        /**
         * Writes fields in index order, turning the enum back to a string and delegating each list
         * item to ParameterField's marshaller.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeInt(fields[1], id)
                writer.writeInt(fields[2], orderNumberInGroup)
                // Writes rawValue so the enum goes out in the string form that invoke reads. A
                // null elementType is written as a null string.
                writer.writeString(fields[3], elementType?.rawValue)
                writer.writeString(fields[4], paramKey)
                writer.writeString(fields[5], paramName)
                writer.writeString(fields[6], paramDesc)
                writer.writeString(fields[7], paramType)
                writer.writeString(fields[8], useInResultOrder)
                // A null parameterFields list writes no items. A null entry is passed as
                // writeObject(null).
                writer.writeList(fields[9], parameterFields) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller) }
                }
            }
    }

    /**
     * Groups the parameters for display or input. groupOrderNumber is an Int, unlike the
     * BigDecimal order numbers on options and fields.
     */
    data class ServiceParameterGroup(
            val __typename: String,
            val groupName: String?,
            val groupDescription: String?,
            val groupOrderNumber: Int?,
            val serviceParameters: List<ServiceParameter?>?
    ) {
        companion object {
            /**
             * Example of the index contract: inserting a new entry at index 3 would move
             * groupOrderNumber to 4 and serviceParameters to 5. Every literal index from 3 on in
             * invoke and marshaller would then have to move too.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("groupName", "groupName", null, true, null),
                    ResponseField.forString("groupDescription", "groupDescription", null, true,
                            null),
                    ResponseField.forInt("groupOrderNumber", "groupOrderNumber", null, true, null),
                    ResponseField.forList("serviceParameters", "serviceParameters", null, true, null)
            )

            /**
             * Each serviceParameters element is built by ServiceParameter's invoke from its own
             * object reader.
             */
            operator fun invoke(reader: ResponseReader): ServiceParameterGroup = reader.run {
                ServiceParameterGroup(
                        __typename = readString(fields[0])!!,
                        groupName = readString(fields[1]),
                        groupDescription = readString(fields[2]),
                        groupOrderNumber = readInt(fields[3]),
                        serviceParameters = readList(fields[4]) { it.readObject { ServiceParameter(it) } }
                )
            }

        }

        /**
         * Writes the four scalars and then the parameter list, with each item delegated to its own
         * marshaller.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeString(fields[1], groupName)
                writer.writeString(fields[2], groupDescription)
                writer.writeInt(fields[3], groupOrderNumber)
                // forEach runs only when the list is non-null, and it keeps list order.
                writer.writeList(fields[4], serviceParameters) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller) }
                }
            }
    }

    /**
     * Links an action to a parameter through two integer ids and a direction string. It holds no
     * object references, so any lookup by these ids happens outside this class.
     */
    data class ServiceActionParam(
            val __typename: String,
            val id: Int?,
            val serviceParamId: Int?,
            val serviceActionId: Int?,
            val parameterDirection: String?
    ) {
        companion object {
            /**
             * All five fields are scalars, so this class has no casts and no nested reads.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forInt("serviceParamId", "serviceParamId", null, true, null),
                    ResponseField.forInt("serviceActionId", "serviceActionId", null, true, null),
                    ResponseField.forString("parameterDirection", "parameterDirection", null,
                            true, null)
            )

            /**
             * Reads ids as Ints. An absent id becomes null rather than 0.
             */
            operator fun invoke(reader: ResponseReader): ServiceActionParam = reader.run {
                ServiceActionParam(
                        __typename = readString(fields[0])!!,
                        id = readInt(fields[1]),
                        serviceParamId = readInt(fields[2]),
                        serviceActionId = readInt(fields[3]),
                        parameterDirection = readString(fields[4])
                )
            }

        }

        /**
         * Writes the same five indices in the same order as invoke.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeInt(fields[1], id)
                writer.writeInt(fields[2], serviceParamId)
                writer.writeInt(fields[3], serviceActionId)
                writer.writeString(fields[4], parameterDirection)
            }
    }

    /**
     * One action on the form, with its parameter links. createPayment is Boolean?, so null is a
     * third state beside true and false.
     */
    data class SerivceAction(
            val __typename: String,
            val id: Int?,
            val orderNumberInGroup: Int?,
            val actionKey: String?,
            val actionName: String?,
            val actionDesc: String?,
            val createPayment: Boolean?,
            val serviceActionParams: List<ServiceActionParam?>?
    ) {
        companion object {
            /**
             * Index 7 is the only list entry. The rest are scalars read with readInt, readString
             * or readBoolean.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forInt("orderNumberInGroup", "orderNumberInGroup", null, true,
                            null),
                    ResponseField.forString("actionKey", "actionKey", null, true, null),
                    ResponseField.forString("actionName", "actionName", null, true, null),
                    ResponseField.forString("actionDesc", "actionDesc", null, true, null),
                    ResponseField.forBoolean("createPayment", "createPayment", null, true, null),
                    ResponseField.forList("serviceActionParams", "serviceActionParams", null, true,
                            null)
            )

            /**
             * Reads seven scalars, then builds each serviceActionParams element through
             * ServiceActionParam's invoke.
             */
            operator fun invoke(reader: ResponseReader): SerivceAction = reader.run {
                SerivceAction(
                        __typename = readString(fields[0])!!,
                        id = readInt(fields[1]),
                        orderNumberInGroup = readInt(fields[2]),
                        actionKey = readString(fields[3]),
                        actionName = readString(fields[4]),
                        actionDesc = readString(fields[5]),
                        createPayment = readBoolean(fields[6]),
                        serviceActionParams = readList(fields[7]) { it.readObject {
                            // "it" is the element's object reader, not the action's reader.
                            ServiceActionParam(it)
                        } }
                )
            }

        }

        /**
         * Writes the fields back in index order, delegating each list entry to its own marshaller.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeInt(fields[1], id)
                writer.writeInt(fields[2], orderNumberInGroup)
                writer.writeString(fields[3], actionKey)
                writer.writeString(fields[4], actionName)
                writer.writeString(fields[5], actionDesc)
                writer.writeBoolean(fields[6], createPayment)
                // A null list writes nothing through the callback. A null entry is passed as
                // writeObject(null).
                writer.writeList(fields[7], serviceActionParams) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller) }
                }
            }
    }

    /**
     * Holds the root's field table and fragment text next to the entry-point invoke.
     */
    companion object {
        /**
         * trimMargin removes each line's leading whitespace and the '|' after it, so the text
         * starts at "fragment paymentForm on UtilityPayment". The nesting of selections matches
         * the nested classes, so a field added here also needs an entry in the matching fields
         * array, invoke and marshaller.
         */
        private val fragmentDefinition: String = """
                |fragment paymentForm on UtilityPayment {
                |  __typename
                |  category {
                |    __typename
                |    categoryName
                |    icon
                |    id
                |    serviceID
                |    rootCategoryId
                |  }
                |  serviceId
                |  paymentLimit
                |  serviceParameterGroups {
                |    __typename
                |    groupName
                |    groupDescription
                |    groupOrderNumber
                |    serviceParameters {
                |      __typename
                |      id
                |      orderNumberInGroup
                |      elementType
                |      paramKey
                |      paramName
                |      paramDesc
                |      paramType
                |      useInResultOrder
                |      parameterFields {
                |        __typename
                |        id
                |        orderNumber
                |        defaultValue
                |        parameterFieldValue
                |        isMandatory
                |        isVisable
                |        isEnabled
                |        inputField {
                |          __typename
                |          id
                |          inputKey
                |          isList
                |          inputName
                |          inputDescription
                |          inputType
                |          maxLength
                |          minLength
                |          inputFieldOptions {
                |            __typename
                |            id
                |            optionKey
                |            optionValue
                |            orderNumber
                |          }
                |        }
                |        paramMask
                |      }
                |    }
                |  }
                |  serivceActions {
                |    __typename
                |    id
                |    orderNumberInGroup
                |    actionKey
                |    actionName
                |    actionDesc
                |    createPayment
                |    serviceActionParams {
                |      __typename
                |      id
                |      serviceParamId
                |      serviceActionId
                |      parameterDirection
                |    }
                |  }
                |}""".trimMargin()

        /**
         * Index 1 is the category object, 3 the custom paymentLimit, and 4 and 5 the two lists.
         * The key "serivceActions" must match the fragment text exactly, because it is the name
         * looked up in the response.
         */
        private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("category", "category", null, true, null),
                ResponseField.forInt("serviceId", "serviceId", null, true, null),
                ResponseField.forCustomType("paymentLimit", "paymentLimit", null, true,
                        GraphType.DECIMAL, null),
                ResponseField.forList("serviceParameterGroups", "serviceParameterGroups", null, true,
                        null),
                ResponseField.forList("serivceActions", "serivceActions", null, true, null)
        )

        /**
         * Entry point for the whole tree. One call reads the root, and through nested invokes it
         * reads every group, parameter, field, input field, option, action and action parameter.
         */
        operator fun invoke(reader: ResponseReader): PaymentForm = reader.run {
            // Reads in index order. Any NullPointerException from a missing __typename at any
            // depth comes out of this call.
            PaymentForm(
                    __typename = readString(fields[0])!!,
                    category = readObject(fields[1]) { Category(it) },
                    serviceId = readInt(fields[2]),
                    paymentLimit =
                    readCustomType<BigDecimal>(fields[3] as ResponseField.CustomTypeField),
                    serviceParameterGroups = readList(fields[4]) {
                        it.readObject {
                            // Each group is built from its own object reader, and all of its
                            // parameters are read before the next group starts.
                            ServiceParameterGroup(
                                it
                            ) } },
                    serivceActions = readList(fields[5]) {
                        it.readObject {
                            // Actions are read after all groups, following the order of fields[4]
                            // and fields[5].
                            SerivceAction(
                                it
                            ) } }
            )
        }

    }

    /**
     * Root writer. It writes scalars directly and hands each nested object to that object's own
     * marshaller, so the write goes through the same tree shape as the read.
     */
    val marshaller: ResponseFieldMarshaller
        get() = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            // When category is null, the safe call passes null and no nested write happens.
            writer.writeObject(fields[1], category?.marshaller)
            writer.writeInt(fields[2], serviceId)
            // Same CustomTypeField cast as in invoke, at index 3.
            writer.writeCustom(fields[3] as ResponseField.CustomTypeField, paymentLimit)
            // Groups are written in list order. Each one writes its parameters, their fields and
            // those fields' input data in turn.
            writer.writeList(fields[4], serviceParameterGroups) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller) }
            }
            // Actions are written last, each with its parameter links. A null list writes no items
            // through the callback.
            writer.writeList(fields[5], serivceActions) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller) }
            }
        }
}
