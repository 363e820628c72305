/*
 * Wraps per-environment property maps in a read-only Map. Each Map override calls a named helper:
 * containsKey calls hasEnvironment, get calls getProperties, and keys calls environments. Every
 * helper reads the same wrapped view.
 */
package ge.bog.shared

import java.util.Collections

/**
 *
 * Represents a read-only map of properties for different environments.
 *
 */

class EnvironmentPropertiesMap(map:Map<EnvironmentType, Map<String, Any>>):Map<EnvironmentType, Map<String, Any>> {

    private val properties: Map<EnvironmentType, Map<String, Any>>

    /**
     * Built once, on the first getKeyNames call, in key order. For example, {PRODUCTION, LOCAL}
     * gives ["PRODUCTION", "LOCAL"]. Keys added to the backing map after that are missing from the
     * array.
     */
    private val keyNames: Lazy<Array<String>> = lazy { environments().map { it.name }.toTypedArray() }

    init {
        // unmodifiableMap returns a view, not a copy, so later changes the caller makes to the
        // passed map still show through here.
        this.properties = Collections.unmodifiableMap(map)
    }

    override fun isEmpty(): Boolean {
        return properties.isEmpty()
    }
    fun getKeyNames() = keyNames.value

    fun hasEnvironment(envType:EnvironmentType):Boolean { return properties.containsKey(envType) }
    /**
     * Matches a whole property map by equality, so a separate map with the same entries also
     * counts.
     */
    fun hasProperties(props:Map<String, Any>):Boolean { return properties.containsValue(props) }

    fun getProperties(envType:EnvironmentType):Map<String, Any>? { return properties[envType] }

    override fun containsKey(key: EnvironmentType): Boolean {
        return hasEnvironment(key)
    }

    override fun containsValue(value: Map<String, Any>): Boolean {
        return hasProperties(value)
    }

    override fun get(key: EnvironmentType): Map<String, Any>? {
        return getProperties(key)
    }

    override val entries: Set<Map.Entry<EnvironmentType, Map<String, Any>>>
        get() = entries()
    override val keys: Set<EnvironmentType>
        get() = environments()
    override val size: Int
        get() = getCount()
    override val values: Collection<Map<String, Any>>
        get() = getPropertyValues()

    fun entries() = properties.entries

    fun environments() = properties.keys

    fun getCount() = properties.size

    fun getPropertyValues() = properties.values

}
