/*
 * Projection factory for the vrlib library that maps one custom mode id to a vertical
 * multi-fisheye projection.
 */
package com.TelroDor.IranVTour.library;

import com.asha.vrlib.common.MDDirection;
import com.asha.vrlib.strategy.projection.AbsProjectionStrategy;
import com.asha.vrlib.strategy.projection.IMDProjectionFactory;
import com.asha.vrlib.strategy.projection.MultiFishEyeProjection;

public class CustomProjectionFactory implements IMDProjectionFactory {

    /**
     * This is the only mode id that createStrategy recognizes.
     */
    public static final int CUSTOM_PROJECTION_FISH_EYE_RADIUS_VERTICAL = 9611;


    @Override
    public AbsProjectionStrategy createStrategy(int mode) {
        switch (mode) {
            case CUSTOM_PROJECTION_FISH_EYE_RADIUS_VERTICAL:
                return new MultiFishEyeProjection(0.745f, MDDirection.VERTICAL);
            // Any other mode gets null.
            default:
                return null;
        }
    }
}
