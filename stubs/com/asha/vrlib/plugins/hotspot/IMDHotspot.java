/*
 * Stand-in for the MD360 library's hotspot type, handed to touch-pick listeners.
 */
package com.asha.vrlib.plugins.hotspot;

public interface IMDHotspot {
}
