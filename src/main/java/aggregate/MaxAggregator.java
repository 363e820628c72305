/*
 * Keeps the largest value seen. It starts at -Double.MAX_VALUE so that any finite first value
 * replaces it.
 */
package aggregate;

public class MaxAggregator extends Aggregator {

    private Double max = -Double.MAX_VALUE;

    @Override
    protected Number computeResult() {
        return max;
    }

    @Override
    protected void accumulate(Number value) {
        if (max < value.doubleValue()) {
            max = value.doubleValue();
        }
    }
}
