/*
 * Adds each accumulated value as a double, and computeResult returns the running total.
 */
package aggregate;

public class SumAggregator extends Aggregator {

    private Double sum = 0.0;

    @Override
    protected Number computeResult() {
        return sum;
    }

    @Override
    protected void accumulate(Number value) {
        sum += value.doubleValue();
    }
}
