/*
 * Stand-in for the MD360 library's projection directions.
 */
package com.asha.vrlib.common;

public enum MDDirection {
    VERTICAL
}
