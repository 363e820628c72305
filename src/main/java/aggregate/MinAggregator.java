/*
 * Keeps the smallest value seen. It starts at Double.MAX_VALUE so that any finite first value
 * replaces it.
 */
package aggregate;

public class MinAggregator extends Aggregator {

    private Double min = Double.MAX_VALUE;

    @Override
    protected Number computeResult() {
        return min;
    }

    @Override
    protected void accumulate(Number value) {
        if (min > value.doubleValue()) {
            min = value.doubleValue();
        }
    }
}
