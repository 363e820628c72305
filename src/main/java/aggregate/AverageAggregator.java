/*
 * Computes the arithmetic mean. accumulate adds to sum and bumps count, and computeResult divides
 * them, so 2 and 4 give 3.0.
 */
package aggregate;

public class AverageAggregator extends Aggregator {

    private Double sum = 0.0;
    private Double count = 0.0;

    @Override
    protected Number computeResult() {
        if (count != 0.0) {
            return sum / count;
        } else {
            return 0.0;
        }
    }

    @Override
    protected void accumulate(Number value) {
        count = count + 1;
        sum = sum + value.doubleValue();
    }
}
