/*
 * Declares the chat server's one endpoint: a form-encoded POST whose fields come from the given
 * map and whose answer is one page of shared files.
 */
package com.sydedex.retrofit;

import com.sydedex.model.attachmentData.AttachmentResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The chat server's endpoints.
 */
public interface ApiInterface {

    @FormUrlEncoded
    @POST("/api/conversation/get_attachment_list")
    Call<AttachmentResponse> getAttachmentList(@FieldMap Map<String, String> map);
}
