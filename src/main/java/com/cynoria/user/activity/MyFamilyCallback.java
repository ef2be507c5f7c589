/*
 * Handles network results for the my-family screen, and type selects the request. Type 0 delivers
 * a Family that updates the activity's info. Any other type delivers a banner list, whose image
 * URLs fill the banner view and whose click handler receives the list. Errors only show the
 * message as a toast.
 */
package com.cynoria.user.activity;

import com.cynoria.common.entity.HomeBanner;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.entity.Family;

import java.util.ArrayList;
import java.util.List;

import app.mapengine.MapEngineUtils;

/**
 * 我的公会-网络回调
 */
public final class MyFamilyCallback extends RetrofitCallback {
    public final int type;
    public final MyFamilyActivity activity;

    /**
     * Results go to activity, while target is only handed to the RetrofitCallback constructor.
     */
    public MyFamilyCallback(MyFamilyActivity activity, MyFamilyActivity target, int type) {
        super(target);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onError(int code,Object data, final String msg) {
        switch (type) {
            case 0: // 公会信息
                // Type 0 shows its toast with the application context; the banner request uses the
                // activity.
                MapEngineUtils.showToast(activity.getApplicationContext(), msg);
                break;
            default: // 公会广告
                MapEngineUtils.showToast(activity, msg);
                break;
        }
    }

    @Override
    public final void onSuccess(Object data) {
        switch (type) {
            case 0: // 公会信息
                Family family = (Family) data;
                // A null Family is ignored, leaving the current info on screen.
                if (family != null) {
                    activity.updateFamilyInfo(family);
                }
                break;
            default: // 公会广告
                List<HomeBanner> bannerList = (List<HomeBanner>) data;
                // The URLs are added in bannerList order, so a banner's index also indexes
                // bannerList. A null list leaves the banner as it is.
                if (bannerList == null) {
                    break;
                }
                ArrayList<String> urls = new ArrayList<>();
                for (HomeBanner bannerInfo : bannerList) {
                    urls.add(bannerInfo.getBannerImg());
                }
                activity.binding.banner.setViewUrls(urls);
                activity.binding.banner.setOnBannerItemClickListener(
                        new androidx.navigation.ui.MultiDialogCallback(3,this,bannerList));
                break;
        }
    }
}
