/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenvetia.jixiang.update;

public final class UpdateHelper {
}
