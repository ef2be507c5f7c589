package com.cynoria.live.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Parcel;

import app.live.api.LiveApi;

import com.cynoria.common.network.ApiManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** The home page's rooms handed to the audience pager as a Parcelable list keep what the pager reads. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomParcelTest extends ServerTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn(server, "13800000004");
    }

    @Test
    public void roomListSurvivesTheIntent() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("current", 1);
        params.put("size", 10);
        params.put("tabCode", "RECOMMEND");
        List<LiveRoom> rooms = ApiManager.getApiService(RuntimeEnvironment.getApplication(), LiveApi.class)
                .getHomePage(params).execute().body().getResult().getData();
        assertFalse(rooms.isEmpty());
        // As LiveFragment hands them on: putParcelableArrayListExtra("liveListAll", items).
        Intent intent = new Intent().putParcelableArrayListExtra("liveListAll", new ArrayList<>(rooms));
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        received.setExtrasClassLoader(LiveRoom.class.getClassLoader());
        ArrayList<LiveRoom> back = received.getParcelableArrayListExtra("liveListAll");
        parcel.recycle();
        assertEquals(rooms.size(), back.size());
        for (int i = 0; i < rooms.size(); i++) {
            assertEquals(rooms.get(i).getId(), back.get(i).getId());
            assertEquals(rooms.get(i).getRoomNo(), back.get(i).getRoomNo());
            assertEquals(rooms.get(i).getNickName(), back.get(i).getNickName());
            assertEquals(rooms.get(i).getTitle(), back.get(i).getTitle());
            assertEquals(rooms.get(i).getWatchNumber(), back.get(i).getWatchNumber());
            assertEquals(rooms.get(i).getIsHot(), back.get(i).getIsHot());
            assertEquals(rooms.get(i).getChannelName(), back.get(i).getChannelName());
        }
    }
}
