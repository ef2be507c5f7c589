package app.ui.dispatch;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cynoria.common.AgreementActivity;
import com.cynoria.user.activity.setting.AboutUsActivity;
import com.cynoria.user.activity.setting.PersonalInfoActivity;

/**
 * Opens one page from the About Us screen. The page is chosen by a type fixed at construction.
 */
public final class AboutUsClickListener implements View.OnClickListener {
    public final int type;
    public final AboutUsActivity activity;

    public AboutUsClickListener(AboutUsActivity aboutUsActivity, int i) {
        this.type = i;
        this.activity = aboutUsActivity;
    }

    @Override
    public final void onClick(View view) {
        Context activity2 = this.activity;
        // Types 0 to 4 each map to a fixed page. Any other value, including a negative one, falls
        // to the contact page. Every page except type 3 opens AgreementActivity with a page key in
        // "url" and a display title in "title".
        switch (this.type) {
            case 0:
                int i = AboutUsActivity.DEFAULT_INDEX;
                Intent intent = new Intent(activity2, AgreementActivity.class);
                intent.putExtra("url", "ANCHOR_AGREEMENT_SETTING");
                intent.putExtra("title", "主播协议");
                activity2.startActivity(intent);
                return;
            case 1:
                int i2 = AboutUsActivity.DEFAULT_INDEX;
                Intent intent2 = new Intent(activity2, AgreementActivity.class);
                intent2.putExtra("url", "PRIVACY_AGREEMENT_SETTING");
                intent2.putExtra("title", "隐私政策");
                activity2.startActivity(intent2);
                return;
            case 2:
                int i3 = AboutUsActivity.DEFAULT_INDEX;
                Intent intent3 = new Intent(activity2, AgreementActivity.class);
                intent3.putExtra("url", "SDK_DIRECTORY");
                intent3.putExtra("title", "第三方授权目录");
                activity2.startActivity(intent3);
                return;
            case 3:
                int i4 = AboutUsActivity.DEFAULT_INDEX;
                // Type 3 is the only branch that opens its own screen, and it passes no extras.
                activity2.startActivity(new Intent(activity2, PersonalInfoActivity.class));
                return;
            case 4:
                int i5 = AboutUsActivity.DEFAULT_INDEX;
                Intent intent4 = new Intent(activity2, AgreementActivity.class);
                intent4.putExtra("url", "RECHARGE_AGREEMENT_SETTING");
                intent4.putExtra("title", "用户充值协议");
                activity2.startActivity(intent4);
                return;
            default:
                int i6 = AboutUsActivity.DEFAULT_INDEX;
                Intent intent5 = new Intent(activity2, AgreementActivity.class);
                intent5.putExtra("url", "CONTACT_US");
                intent5.putExtra("title", "联系我们");
                activity2.startActivity(intent5);
                return;
        }
    }
}
