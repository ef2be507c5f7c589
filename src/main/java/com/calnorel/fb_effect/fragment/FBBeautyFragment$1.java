package com.calnorel.fb_effect.fragment;

/** The tab/page adapter of FBBeautyFragment; its tab clicks come through FilterClickListener kind 2. */
class FBBeautyFragment$1 extends FBPanelFragment.TabAdapter {
    FBBeautyFragment$1(FBBeautyFragment fragment) {
        super(fragment);
    }
}
