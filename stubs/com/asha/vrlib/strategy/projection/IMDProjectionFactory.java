/*
 * Stand-in for the MD360 library's projection factory: a strategy for a custom mode, or null.
 */
package com.asha.vrlib.strategy.projection;

public interface IMDProjectionFactory {
    AbsProjectionStrategy createStrategy(int mode);
}
