/*
 * Stand-in for the MD360 library's base projection strategy.
 */
package com.asha.vrlib.strategy.projection;

public abstract class AbsProjectionStrategy {
}
