package com.sydedex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mivalio.Backend;
import com.mivalio.models.userdata.UserData;
import com.mivalio.utility.Utils;
import com.sydedex.R;
import com.sydedex.adapter.MediaFileItemAdapter;
import com.sydedex.model.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MediaListActivityTest {

    /**
     * The attachment endpoint's path, used to read back the parameters the screen last sent to it.
     */
    private static final String ATTACHMENTS = "/api/conversation/get_attachment_list";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so lastParams holds only this test's requests and tearDown can
        // stop it.
        server = Backend.start(Backend.ACCESS_TOKEN);
        // The app hands the chat its customer as the checkout does.
        Utils.initializeHippo(null, new Gson().fromJson("{\"data\":{\"vendor_details\":{\"vendor_id\":41}}}", UserData.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView open(String channelID) {
        return openActivity(channelID).findViewById(R.id.sharedMediaRV);
    }

    /**
     * setup takes the activity through creation and resume and makes it visible; the attachment
     * request may still be in flight, so callers wait for the list.
     */
    private Activity openActivity(String channelID) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class)
                .putExtra("channelID", channelID);
        return Robolectric.buildActivity(MediaListActivity.class, intent).setup().get();
    }

    /**
     * The screen the app starts next, once it has started one.
     */
    private static Intent nextStarted() throws InterruptedException {
        // peek leaves the intent queued while waiting, and get then removes it, so the next call
        // sees the next screen started.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listsTheChannelsFilesPageByPageAndOpensAnImageInItsViewer() throws Exception {
        RecyclerView list = open("12");
        Backend.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Thirty items come in the first page; after the scroll the list holds 32, so the second
        // request starts at page_start 31, the first item not yet shown.
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("12", server.lastParams(ATTACHMENTS).get("channel_id"));
        // en_user_id is the vendor id 41 given to the chat in setUp.
        assertEquals("41", server.lastParams(ATTACHMENTS).get("en_user_id"));

        list.scrollBy(0, 100000);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 32);
        assertEquals("31", server.lastParams(ATTACHMENTS).get("page_start"));

        // Advances the main looper's clock by a second so work delayed on it runs before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Position 28 is the 29th item, whose full image the backend serves as
        // files/full/photo_29.jpg.
        list.findViewHolderForAdapterPosition(28).itemView.performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageDisplayActivityNew.class.getName(), viewer.getComponent().getClassName());
        assertEquals(server.getUrl() + "files/full/photo_29.jpg", ((Image) viewer.getSerializableExtra("image")).getImageUrl());
        // Setting up the viewer with the very intent shows it accepts the image extra without
        // failing.
        Robolectric.buildActivity(ImageDisplayActivityNew.class, viewer).setup();
    }

    @Test
    public void aVideoAndADocumentNotOnTheDeviceOpenAfterTheirDownload() throws Exception {
        RecyclerView list = open("12");
        // More than three children are needed so positions 2 and 3, the video and the document,
        // have bound views to click.
        Backend.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 3);

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // nextStarted waits because the player only starts once the video has been downloaded.
        Intent player = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("clip_3.mp4", player.getStringExtra("title"));
        Path video = Path.of(player.getStringExtra("url"));
        // The download is kept as clip_3_m3.mp4 in a Videos folder, and its bytes must equal the
        // backend's file.
        assertEquals("Videos/clip_3_m3.mp4", video.getParent().getFileName() + "/" + video.getFileName());
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/backend/files/clip_3.mp4")), Files.readAllBytes(video));

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent viewer = nextStarted();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The PDF reaches other apps as a content URI of the app's file provider rather than a
        // file path.
        assertEquals("content://com.ode.customer.provider/chat_files/Documents/notes_4_m4.pdf", viewer.getData().toString());
    }

    @Test
    public void anEmptyChannelIdSendsNoRequestAndAChannelWithNoFilesShowsItsText() throws Exception {
        RecyclerView list = open("");
        // Running the posted tasks first means any request the screen queued would have reached
        // the server before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastParams(ATTACHMENTS));
        assertNull(list.getAdapter());

        // Channel 13 has no files; the adapter is still set, and the empty-state text is shown.
        Activity empty = openActivity("13");
        Backend.waitFor(() -> ((RecyclerView) empty.findViewById(R.id.sharedMediaRV)).getAdapter() != null);
        TextView noDataFound = empty.findViewById(R.id.noDataFound);
        assertEquals(View.VISIBLE, noDataFound.getVisibility());
        assertEquals("Nothing has been shared in this chat yet", noDataFound.getText().toString());
    }

    @Test
    public void aPhotoCellRecycledForADocumentWhileItsPhotoLoadsKeepsTheDocumentIcon() throws Exception {
        // No photo is in Glide's caches from another test, so each one loads from the server.
        Glide.tearDown();
        RecyclerView list = open("12");
        // Sleeping then draining the main looper lets Glide's background loads and the attachment
        // request deliver their results.
        while (list.getChildCount() < 2) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        MediaFileItemAdapter.ViewHolder cell = (MediaFileItemAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        // The recycler rebinds the first photo's cell to the first document while the photo loads.
        list.getAdapter().bindViewHolder(cell, 3);
        ImageView photo = ((MediaFileItemAdapter.ViewHolder) list.findViewHolderForAdapterPosition(1)).imageView;
        // Waits until the second cell shows something other than the placeholder, a sign photo
        // loads have returned; the sleep and idle that follow let the first photo's load finish
        // too.
        Backend.waitFor(() -> shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.hippo_placeholder);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // The rebound cell must still show the document icon, so the first photo's late load must
        // not have replaced it.
        assertEquals(R.drawable.doc, shadowOf(cell.imageView.getDrawable()).getCreatedFromResId());
    }
}
