package com.welnorel.oclu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.welnorel.oclu.R;
import com.welnorel.oclu.model.FileModel;
import com.welnorel.oclu.util.StringUtils;

import java.util.List;

/**
 * Grid of media thumbnails with a header per hour (FileModel's timeTxt). It works on the very list
 * it is given, so the owner changes that list and calls notifyDataSetChanged. In select mode each
 * cell also shows whether its item is selected.
 */
public class FileModelAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

    private List<FileModel> mList;
    private Context mContext;
    private boolean isLongPress;

    public FileModelAdapter(List<FileModel> list, Context context) {
        mList = list;
        mContext = context;
    }

    /**
     * Flips select mode on or off and redraws the cells.
     */
    public void setLongPress() {
        isLongPress = !isLongPress;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_file_model, parent, false);
        }
        FileModel model = mList.get(position);
        ImageView thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail_img);
        ImageView selectMark = (ImageView) convertView.findViewById(R.id.select_img);
        Glide.with(mContext).load(model.getPath()).placeholder(R.mipmap.media_placeholder).into(thumbnail);
        selectMark.setVisibility(isLongPress ? View.VISIBLE : View.GONE);
        selectMark.setSelected(model.isSelected());
        return convertView;
    }

    /**
     * Items of the same hour share a header; the id is the start of that hour in milliseconds.
     */
    @Override
    public long getHeaderId(int position) {
        return StringUtils.stringToTime(mList.get(position).getTimeTxt());
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_file_model_header, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.header_tv)).setText(mList.get(position).getTimeTxt());
        return convertView;
    }
}
