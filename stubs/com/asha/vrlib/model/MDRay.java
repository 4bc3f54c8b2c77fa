/*
 * Stand-in for the MD360 library's pick ray, handed to touch-pick listeners.
 */
package com.asha.vrlib.model;

public class MDRay {
}
