/*
 * Stand-in for the MD360 library's camera director; the stand-in renderer draws nothing, so the
 * settings are accepted and left unused.
 */
package com.asha.vrlib;

public class MD360Director {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public Builder setPitch(float pitch) {
            return this;
        }

        public MD360Director build() {
            return new MD360Director();
        }
    }
}
