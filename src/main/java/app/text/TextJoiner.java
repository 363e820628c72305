package app.text;

import java.util.List;

import evaluation.CardType;

import evaluation.EvaluationContext;

import jsonpath.JsonPathEvaluator;
import jsonpath.JsonPathValue;

/**
 * Concatenates the string elements of a list document part, then every string gathered from the
 * function parameters, in that order.
 */
public class TextJoiner implements JsonPathEvaluator {
    @Override
    public Object evaluate(String currentPath, CardType card, Object documentPart, EvaluationContext ctx, List<JsonPathValue> fnParams)
    {
        StringBuilder sb = new StringBuilder();
        if(ctx.getConfiguration().getJsonProvider().isList(documentPart))
        {
            for(Object o: ctx.getConfiguration().getJsonProvider().toIterable(documentPart))
            {
                // Non-string elements such as numbers, maps or nulls are skipped rather than
                // converted, so they add nothing.
                if(!(o instanceof String))
                {
                    continue;
                }
                sb.append(o.toString());
            }
        }

        if(fnParams != null)
        {
            for(String txt : JsonPathValue.collectAll(String.class, ctx, fnParams))
            {
                sb.append(txt);
            }
        }

        // Returns an empty string, never null, when there is nothing to join.
        return sb.toString();
    }
}
