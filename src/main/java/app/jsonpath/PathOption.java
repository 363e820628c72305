/*
 * Flags that can be set on path evaluation to change results.
 */
package app.jsonpath;

public enum PathOption {
    DEFAULT_PATH_LEAF_TO_NULL,
    ALWAYS_RETURN_LIST,
    AS_PATH_LIST,
    SUPPRESS_EXCEPTIONS,
    REQUIRE_PROPERTIES
}
