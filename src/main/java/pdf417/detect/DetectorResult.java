package pdf417.detect;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.List;

/**
 * DetectorResult.
 */
public final class DetectorResult {

    /**
     * The matrix the points were found in. After an empty first pass it is the rotated one, so
     * coordinates refer to it.
     */
    private final BitMatrix bits;
    private final List<ResultPoint[]> points;

    /**
     * DetectorResult
     * @param bits bit matrix
     * @param points result points
     */
    public DetectorResult(BitMatrix bits, List<ResultPoint[]> points) {
        this.bits = bits;
        this.points = points;
    }

    /**
     * get bits
     * @return bits
     */
    public BitMatrix getBits() {
        return bits;
    }

    /**
     * get points
     *
     * @return points
     */
    public List<ResultPoint[]> getPoints() {
        return points;
    }
}
