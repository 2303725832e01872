/*
 * One no-argument method that implementers use to clear themselves.
 */
package com.gardalor.yun.data;

public interface ClearAll {
    void clearAll();
}
