/*
 * Pairs each custom GraphQL scalar name, returned by typeName, with the JVM class name, returned
 * by className, that Apollo's ScalarType contract asks for. The input classes pick a constant when
 * calling writeCustom, for example LONGGRAPHTYPE for account keys, DECIMAL for amounts and
 * DATETIMEOFFSET for dates. Several constants share one class and differ only in the scalar name
 * they report.
 */
package app.banking.input

import com.apollographql.apollo.api.ScalarType

enum class GraphType : ScalarType {
  DATE {
    override fun className(): String = "java.util.Date"

    override fun typeName(): String = "Date"
  },

  /**
   *  dateTime
   */
  DATETIME {
    // DATE, DATETIME and DATETIMEOFFSET all map to java.util.Date and differ only in typeName.
    override fun className(): String = "java.util.Date"

    override fun typeName(): String = "DateTime"
  },

  /**
   *  dateTimeOffset
   */
  DATETIMEOFFSET {
    override fun className(): String = "java.util.Date"

    override fun typeName(): String = "DateTimeOffset"
  },

  /**
   *  decimal
   */
  DECIMAL {
    override fun className(): String = "java.math.BigDecimal"

    override fun typeName(): String = "Decimal"
  },

  /**
   *  guid
   */
  GUIDGRAPHTYPE {
    // kotlin.Any declares no narrower value class for this scalar; the same holds for
    // MILLISECONDS, SECONDS and BYTE.
    override fun className(): String = "kotlin.Any"

    override fun typeName(): String = "GuidGraphType"
  },

  /**
   *  id
   */
  ID {
    override fun className(): String = "kotlin.String"

    override fun typeName(): String = "ID"
  },

  /**
   *  long
   */
  LONGGRAPHTYPE {
    override fun className(): String = "kotlin.Long"

    override fun typeName(): String = "LongGraphType"
  },

  /**
   *  milliseconds
   */
  MILLISECONDS {
    override fun className(): String = "kotlin.Any"

    override fun typeName(): String = "Milliseconds"
  },

  /**
   *  seconds
   */
  SECONDS {
    override fun className(): String = "kotlin.Any"

    override fun typeName(): String = "Seconds"
  },

  /**
   *  byte
   */
  BYTE {
    override fun className(): String = "kotlin.Any"

    override fun typeName(): String = "Byte"
  },

  /**
   *  decimalGraphType
   */
  DECIMALGRAPHTYPE {
    // Shares java.math.BigDecimal with DECIMAL; the amount fields shown use DECIMAL, so they
    // report the scalar name Decimal.
    override fun className(): String = "java.math.BigDecimal"

    override fun typeName(): String = "DecimalGraphType"
  },

  /**
   *  iconSettingItem
   */
  ICONSETTINGITEM {
    override fun className(): String = "kotlin.String"

    override fun typeName(): String = "IconSettingItem"
  },

  /**
   *  localizedString
   */
  LOCALIZEDSTRING {
    override fun className(): String = "kotlin.String"

    override fun typeName(): String = "LocalizedString"
  },

  /**
   *  long
   */
  LONG {
    // Shares kotlin.Long with LONGGRAPHTYPE; the inputs shown write longs with LONGGRAPHTYPE, so
    // they report the scalar name LongGraphType, not Long.
    override fun className(): String = "kotlin.Long"

    override fun typeName(): String = "Long"
  },
  ;
}
