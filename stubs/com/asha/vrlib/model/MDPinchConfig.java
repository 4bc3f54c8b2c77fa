/*
 * Stand-in for the MD360 library's pinch-zoom limits, accepted and left unused.
 */
package com.asha.vrlib.model;

public class MDPinchConfig {

    public MDPinchConfig setMin(float min) {
        return this;
    }

    public MDPinchConfig setMax(float max) {
        return this;
    }

    public MDPinchConfig setDefaultValue(float defaultValue) {
        return this;
    }
}
