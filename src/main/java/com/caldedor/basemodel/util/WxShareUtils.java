/*
 * Declares an empty utility class with no fields or methods.
 */
package com.caldedor.basemodel.util;

public class WxShareUtils {
}
