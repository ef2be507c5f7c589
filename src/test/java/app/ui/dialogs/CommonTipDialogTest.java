package app.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cynoria.user.R;
import com.cynoria.user.activity.setting.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestSupport;

/** The shared confirm dialog: title and message shown, each button answers once and closes it. */
@RunWith(RobolectricTestRunner.class)
public class CommonTipDialogTest {

    @Test
    public void buttonsAnswerTheCallerAndClose() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        DialogCallback callback = new DialogCallback() {
            @Override
            public void onSure() {
                answers.add("sure");
            }

            @Override
            public void onCancel() {
                answers.add("cancel");
            }
        };
        new CommonTipDialogFragment(host, "提示", "确定撤销？", "确定", callback).showTip();
        View v = AppTestSupport.dialog(host, "CommonTipDialogFragment").requireView();
        assertEquals("提示", ((TextView) v.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("确定撤销？", ((TextView) v.findViewById(R.id.tv_content)).getText().toString());
        v.findViewById(R.id.dialog_cancel).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("CommonTipDialogFragment") == null));

        new CommonTipDialogFragment(host, "提示", "确定撤销？", "确定", callback).showTip();
        AppTestSupport.dialog(host, "CommonTipDialogFragment").requireView().findViewById(R.id.dialog_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("CommonTipDialogFragment") == null));
        assertEquals(List.of("cancel", "sure"), answers);
    }
}
