/*
 * Empty class with no fields or methods; instances differ only by identity.
 */
package com.bravavan.lwmorelink.common.wrap;

public class NextPageWrap {
}
