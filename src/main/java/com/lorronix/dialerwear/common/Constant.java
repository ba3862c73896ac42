/*
 * Holds the shared-preferences file name and the boolean key stored in it.
 */
package com.lorronix.dialerwear.common;

public class Constant {
    public static final String FILE="SAVESTATE";
    public static final String STATE="STATE";
}
