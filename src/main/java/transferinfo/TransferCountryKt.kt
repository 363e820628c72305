/*
 * Builds a TransferCountry from country and countryName, or returns null whenever country is null.
 */
package transferinfo

import app.transfer3.TransferCountry

fun ForeignIbanInfo.toTransferCountry(): TransferCountry? {
    return if (country == null) {
        null
    } else {
        TransferCountry(country, countryName)
    }
}
