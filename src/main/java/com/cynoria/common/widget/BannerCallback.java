/*
 * Empty interface with no methods, so implementers take on no obligations.
 */
package com.cynoria.common.widget;

public interface BannerCallback {

}
