/*
 * Maps an integer type, fixed at construction, to a screen opened from the about-us activity on
 * click. Most types open AgreementActivity with a setting key in the "url" extra and a Chinese
 * page title in the "title" extra. Type 3 instead opens PersonalInfoActivity with no extras. Each
 * click builds a new Intent, so repeated clicks start repeated activities.
 */
package app.ui.dispatch;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cynoria.common.AgreementActivity;
import com.cynoria.user.activity.setting.AboutUsActivity;
import com.cynoria.user.activity.setting.PersonalInfoActivity;

public final class AboutUsClickListener implements View.OnClickListener {
    /**
     * Selects the destination in onClick: 0 anchor agreement, 1 privacy policy, 2 third-party SDK
     * list, 3 personal info, 4 recharge agreement; any other value, negative included, opens the
     * contact page.
     */
    public final int type;
    /**
     * Used as the Context for building and starting every Intent; no launch flags are added, so
     * each screen starts from this activity.
     */
    public final AboutUsActivity activity;

    public AboutUsClickListener(AboutUsActivity aboutUsActivity, int type) {
        this.type = type;
        this.activity = aboutUsActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        switch (this.type) {
            case 0:
                int i = AboutUsActivity.DEFAULT_INDEX;
                Intent intent = new Intent(context, AgreementActivity.class);
                // The url extra is a setting key such as ANCHOR_AGREEMENT_SETTING, not an address;
                // AgreementActivity receives it unchanged.
                intent.putExtra("url", "ANCHOR_AGREEMENT_SETTING");
                intent.putExtra("title", "主播协议");
                context.startActivity(intent);
                return;
            case 1:
                int i2 = AboutUsActivity.DEFAULT_INDEX;
                Intent privacyIntent = new Intent(context, AgreementActivity.class);
                privacyIntent.putExtra("url", "PRIVACY_AGREEMENT_SETTING");
                privacyIntent.putExtra("title", "隐私政策");
                context.startActivity(privacyIntent);
                return;
            case 2:
                int i3 = AboutUsActivity.DEFAULT_INDEX;
                Intent sdkIntent = new Intent(context, AgreementActivity.class);
                sdkIntent.putExtra("url", "SDK_DIRECTORY");
                sdkIntent.putExtra("title", "第三方授权目录");
                context.startActivity(sdkIntent);
                return;
            case 3:
                int i4 = AboutUsActivity.DEFAULT_INDEX;
                context.startActivity(new Intent(context, PersonalInfoActivity.class));
                return;
            case 4:
                int i5 = AboutUsActivity.DEFAULT_INDEX;
                Intent rechargeIntent = new Intent(context, AgreementActivity.class);
                rechargeIntent.putExtra("url", "RECHARGE_AGREEMENT_SETTING");
                rechargeIntent.putExtra("title", "用户充值协议");
                context.startActivity(rechargeIntent);
                return;
            // Type 5 and every value outside 0 to 4 land here, so an unexpected type still opens
            // the contact page instead of doing nothing.
            default:
                int i6 = AboutUsActivity.DEFAULT_INDEX;
                Intent contactIntent = new Intent(context, AgreementActivity.class);
                contactIntent.putExtra("url", "CONTACT_US");
                contactIntent.putExtra("title", "联系我们");
                context.startActivity(contactIntent);
                return;
        }
    }
}
