package com.mivalio;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mivalio.activity.NLevelWorkFlowActivity;
import com.mivalio.models.userdata.UserData;
import com.mivalio.utility.Prefs;
import com.mivalio.utility.Utils;
import com.sydedex.activity.MediaListActivity;
import com.sydedex.activity.PlayVideoActivity;
import com.sydedex.model.attachmentData.AttachmentDataList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.BackendServer;

/**
 * The README's start command: the backend stand-in on 127.0.0.1, the launcher opened against it
 * under Robolectric (the host), and what the screen shows printed.
 * mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = Backend.start(Backend.ACCESS_TOKEN);
        System.out.println("Backend stand-in at " + server.getUrl());
        // setup() runs create, start and resume, so the launcher's first request is already on its
        // way when this returns.
        NLevelWorkFlowActivity activity = Robolectric.buildActivity(NLevelWorkFlowActivity.class).setup().get();
        // Answers are posted to the main looper, which only waitFor drives here; without it the
        // list never fills.
        Backend.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.rvNLevelWorkFlowList);
            return list != null && list.getChildCount() > 0;
        });
        System.out.println("The screen shows:");
        // Prints the visible texts of the whole window, depth first in child order.
        print(activity.getWindow().getDecorView());
        // Stopped only after the printing, since the screen may still be talking to it until then.
        server.stop();
    }

    /**
     * The README's example of the chat screens that no code here opens: the signed-in customer
     * handed to the chat stand-in as the checkout does, the shared media of the stand-in's channel
     * 12, and PlayVideoActivity for a video link, each printed.
     * mvn -B -q test -Dtest=AppStart#sharedMedia -Dsurefire.failIfNoSpecifiedTests=false
     */
    @Test
    public void sharedMedia() throws Exception {
        BackendServer server = Backend.start(Backend.ACCESS_TOKEN);
        NLevelWorkFlowActivity launcher = Robolectric.buildActivity(NLevelWorkFlowActivity.class).setup().get();
        // The launcher stores the signed-in customer under "user_data" once its request answers;
        // the chat screens are opened only after that.
        Backend.waitFor(() -> Prefs.with(launcher).getString("user_data", "").length() > 0);
        Utils.initializeHippo(launcher, new Gson().fromJson(Prefs.with(launcher).getString("user_data", ""), UserData.class));

        // The shared media screen takes its channel from the "channelID" extra.
        Intent media = new Intent(launcher, MediaListActivity.class).putExtra("channelID", "12");
        MediaListActivity mediaList = Robolectric.buildActivity(MediaListActivity.class, media).setup().get();
        Backend.waitFor(() -> !mediaList.getDataList().isEmpty());
        System.out.println("The shared media screen shows:");
        print(mediaList.getWindow().getDecorView());
        for (AttachmentDataList file : mediaList.getDataList()) {
            System.out.println("  " + file.getDocument_type() + " " + file.getFileName() + " " + file.getUrl());
        }

        Intent video = new Intent(launcher, PlayVideoActivity.class).putExtra("url", server.getUrl() + "files/clip_3.mp4");
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, video).setup().get();
        WebView webView = player.findViewById(com.sydedex.R.id.mWebView);
        // Under Robolectric the web view loads nothing; its shadow only records the last address
        // it was asked to load.
        System.out.println("The video player's web view loads " + Shadows.shadowOf(webView).getLastLoadedUrl());
        server.stop();
    }

    private static void print(View view) {
        // A hidden or gone view hides everything under it, so its subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so only what a user would read is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
