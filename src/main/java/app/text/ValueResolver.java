package app.text;

import java.util.List;

import evaluation.CardType;

import evaluation.EvaluationContext;

import jsonpath.JsonPathEvaluator;
import jsonpath.JsonPathValue;

/**
 * Returns the unwrapped list or map for the current document part; any other value yields null.
 */
public class ValueResolver implements JsonPathEvaluator {
    @Override
    public Object evaluate(String currentPath, CardType cardType, Object documentPart, EvaluationContext ctx, List<JsonPathValue> fnParams)
    {
        // Lists and maps are both unwrapped the same way; scalars fall through to null.
        if(ctx.getConfiguration().getJsonProvider().isList(documentPart))
        {
            return ctx.getConfiguration().getJsonProvider().unwrap(documentPart);
        }

        if(ctx.getConfiguration().getJsonProvider().isMap(documentPart))
        {
            return ctx.getConfiguration().getJsonProvider().unwrap(documentPart);
        }

        return null;
    }
}
