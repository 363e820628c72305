/*
 * A parsed path that can read values through the JsonReader contract.
 */
package app.jsonpath;

public interface JsonPath extends JsonReader {
}
