package pdf417.detect;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Finds the start and stop patterns of PDF-417 barcodes in a black and white image.
 */
public final class Pdf417Detector {
    /**
     * Slots for a scanRow result (top start, top end, bottom start, bottom end of a pattern). For
     * the start pattern these are 0 top-left, 4 top-right, 1 bottom-left and 5 bottom-right.
     */
    private static final int[] leftRowIndexes = {0, 4, 1, 5};
    /**
     * For the stop pattern these are 6 top-left, 2 top-right, 7 bottom-left and 3 bottom-right, so
     * slots 0 to 3 are the outer corners.
     */
    private static final int[] rightRowIndexes = {6, 2, 7, 3};
    /**
     * Bar and space widths in units, starting with a bar; 17 units in all.
     */
    private static final int[] startPattern = {8, 1, 1, 1, 1, 1, 1, 3};
    /**
     * Bar and space widths in units; 18 units in all.
     */
    private static final int[] stopPattern = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * polyline[i] is the slot for resultIteration[i]; null entries are copied too.
     */
    private static void placeResults(ResultPoint[] results, ResultPoint[] resultIteration, int[] polyline) {
        for (int index = 0; index < polyline.length; index++)
            results[polyline[index]] = resultIteration[index];
    }

    /**
     * Scans from the top row. With singleCode true it keeps scanning rightwards from each barcode
     * found, then 5 rows below the lowest one. Otherwise it returns after the first barcode.
     */
    private static List<ResultPoint[]> collectRowPairs(boolean singleCode, BitMatrix image) {
        List<ResultPoint[]> points = new ArrayList<>();
        int currentRow = 0;
        int startScanColumn = 0;
        boolean rowHasPoints = false;

        while (currentRow < image.getHeight()) {
            // scan row
            ResultPoint[] lastScanPoints = scanRowSlots(image, currentRow, startScanColumn);
            // Slot 2 is set together with 3, and slot 4 together with 0, so one of the points read
            // below is non-null.
            if (lastScanPoints[0] != null || lastScanPoints[3] != null) {
                rowHasPoints = true;
                points.add(lastScanPoints);

                if (singleCode) {
                    // continue scanning from the end of the barcode just found
                    if (lastScanPoints[2] != null) {
                        currentRow = (int) lastScanPoints[2].getY();
                        startScanColumn = (int) lastScanPoints[2].getX();

                    } else {
                        currentRow = (int) lastScanPoints[4].getY();
                        startScanColumn = (int) lastScanPoints[4].getX();
                    }

                    continue;
                }
                break;
            }

            if (!rowHasPoints) { // nothing found in this row, stop scanning
                break;
            }

            // Reset so that the next row must find something, or the loop ends.
            rowHasPoints = false;
            // continue 5 rows below the lowest barcode found so far
            for (ResultPoint[] pointsIteration : points) {
                if (pointsIteration[1] != null)
                    currentRow = (int) Math.max(currentRow, pointsIteration[1].getY());
                if (pointsIteration[3] != null)
                    currentRow = Math.max(currentRow, (int) pointsIteration[3].getY());
            }

            startScanColumn = 0;
            currentRow = currentRow + 5;
        }
        return points;
    }

    public static DetectorResult detect(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean singleCode) throws NotFoundException {
        BitMatrix blackMatrix = image.getBlackMatrix();
        List<ResultPoint[]> points = collectRowPairs(singleCode, blackMatrix);

        // Nothing found, so retry once on the matrix turned 180 degrees and return that matrix,
        // since the points refer to it.
        if (points.isEmpty()) {
            blackMatrix = blackMatrix.clone();
            blackMatrix.rotate180();
            points = collectRowPairs(singleCode, blackMatrix);
        }

        return new DetectorResult(blackMatrix, points);
    }

    private static int[] findPattern(BitMatrix image, int startX, int startY, int width, int[] pattern,
                                     int[] ratios) {
        // The caller reuses ratios, so counts left by the last call are cleared.
        Arrays.fill(ratios, 0, ratios.length, 0);

        int x = startX;
        // Steps left over set pixels so that a bar edge which moved left since the previous row is
        // counted from its start.
        int pixelDrift = 0;
        // allow up to 3 pixel offset to find the first black pixel
        while (image.get(x, startY) && x > 0 && pixelDrift++ < 3)
            x--; // go back if possible to find pattern

        int patternLength = pattern.length;
        int patternStart = x;
        int counterPosition = 0;
        // color holds the opposite of the run being counted, so run 0 counts set pixels. A leading
        // unset run leaves ratios[0] at 0, which cannot match.
        boolean color = false;

        for (; x < width; x++) {
            if (image.get(x, startY) != color) { // still in the current bar or space
                ratios[counterPosition]++;
                continue;
            }

            if (counterPosition == patternLength - 1) { // we already have all ratios, to compare
                if (patternMatchVariance(ratios, pattern) < 0.42f)
                    return new int[]{patternStart, x}; // found!
                // On no match, drop the first bar and space and slide on. For the 8-run start
                // pattern, runs 2..7 move to 0..5, 6 and 7 are cleared, and counting resumes at
                // run 6.
                patternStart += ratios[0] + ratios[1];

                System.arraycopy(ratios, 2, ratios, 0, counterPosition - 1);
                ratios[counterPosition - 1] = 0;
                ratios[counterPosition] = 0;
                counterPosition--;
            } else {
                counterPosition++;
            }
            ratios[counterPosition] = 1;
            color = !color;
        }

        // check if pattern match occurred at the end of the row
        if (counterPosition == patternLength - 1) {
            // x equals width here, so the last column is x - 1.
            if (patternMatchVariance(ratios, pattern) < 0.42f)
                return new int[]{patternStart, x - 1};
        }

        return null;
    }

