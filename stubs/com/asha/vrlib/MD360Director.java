/*
 * Stand-in for the MD360 library's camera director: holds the pitch it is built with.
 */
package com.asha.vrlib;

public class MD360Director {

    private final float pitch;

    private MD360Director(float pitch) {
        this.pitch = pitch;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private float pitch;

        public Builder setPitch(float pitch) {
            this.pitch = pitch;
            return this;
        }

        public MD360Director build() {
            return new MD360Director(pitch);
        }
    }
}
