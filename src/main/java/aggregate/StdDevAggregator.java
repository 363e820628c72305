/*
 * Computes the population standard deviation from running sums, as sqrt(mean of squares minus
 * squared mean). For 2 and 4 that is sqrt(10 − 9) = 1.0.
 */
package aggregate;

public class StdDevAggregator extends Aggregator {

    private Double sumOfSquares = 0.0;
    private Double sum = 0.0;
    private Double count = 0.0;

    @Override
    protected Number computeResult() {
        return Math.sqrt(sumOfSquares / count - (sum * sum / count / count));
    }

    @Override
    protected void accumulate(Number value) {
        sum += value.doubleValue();
        sumOfSquares += (value.doubleValue() * value.doubleValue());
        count += 1;
    }
}
