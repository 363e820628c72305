package jsonpath;

/**
 * Chooses which field of JsonPathValue holds the input: the text value or the filter.
 */
public enum DataFormat {
    JSON,           // value given as JSON text
    PATH            // value given as a path
}
