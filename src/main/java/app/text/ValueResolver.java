/*
 * JsonPath function that returns the provider's unwrapped form of an array or map node. For any
 * other node, such as a string or a number, it returns null.
 */
package app.text;

import java.util.List;

import com.jayway.jsonpath.internal.PathRef;

import com.jayway.jsonpath.internal.EvaluationContext;

import com.jayway.jsonpath.internal.function.PathFunction;
import com.jayway.jsonpath.internal.function.Parameter;

public class ValueResolver implements PathFunction {
    @Override
    public Object invoke(String currentPath, PathRef cardType, Object documentPart, EvaluationContext ctx, List<Parameter> fnParams)
    {
        // The path and function parameters are never read; only the node's kind decides the
        // result, and arrays and maps are handled the same way.
        if(ctx.configuration().jsonProvider().isArray(documentPart))
        {
            return ctx.configuration().jsonProvider().unwrap(documentPart);
        }

        if(ctx.configuration().jsonProvider().isMap(documentPart))
        {
            return ctx.configuration().jsonProvider().unwrap(documentPart);
        }

        return null;
    }
}
