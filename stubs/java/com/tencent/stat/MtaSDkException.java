package com.tencent.stat;

/**
 * Stand-in for com.tencent.stat.MtaSDkException (Tencent MTA analytics SDK, not served on Maven
 * Central): thrown when the stat service cannot start.
 */
public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
