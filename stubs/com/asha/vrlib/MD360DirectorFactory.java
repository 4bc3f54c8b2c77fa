/*
 * Stand-in for the MD360 library's director factory: one director per screen index.
 */
package com.asha.vrlib;

public abstract class MD360DirectorFactory {

    public abstract MD360Director createDirector(int index);
}
