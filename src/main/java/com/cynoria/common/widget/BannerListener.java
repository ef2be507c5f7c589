package com.cynoria.common.widget;

/**
 * Told which page of a WlBannerLayout was tapped (the index into the URLs it was given).
 */
public interface BannerListener {
    void onBannerClick(int position);
}
