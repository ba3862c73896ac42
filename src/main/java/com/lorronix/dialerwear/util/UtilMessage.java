/*
 * Declares a class with no members.
 */
package com.lorronix.dialerwear.util;

public class UtilMessage {
}
