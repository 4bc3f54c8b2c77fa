/*
 * Stand-in for the MD360 library's multi fish-eye projection; the stand-in renderer draws nothing.
 */
package com.asha.vrlib.strategy.projection;

import com.asha.vrlib.common.MDDirection;

public class MultiFishEyeProjection extends AbsProjectionStrategy {

    public MultiFishEyeProjection(float radius, MDDirection direction) {
    }
}
