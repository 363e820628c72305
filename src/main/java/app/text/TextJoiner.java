/*
 * JsonPath function that joins the string elements of an array node and then appends any string
 * parameters. For example, the array ["a", 1, "b"] with the parameter "c" gives "abc". A node that
 * is not an array contributes nothing, so only the parameters appear in the result.
 */
package app.text;

import java.util.List;

import com.jayway.jsonpath.internal.PathRef;

import com.jayway.jsonpath.internal.EvaluationContext;

import com.jayway.jsonpath.internal.function.PathFunction;
import com.jayway.jsonpath.internal.function.Parameter;

public class TextJoiner implements PathFunction {
    @Override
    public Object invoke(String currentPath, PathRef card, Object documentPart, EvaluationContext ctx, List<Parameter> fnParams)
    {
        StringBuilder sb = new StringBuilder();
        if(ctx.configuration().jsonProvider().isArray(documentPart))
        {
            for(Object o: ctx.configuration().jsonProvider().toIterable(documentPart))
            {
                // Numbers, nulls, maps and other non-string elements are skipped instead of being
                // converted to text.
                if(!(o instanceof String))
                {
                    continue;
                }
                sb.append(o.toString());
            }
        }

        if(fnParams != null)
        {
            for(String txt : Parameter.toList(String.class, ctx, fnParams))
            {
                sb.append(txt);
            }
        }

        return sb.toString();
    }
}
