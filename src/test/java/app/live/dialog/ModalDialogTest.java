package app.live.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.cynoria.live.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** The modal sheet: binding an inviter code, and the room's game page with its web client. */
@RunWith(RobolectricTestRunner.class)
public class ModalDialogTest extends ServerTest {
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn(server, "13800000004");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void inviterCodeIsLookedUpThenBound() throws Exception {
        int[] reloads = {0};
        ModalDialogFragment dialog = new ModalDialogFragment(host, () -> reloads[0]++);
        dialog.showBindRelationDialog();
        AppTestSupport.idleUntil(() -> dialog.getView() != null);
        android.view.View view = dialog.requireView();
        ((EditText) view.findViewById(R.id.edit_invite_code)).setText(server.state().user(10001).inviteCode);
        view.findViewById(R.id.tv_next).performClick();
        android.widget.TextView name = view.findViewById(R.id.tv_bind_user_name);
        assertTrue(AppTestSupport.idleUntil(() -> server.state().user(10001).nickName.equals(name.getText().toString())));
        view.findViewById(R.id.tv_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> Long.valueOf(10001).equals(server.state().user(10004).inviterId)));
        assertTrue(AppTestSupport.idleUntil(() -> reloads[0] == 1));
        ModalDialogFragment closed = new ModalDialogFragment(host, () -> reloads[0]++);
        closed.showBindRelationDialog();
        AppTestSupport.idleUntil(() -> closed.getView() != null);
        closed.requireView().findViewById(R.id.iv_close).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> closed.getDialog() == null || !closed.getDialog().isShowing()));
    }

    @Test
    public void gamePageCarriesTheTokenAndRefusesBadCertificates() throws Exception {
        ModalDialogFragment dialog = new ModalDialogFragment(host, "https://live-api.example/h5/game/wheel", 10001L);
        dialog.show(host.getSupportFragmentManager(), "ModalDialogFragment");
        AppTestSupport.idleUntil(() -> dialog.getView() != null);
        com.tencent.smtt.sdk.WebView web = dialog.requireView().findViewById(R.id.webView);
        assertTrue(web.getUrl().startsWith("https://live-api.example/h5/game/wheel?params="));
        assertTrue(web.getUrl().contains(prefs.SpUtils.get(RuntimeEnvironment.getApplication(), "loginToken", "").toString()));
        boolean[] cancelled = {false};
        web.getWebViewClient().onReceivedSslError(web, new com.tencent.smtt.export.external.interfaces.SslErrorHandler() {
            @Override
            public void proceed() {
            }

            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
        assertEquals(WebErrorViewClient.class, web.getWebViewClient().getClass());
    }
}
