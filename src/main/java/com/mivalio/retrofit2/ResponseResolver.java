/*
 * Acts as the Retrofit callback of a request and sorts each outcome into success or failure for
 * the subclass. A BaseModel body whose status is not 200 fails with that status and message. Any
 * other non-null body succeeds. A missing body fails with the status and message parsed from the
 * error body, or with the HTTP code when that parse gives nothing. A network failure fails with
 * status 0. Every path first dismisses the progress dialog.
 */
package com.mivalio.retrofit2;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.mivalio.R;
import com.mivalio.dialog.AlertDialog;
import com.mivalio.dialog.ProgressDialog;
import com.mivalio.models.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a server reply into success (status 200) or failure, with a progress dialog while the
 * request runs and, when asked, the error shown in a dialog.
 */
public abstract class ResponseResolver<T> implements Callback<T> {

    private static final int STATUS_OK = 200;

    private final Context context;
    private final boolean showError;

    public ResponseResolver(Context context, boolean showLoading, boolean showError) {
        this.context = context;
        this.showError = showError;
        // Only an Activity can host the dialog, so with any other context no loading shows.
        if (showLoading && context instanceof Activity) {
            ProgressDialog.show((Activity) context);
        }
    }

    protected abstract void success(T t);

    protected abstract void failure(APIError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        ProgressDialog.dismiss();
        T body = response.body();
        // A reply can arrive as HTTP 200 yet carry its own error status. A body that is not a
        // BaseModel skips this check and succeeds whenever it is present.
        if (body instanceof BaseModel && ((BaseModel) body).getStatus() != STATUS_OK) {
            BaseModel model = (BaseModel) body;
            fail(new APIError(model.getStatus(), model.getMessage(), String.valueOf(model.getData())));
        } else if (body != null) {
            success(body);
        } else {
            BaseModel model = null;
            try {
                model = new Gson().fromJson(response.errorBody().charStream(), BaseModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Uses the HTTP reason phrase when the error body has no message.
            String message = model != null && model.getMessage() != null ? model.getMessage() : response.message();
            fail(new APIError(model != null ? model.getStatus() : response.code(), message, null));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        ProgressDialog.dismiss();
        fail(new APIError(0, context.getString(R.string.unexpected_error_occurred), null));
    }

    private void fail(APIError error) {
        // A finishing activity gets no dialog; failure still runs after the dialog is shown.
        if (showError && context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder((Activity) context).message(error.getMessage()).build().show();
        }
        failure(error);
    }
}
