/*
 * Folds numbers into a single result for a JSON path function. invoke feeds each numeric element
 * of an array value, then each numeric parameter, to the subclass's accumulate, and then returns
 * computeResult. Subclasses keep the running state in their own fields, so every accumulate call
 * happens before the result is read.
 */
package aggregate;

import com.jayway.jsonpath.JsonPathException;

import java.util.List;

import com.jayway.jsonpath.internal.function.PathFunction;
import com.jayway.jsonpath.internal.function.Parameter;
import com.jayway.jsonpath.internal.PathRef;
import com.jayway.jsonpath.internal.EvaluationContext;

public abstract class Aggregator implements PathFunction {
    @Override
    public Object invoke(String path, PathRef type, Object currentValue, EvaluationContext context, List<Parameter> param) {

        boolean isArray = context.configuration().jsonProvider().isArray(currentValue);

        int counter = 0;
        if (isArray) {
            Iterable<?> array = context.configuration().jsonProvider().toIterable(currentValue);

            for (Object internal : array) {
                // Elements that are not Number instances are skipped and not counted, so [1, "a",
                // 3] feeds only 1 and 3.
                if (internal instanceof Number) {
                    counter++;
                    accumulate((Number) internal);
                }
            }
        }

        if (param != null) {
            // Parameters are converted to Numbers and each one adds to the same count as the array
            // elements.
            Iterable<Number> numericValues = Parameter.toList(Number.class, context, param);

            for (Number value : numericValues) {
                counter++;
                accumulate(value);
            }
        }

        // If neither source supplied a number, this throws, so computeResult never runs on zero
        // values.
        if (counter == 0) {
            throw new JsonPathException("Aggregation function attempted to calculate value using empty array");
        }

        return computeResult();
    }

    protected abstract Number computeResult();
    protected abstract void accumulate(Number value);
}
