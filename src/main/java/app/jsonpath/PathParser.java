/*
 * Turns a path string into a JsonPath that can read values.
 */
package app.jsonpath;

public interface PathParser {
    public JsonPath parse(String path);
}
