/*
 * Holds counters and timestamps for a collection run. recordStart increments the run count and
 * stamps the start time, and recordEnd stores the end time, message and result code. A shared
 * instance is returned by getInstance, but the constructor is public.
 */
package com.tortazo.threatmetrix.solnedor;

import results.TmxResultCode;

public class CollectorStats {

    private static final CollectorStats INSTANCE = new CollectorStats();
    /**
     * Counts calls to recordStart.
     */
    private int count;
    private long startTime;
    /**
     * Copied in recordEnd, so getDuration stays tied to the run that ended even after a later
     * recordStart changes startTime.
     */
    private long prevStartTime;
    private long endTime;
    private String message;
    private TmxResultCode status;

    public CollectorStats() {
        count = 0;
        startTime = 0;
        prevStartTime = 0;
        endTime = 0;
        message = null;
        status = TmxResultCode.TMX_OK;
    }

    public static CollectorStats getInstance() {
        return INSTANCE;
    }

    public void recordStart() {
        count++;
        startTime = TimeUtil.SystemClock.now();
    }

    /**
     * Measured from the last recordStart, whether or not the run has ended.
     */
    public long getElapsed() {
        return TimeUtil.SystemClock.now() - startTime;
    }

    public int getCount() {
        return count;
    }

    public TmxResultCode getStatus() {
        return status;
    }

    public void recordEnd(final String m, final TmxResultCode s) {
        prevStartTime = startTime;
        endTime = TimeUtil.SystemClock.now();
        message = m;
        status = s;
    }

    public String getMessage() {
        return message;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        // Returns zero until recordEnd has run. Otherwise, for a start at 1000 and an end at 1250,
        // it returns 250.
        if ( endTime == 0L ) return 0L;
        return endTime - prevStartTime;
    }
}
