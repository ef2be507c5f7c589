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

import com.cynoria.common.network.RetrofitClient;
import com.cynoria.main.R;
import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Searching users by keyword and following one from the result list. */
@RunWith(RobolectricTestRunner.class)
public class SearchUserTest extends SignedInScreenTest {
    @Test
    public void searchShowsUserAndFollows() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        input.setText("kai");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rv_search_user);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        View row = AppTestSupport.row(list, 0);
        assertEquals("Kai", ((TextView) row.findViewById(R.id.tv_nick_name)).getText().toString());
        row.findViewById(R.id.tv_do_follow).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().following.getOrDefault(10001L, java.util.Set.of()).contains(10002L)));
        assertTrue(AppTestSupport.idleUntil(() -> "取消关注".equals(((TextView) AppTestSupport.row(list, 0).findViewById(R.id.tv_do_follow)).getText().toString())));
    }

    @Test
    public void aResultPageThatFailedComesOnTheNextSwipe() throws Exception {
        for (int i = 10; i < 22; i++) {   // twelve users, user0010 to user0021, ten a page
            AppTestSupport.signIn(server, "139000000" + i);
        }
        AppTestSupport.signIn(server, "13800000001");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        input.setText("user00");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rv_search_user);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10));
        AppTestSupport.offline(server, () -> AppTestSupport.scrollToEnd(list));
        AppTestSupport.scrollToEnd(list);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 12));
    }
}
