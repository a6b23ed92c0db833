package com.elrodex.callbacks;

/**
 * Callbacks used by other classes
 */
public interface SimpleCallback {
    /**
     * Signals that an operation finished, with no result value.
     */
    void onDone();
}
