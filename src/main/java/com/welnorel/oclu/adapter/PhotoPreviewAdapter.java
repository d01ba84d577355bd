/*
 * Inflates one thumbnail cell per FileModel in the list it was given and loads each picture from
 * the model's path through Glide, showing a placeholder while it loads. Taps are forwarded to an
 * optional listener. The list reference is kept as passed, so the owner must notify the adapter
 * after changing it.
 */
package com.welnorel.oclu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welnorel.oclu.R;
import com.welnorel.oclu.model.FileModel;

import java.util.List;

/**
 * Strip of photo thumbnails under the preview; a tap reports the item and its position.
 */
public class PhotoPreviewAdapter extends RecyclerView.Adapter<PhotoPreviewAdapter.ViewHolder> {

    private Context mContext;
    private List<FileModel> mList;
    /**
     * May be null or be set at any time; it is read when a tap happens, not when the cell is
     * bound.
     */
    private OnItemClickListener onItemClickListener;

    public PhotoPreviewAdapter(Context context, List<FileModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_preview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FileModel model = mList.get(position);
        Glide.with(mContext).load(model.getPath()).placeholder(R.mipmap.media_placeholder).into(holder.thumbnail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it reflects moves made since binding.
                    // It can be RecyclerView.NO_POSITION if the item was just removed, while model
                    // is still the one that was bound.
                    onItemClickListener.OnItemClick(model, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(FileModel fileModel, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        ViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail_img);
        }
    }
}
