package com.cynoria.moments.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.moments.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** "My moments" as the profile opens it (implicit MY_MOMENT_ACTION). */
@RunWith(RobolectricTestRunner.class)
public class MyMomentActivityTest extends SignedInScreenTest {
    @Test
    public void myMomentsListsOwnMomentsAndPlusOpensPost() throws Exception {
        Intent intent = new Intent("com.cynoria.moments.action.MY_MOMENT_ACTION")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MyMomentActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        MyMomentActivity activity = Robolectric.buildActivity(MyMomentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.momentsRecyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        activity.findViewById(com.cynoria.common.R.id.ivRightBtn).performClick();
        assertEquals(MomentPostActivity.class.getName(), AppTestSupport.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void refreshAfterLastMomentIsDeletedEmptiesList() throws Exception {
        MyMomentActivity activity = Robolectric.buildActivity(MyMomentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.momentsRecyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        // Deleted elsewhere (another device), then the user pulls the list to refresh.
        AppTestSupport.call(server, "POST", "/api/moments/app/v1/delete", token, "{\"momentId\":" + momentOf(10001).id + "}");
        AppTestSupport.pullToRefresh(activity.refreshLayout);
        assertTrue(AppTestSupport.idleUntil(() -> !activity.initDone));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aPageThatFailedComesOnTheNextSwipe() throws Exception {
        for (int i = 0; i < 11; i++) {   // twelve moments, ten a page
            AppTestSupport.call(server, "POST", "/api/moments/app/v1/publish", token, "{\"content\":\"m" + i + "\"}");
        }
        MyMomentActivity activity = Robolectric.buildActivity(MyMomentActivity.class).setup().get();
        AppTestSupport.failedPageComesOnTheNextSwipe(server, activity.findViewById(R.id.momentsRecyclerView), 10, 12);
    }
}
