/*
 * Declares a utility class that has no fields or methods.
 */
package com.bravavan.lwmorelink.udesk;

public class UdeskImUtil {
}
