/*
 * Declares one evaluate operation taking text, a CardType, origin, AnalyticsHelper and
 * JsonPathValue list.
 */
package jsonpath;

import java.util.List;

import pathengine.AnalyticsHelper;
import pathengine.CardType;

public interface JsonPathEvaluator {
    Object evaluate(String text, CardType config, Object origin, AnalyticsHelper config2, List<JsonPathValue> values);
}
