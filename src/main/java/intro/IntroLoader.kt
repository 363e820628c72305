/*
 * Reads the asset file named by an IntroType's configFile and parses its JSON text into a list of
 * Intro objects with Gson.
 */
package intro

import app.remote.AssetReader
import app.resources2.IntroType
import com.google.gson.Gson
import ge.bog.intro.domain.model.Intro

class IntroLoader(
    private val readStringFromAssetsUseCase: AssetReader,
) {
    fun loadIntros(introType: IntroType) = readStringFromAssetsUseCase
        .readAsset(introType.configFile)
        .map {
            parseIntros(it)
        }

    private fun parseIntros(json: String): List<Intro> {
        val gson = Gson()
        return gson.fromJson(
            json,
            object : com.google.gson.reflect.TypeToken<List<Intro>>() {}.getType(),
        )
    }
}