    /**
     * Returns the pattern's start and end x on its top row, then on its bottom row, or all nulls.
     */
    private static ResultPoint[] scanRow(BitMatrix image, int stopY, int width, int startY, int startX,
                                         int[] pattern) {
        ResultPoint result[] = new ResultPoint[4];
        int[] ratios = new int[pattern.length];
        int[] resultIteration;
        boolean resultsFound = false;

        while (startY < stopY) { // search for pattern start
            resultIteration = findPattern(image, startX, startY, width, pattern, ratios);
            if (resultIteration != null) {
                // pattern found, go back up to the first row that still matches
                while (startY > 0) {
                    startY--;
                    int[] tmp = findPattern(image, startX, startY, width, pattern, ratios);
                    if (tmp == null) {
                        startY++; // set back to last found
                        break;
                    }
                    resultIteration = tmp;
                }
                // found start of pattern
                result[0] = new ResultPoint(resultIteration[0], startY);
                result[1] = new ResultPoint(resultIteration[1], startY);
                resultsFound = true;
                break;
            }
            // Rows are probed every 5 pixels; the back-up loop above finds the exact top row.
            startY += 5;
        }

        int stopRow = startY + 1; // We have found first line, so move down
        if (resultsFound) { // pattern found, search for end of pattern
            int[] lastRight = new int[]{(int) result[0].getX(), (int) result[1].getX()};
            int noMatchCount = 0;

            for (; stopRow < stopY; stopRow++) {
                // Starting at the previous left edge lets findPattern step back up to 3 pixels.
                resultIteration = findPattern(image, lastRight[0], stopRow, width, pattern, ratios);
                if (resultIteration != null && // deviation of up to 4 pixels allowed
                        Math.abs(lastRight[0] - resultIteration[0]) < 5 &&
                        Math.abs(lastRight[1] - resultIteration[1]) < 5) {
                    lastRight = resultIteration;
                    noMatchCount = 0;
                } else if (noMatchCount <= 25) { // after more than 25 rows without a match we assume the barcode end
                    noMatchCount++;
                } else {
                    break;
                }
            }
            // Returns to the last matching row: after k misses stopRow is k + 1 past it. For
            // example, it is 27 rows past after the 26 misses that end the scan.
            stopRow -= noMatchCount + 1;
            result[2] = new ResultPoint(lastRight[0], stopRow);
            result[3] = new ResultPoint(lastRight[1], stopRow);
        }
        // This also covers no match at all, where stopRow is startY + 1.
        if (stopRow - startY < 10) { // got fewer than 10 rows, so treat this as no result
            Arrays.fill(result, null); // clean up
        }
        return result;
    }

    private static ResultPoint[] scanRowSlots(BitMatrix image, int startScanRow, int startScanColumn) {
        int height = image.getHeight();
        int width = image.getWidth();
        ResultPoint[] result = new ResultPoint[leftRowIndexes.length + rightRowIndexes.length];

        ResultPoint[] leftResult = scanRow(image, height, width, startScanRow, startScanColumn, startPattern);
        placeResults(result, leftResult, leftRowIndexes);

        // The stop pattern is searched from the top-right of the start pattern, so it is found to
        // its right on the same rows. Without a start pattern it is searched from the original
        // position.
        if (result[4] != null) {
            startScanColumn = (int) result[4].getX();
            startScanRow = (int) result[4].getY();
        }

        leftResult = scanRow(image, height, width, startScanRow, startScanColumn, stopPattern);
        placeResults(result, leftResult, rightRowIndexes);

        return result;
    }

    /**
     * Total deviation over total width, or infinity. For example, 34 pixels over the 17-unit start
     * pattern give 2 pixels per unit, and any run more than 1.6 pixels off rejects the match.
     */
    private static float patternMatchVariance(int[] counters, int[] pattern) {
        int counterPos, total = 0, patternLength = 0;
        for (int index = 0, length = counters.length; index < length; index++) {
            total += counters[index];
            patternLength += pattern[index];
        }
        if (total < patternLength) // If we don't even have one pixel per unit of bar width, assume this is too small to reliably match.
            return Float.POSITIVE_INFINITY;

        float unitBarWidth = (float) total / patternLength;
        float maxIndividualVariance = 0.8f * unitBarWidth;

        float totalVariance = 0.0f;
        for (counterPos = 0; counterPos < counters.length; counterPos++) {
            int counter = counters[counterPos];
            float scaledPattern = (float) pattern[counterPos] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }

}
