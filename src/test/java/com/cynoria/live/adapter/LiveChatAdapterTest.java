package com.cynoria.live.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.live.R;
import com.cynoria.live.entity.LiveChatBean;
import com.cynoria.live.utils.CenteredImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTestSupport;

/** The room chat list: system notices, and chat rows with badges and the barrage label; a row opens its sender. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatAdapterTest {

    @Test
    public void rowsShowBadgesAndOpenTheSender() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        LiveChatAdapter adapter = new LiveChatAdapter(host);
        list.setAdapter(adapter);
        Object[] opened = new Object[1];
        adapter.setOnItemClickListener((bean, position) -> opened[0] = bean);

        LiveChatBean notice = new LiveChatBean();
        notice.setType(2);
        notice.setContent("Be kind\\nin the chat.");
        LiveChatBean barrage = new LiveChatBean();
        barrage.setType(1);
        barrage.setUserId(10004L);
        barrage.setNickName("viewer");
        barrage.setContent("big words");
        barrage.setRoomManager(true);
        barrage.setNobleIcon("https://cdn.live-api.example/noble/1.png");
        adapter.insertItem(notice);
        adapter.insertItem(barrage);

        TextView system = (TextView) AppTestSupport.row(list, 0);
        assertEquals("Be kind\nin the chat.", system.getText().toString());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        CharSequence text = ((TextView) row.findViewById(R.id.tv_chat_content)).getText();
        assertTrue(text.toString().endsWith(" viewer：发送弹幕 big words"));
        assertEquals(2, ((Spanned) text).getSpans(0, text.length(), CenteredImageSpan.class).length);
        row.performClick();
        assertEquals(barrage, opened[0]);
    }
}
