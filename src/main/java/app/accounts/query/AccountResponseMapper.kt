package app.accounts.query

import a3.ResponseFieldMapper
import a3.ResponseReader

class AccountResponseMapper : ResponseFieldMapper<Data> {
    /**
     * The root response entry point, which hands the whole reader to Data's factory.
     */
    override fun map(responseReader: ResponseReader): Data = Data.FACTORY.map(responseReader)
}
