package com.cynoria.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.cynoria.common.network.RetrofitClient;
import com.cynoria.main.R;
import testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Searching users by keyword and following one from the result list. */
@RunWith(RobolectricTestRunner.class)
public class SearchUserTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void searchShowsUserAndFollows() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        input.setText("kai");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rv_search_user);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        View row = row(list);
        assertEquals("Kai", ((TextView) row.findViewById(R.id.tv_nick_name)).getText().toString());
        row.findViewById(R.id.tv_do_follow).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().following.getOrDefault(10001L, java.util.Set.of()).contains(10002L)));
        assertTrue(AppTestSupport.idleUntil(() -> "取消关注".equals(((TextView) row(list).findViewById(R.id.tv_do_follow)).getText().toString())));
    }

}
