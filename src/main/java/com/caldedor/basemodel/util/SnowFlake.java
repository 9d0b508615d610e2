package com.caldedor.basemodel.util;

/**
 * Unique, time-ordered 64-bit ids (snowflake layout: 41 bits of milliseconds since EPOCH, 10 bits
 * of worker, 12 bits of sequence), used as trace ids of ad statistics.
 */
public class SnowFlake {
    private static final long EPOCH = 1672531200000L; // 2023-01-01 UTC
    private static final long WORKER_BITS = 10L;
    private static final long SEQUENCE_BITS = 12L;
    /**
     * The low 12 bits are set, giving 4095, so each millisecond has 4096 sequence values
     * (0..4095).
     */
    private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);
    /**
     * Takes the low 10 bits of the process id, a value in 0..1023.
     */
    private static final long WORKER_ID = android.os.Process.myPid() & ~(-1L << WORKER_BITS);

    private static long lastTimestamp = -1L;
    private static long sequence = 0L;

    public static synchronized long getID() {
        long now = System.currentTimeMillis();
        if (now < lastTimestamp) {
            // The clock went back: keep counting on the last timestamp so ids stay increasing.
            now = lastTimestamp;
        }
        if (now == lastTimestamp) {
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                // All ids of this millisecond are used: wait for the next one.
                while (now <= lastTimestamp) {
                    now = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = now;
        // Example: 1 ms after EPOCH, worker 3 and sequence 5 give (1 << 22) | (3 << 12) | 5 =
        // 4194304 + 12288 + 5 = 4206597.
        return ((now - EPOCH) << (WORKER_BITS + SEQUENCE_BITS))
                | (WORKER_ID << SEQUENCE_BITS)
                | sequence;
    }
}
