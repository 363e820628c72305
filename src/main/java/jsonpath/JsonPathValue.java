/*
 * Holds one value for path evaluation, either JSON text or a FeedbackHostFragment filter, with a
 * format flag and a selected flag. Its result comes from a ValueSource that must be set through
 * setSource before evaluate is called. The static helpers evaluate a list of such values and
 * gather results of a wanted type into one list.
 */
package jsonpath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pathengine.AnalyticsHelper;
import pathengine.FeedbackHostFragment;
import valuesource.ValueSource;

public class JsonPathValue {
    private Boolean selected = false;
    private DataFormat format;
    private String value;
    private ValueSource source;
    private FeedbackHostFragment filter;

    public JsonPathValue() {
    }

    public JsonPathValue(final String value) {
        this.value = value;
        this.format = DataFormat.JSON;
    }

    public JsonPathValue(final FeedbackHostFragment filter) {
        this.filter = filter;
        this.format = DataFormat.PATH;
    }

    // Adds the matching elements of a collection result, or the result itself when it matches.
    public static void collectInto(Class clazz, final AnalyticsHelper config, final Collection collection, final Object result) {
        // Collection results are flattened. Elements of the wanted type are added as they are, and
        // when String is wanted, any other non-null element is added as its toString; e.g. for
        // String and [1, "a", null] the collection gains "1" and "a".
        if (config.configuration().valueProvider().isCollection(result)) {
            for (Object value : config.configuration().valueProvider().asIterable(result)) {
                if (value != null && clazz.isAssignableFrom(value.getClass())) {
                    collection.add(value);
                } else if (value != null && clazz == String.class) {
                    collection.add(value.toString());
                }
            }
        } else {
            // A single result gets no String conversion, so a lone Integer 5 asked for as String
            // adds nothing.
            if (result != null && clazz.isAssignableFrom(result.getClass())) {
                collection.add(result);
            }
        }
    }

    public static <T> List<T> collectAll(Class<T> clazz, final AnalyticsHelper config, final List<JsonPathValue> values) {
        List<T> result = new ArrayList<T>();
        if (values != null) {
            for (JsonPathValue value : values) {
                collectInto(clazz, config, result, value.evaluate());
            }
        }
        return result;
    }

    public String getValue() {
        return value;
    }

    public FeedbackHostFragment getFilter() {
        return filter;
    }

    public DataFormat getFormat() {
        return format;
    }

    public Object evaluate() {
        return source.get();
    }

    /**
     * Unboxes selected, so it throws if setSelected was given null.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setSource(ValueSource path) {
        this.source = path;
    }

    public void setFilter(FeedbackHostFragment filter) {
        this.filter = filter;
    }

    public void setFormat(DataFormat format) {
        this.format = format;
    }
}
