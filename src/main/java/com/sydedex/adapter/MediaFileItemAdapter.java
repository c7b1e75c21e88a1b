/*
 * Fills RecyclerView cells with attachments, choosing how to draw each one from the item's
 * document type. Videos get their thumbnail plus a visible video overlay. Non-image documents get
 * a fixed document icon. Everything else is an image loaded through Glide, drawn as an animated
 * GIF when the thumbnail URL looks like one. The adapter reads the caller's list directly for both
 * the count and each bind, and passes a tap to the supplied ItemListener along with the tapped
 * item and view.
 */
package com.sydedex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sydedex.R;
import com.sydedex.model.attachmentData.AttachmentDataList;
import com.sydedex.utils.filepicker.Util;

import java.util.ArrayList;

public class MediaFileItemAdapter extends RecyclerView.Adapter {
    Context mContext;
    private final ItemListener mListener;
    ArrayList<AttachmentDataList> dataList = new ArrayList<>();

    public MediaFileItemAdapter(Context mContext, ArrayList<AttachmentDataList> list, ItemListener mListener) {
        this.mContext = mContext;
        // The caller's list is kept by reference and replaces the empty default, so items the
        // caller adds or removes show up here once the RecyclerView is notified.
        this.dataList = list;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.media_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Shared by the video and plain-image paths: the image is cropped to fill the cell, and
        // the same placeholder shows while loading and on failure.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.hippo_placeholder)
                .error(R.drawable.hippo_placeholder);

        // Branch order matters: a null or empty type skips both typed branches and lands in the
        // image path. For example, "video/mp4" takes this branch, "application/pdf" the next one,
        // and "image/png" or null the last.
        if (dataList.get(position).getDocument_type() != null && !dataList.get(position).getDocument_type().isEmpty() && dataList.get(position).getDocument_type().contains("video")) {
            // Cells are recycled, so every branch sets the overlay's visibility explicitly; this
            // branch is the only one that shows it.
            viewHolder.videoRL.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(dataList.get(position).getThumbnailUrl()).apply(requestOptions)
                    .into(viewHolder.imageView);
        } else if (dataList.get(position).getDocument_type() != null && !dataList.get(position).getDocument_type().isEmpty() && !dataList.get(position).getDocument_type().contains("image")) {
            // A load still running for the cell's previous item would replace the icon.
            Glide.with(mContext).clear(viewHolder.imageView);
            viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.doc));
            viewHolder.videoRL.setVisibility(View.GONE);
        } else {
            viewHolder.videoRL.setVisibility(View.GONE);
            String extension = Util.getExtension(dataList.get(position).getThumbnailUrl());
            // An item counts as a GIF when the thumbnail's extension is gif in any letter case,
            // such as "GIF", or when the thumbnail URL contains "giphy".
            boolean isGif = (!TextUtils.isEmpty(extension) && extension.equalsIgnoreCase("gif")) ||
                    (!TextUtils.isEmpty(dataList.get(position).getThumbnailUrl()) && dataList.get(position).getThumbnailUrl().contains("giphy"));

            if (isGif) {
                RequestOptions fitCenterRequestOptions = new RequestOptions()
                        .fitCenter();
                // GIFs load the full image URL rather than the thumbnail, fit inside the cell
                // instead of cropping, and fall back to the placeholder on error.
                Glide.with(mContext)
                        .asGif()
                        .apply(fitCenterRequestOptions)
                        .load(dataList.get(position).getImageUrl())
                        .error(R.drawable.hippo_placeholder)
                        .into(viewHolder.imageView);
            } else {
                Glide.with(mContext)
                        .load(dataList.get(position).getThumbnailUrl()).apply(requestOptions)
                        .into(viewHolder.imageView);
            }
        }
        // The position is stored on the view at every bind and read back in the click handler, so
        // a recycled cell reports the item it currently shows.
        viewHolder.llParent.setTag(position);
        viewHolder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // Clicks are dropped silently when no listener was supplied.
                if (mListener != null)
                    mListener.onItemClick(dataList.get(pos), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the three views of media_list_item once per cell, so binds don't search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public RelativeLayout llParent;
        public RelativeLayout videoRL;

        public ViewHolder(final View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            llParent = view.findViewById(R.id.llParent);
            videoRL = view.findViewById(R.id.videoRL);
        }
    }

    /**
     * Receives the tapped attachment together with the clicked cell root.
     */
    public interface ItemListener {
        void onItemClick(AttachmentDataList obj, View view);
    }
}
