/*
 * Extracts the values an SCA service needs from an operation's JSON. getOperationData first
 * fetches all auth service infos and picks the one whose name matches the service. For each of its
 * parameter names, a deep-scan JSONPath query returns the paths where that name occurs. Each path
 * is then read back for its value, which is stored under a flattened key.
 */
package sca

import io.reactivex.Single
import signing.AuthServiceInfo
import signing.ScaService
import com.jayway.jsonpath.Configuration
import com.jayway.jsonpath.JsonPath
import com.jayway.jsonpath.Option
import java.util.HashMap

class GetOperationDataUseCase(
    private val getServiceInfoUseCase: GetServiceInfoUseCase
) {

    /**
     * AS_PATH_LIST makes read return the list of matching paths, such as
     * $['a']['variables']['amount'], instead of the matched values.
     */
    private val jsonPathConfig by lazy {
        Configuration
            .builder()
            .options(Option.AS_PATH_LIST)
            .build();
    }

    private fun parseOperationData(
        operationJson: String,
        operationData: HashMap<String, Any>,
        scaService: ScaService,
        authServiceInfos: List<AuthServiceInfo>
    ): Single<HashMap<String, Any>> {
        val jsonProvider = JsonPath
            .using(jsonPathConfig)
            .parse(operationJson)
        // If no service info matches, this throws inside flatMap, so it surfaces as an error of
        // the returned Single.
        val serviceParamNames =
            authServiceInfos.find { it.serviceName == scaService.serviceName }?.parameterNames
                ?: throw IllegalStateException("serviceParamNames = null")

        for (param in serviceParamNames) {
            // A failure for one parameter is only logged, so the remaining parameters are still
            // collected.
            try {
                val jsonPaths = jsonProvider.read<Any>("$..$param");
                @Suppress("UNCHECKED_CAST")
                jsonPaths as List<String>
                jsonPaths
                    .forEach { path: String ->
                        // Bracket notation becomes a dotted key without the "variables" segment
                        val cleanedPath =
                            path
                                .replace("[", ".")
                                .replace("]", "")
                                .replace("'", "")
                                .replace(".variables", "")
                        // The value is read with the original path, not the cleaned key; for
                        // example, path $['a']['variables']['amount'] is stored under $.a.amount.
                        val value: Any = JsonPath.read(operationJson, path)
                        operationData[cleanedPath] = value
                    }
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            }

        }
        return Single.just(operationData);

    }

    fun getOperationData(operationJson: String, scaService: ScaService): Single<HashMap<String, Any>> {
        // A fresh map is made per call and filled in place by parseOperationData.
        val operationData = HashMap<String, Any>();
        return getServiceInfoUseCase
            .getServiceInfos()
            .flatMap {
                parseOperationData(
                    operationJson,
                    operationData,
                    scaService,
                    it
                )
            }
    }
}
