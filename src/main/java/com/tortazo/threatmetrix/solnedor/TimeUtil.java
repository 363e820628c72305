package com.tortazo.threatmetrix.solnedor;

/**
 * Time helpers of the profiling collectors.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /**
     * The wall clock of the system, in milliseconds.
     */
    public static final class SystemClock {

        private SystemClock() {
        }

        public static long now() {
            return System.currentTimeMillis();
        }
    }
}
