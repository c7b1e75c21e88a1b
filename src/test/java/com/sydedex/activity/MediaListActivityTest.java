package com.sydedex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.Backend;
import com.sydedex.R;
import com.sydedex.database.CommonData;
import com.sydedex.model.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MediaListActivityTest {

    private static final String ATTACHMENTS = "/api/conversation/get_attachment_list";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start(Backend.ACCESS_TOKEN);
        CommonData.UserDetails user = new CommonData.UserDetails();
        user.data.en_user_id = "7";
        CommonData.saveUserDetails(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView open(String channelID) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class)
                .putExtra("channelID", channelID);
        return Robolectric.buildActivity(MediaListActivity.class, intent).setup().get().findViewById(R.id.sharedMediaRV);
    }

    @Test
    public void listsTheChannelsFilesPageByPageAndOpensAnImageInItsViewer() throws Exception {
        RecyclerView list = open("12");
        Backend.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("12", server.lastParams(ATTACHMENTS).get("channel_id"));

        list.scrollBy(0, 100000);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 32);
        assertEquals("31", server.lastParams(ATTACHMENTS).get("page_start"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(28).itemView.performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageDisplayActivityNew.class.getName(), viewer.getComponent().getClassName());
        assertEquals("https://files.chat.example/full/photo_29.jpg", ((Image) viewer.getSerializableExtra("image")).getImageUrl());
        Robolectric.buildActivity(ImageDisplayActivityNew.class, viewer).setup();
    }

    @Test
    public void anEmptyChannelSendsNoRequestAndListsNothing() {
        RecyclerView list = open("");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastParams(ATTACHMENTS));
        assertNull(list.getAdapter());
    }
}
