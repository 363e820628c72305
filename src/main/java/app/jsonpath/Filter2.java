/*
 * A filter decides per value, seeing the segment, value and root.
 */
package app.jsonpath;

public interface Filter2 {
    public interface FilterContext {

        PathSegment getSegment();

        Object getValue();

        Object getRootValue();
    }

    boolean apply(FilterContext ctx);
}
