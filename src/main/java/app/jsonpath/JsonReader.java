package app.jsonpath;

public interface JsonReader {
    /**
     * Reads the given scope into the type needed.
     *
     * @param <T> the return type needed.
     * @param scope JSON path expression.
     * @return the value at the scope needed.
     */
    <T> T read(String scope, Filter2... filters);

}
