/*
 * Stand-in for the MD360 library's barrel distortion settings, accepted and left unused.
 */
package com.asha.vrlib.model;

public class BarrelDistortionConfig {

    public BarrelDistortionConfig setDefaultEnabled(boolean defaultEnabled) {
        return this;
    }

    public BarrelDistortionConfig setScale(float scale) {
        return this;
    }
}
