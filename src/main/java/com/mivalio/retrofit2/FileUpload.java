/*
 * Sends a file, together with the access token, as a multipart form and passes the URL it gets
 * back to the listener. The image flag picks which endpoint receives it. ResponseResolver shows
 * the progress dialog and any error. On failure the listener is never called.
 */
package com.mivalio.retrofit2;

import android.app.Activity;

import com.mivalio.appdata.Dependencies;
import com.mivalio.models.BaseModel;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uploads a custom field's image (upload_reference_images) or document (upload_docs) as a
 * multipart form and hands on the URL the server keeps it under.
 */
public class FileUpload {

    public interface Listener {
        void onUploaded(String url);
    }

    public static void upload(Activity activity, String part, File file, boolean image, Listener listener) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("access_token", RequestBody.create(MediaType.parse("text/plain"), Dependencies.getAccessToken(activity)));
        // Retrofit writes the key inside name="…", so this key closes that quote and adds a
        // filename to the part's header.
        map.put(part + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        ApiInterface api = RestClient.getApiInterface(activity);
        (image ? api.getImageUrl(map) : api.getDocumentUrl(map)).enqueue(new ResponseResolver<BaseModel>(activity, true, true) {
            @Override
            protected void success(BaseModel baseModel) {
                // Expects data to be an object holding a url string; any other shape throws here.
                listener.onUploaded(baseModel.getData().getAsJsonObject().get("url").getAsString());
            }

            @Override
            protected void failure(APIError error) {
            }
        });
    }
}
