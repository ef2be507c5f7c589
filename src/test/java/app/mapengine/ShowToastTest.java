package app.mapengine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import android.widget.Toast;

import com.cynoria.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app-wide toast shows its text in the custom layout; a newer toast replaces the shown one. */
@RunWith(RobolectricTestRunner.class)
public class ShowToastTest {

    @Test
    public void toastShowsMessageInCustomLayout() {
        MapEngineUtils.showToast(RuntimeEnvironment.getApplication(), "文件访问权限被拒绝");
        MapEngineUtils.showToast(RuntimeEnvironment.getApplication(), "定位失败");
        Toast shown = ShadowToast.getLatestToast();
        assertEquals("定位失败", ((TextView) shown.getView().findViewById(R.id.toast_text)).getText().toString());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
