/*
 * Backs a settings ListView with one pre-built row per label, each holding a text view and a check
 * image. getView always returns the stored row and never the recycled one. Because of this, check
 * marks set through check or allCheckHide stay on their rows as the list scrolls.
 */
package com.welnorel.oclu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welnorel.oclu.R;
import com.welnorel.oclu.view.CourFontsTextView;

import java.util.ArrayList;
import java.util.List;

public class SettingItemListAdapter extends BaseAdapter {

    List<View> mList = new ArrayList<>();
    Context mContext;
    /**
     * Fixed at construction, so later changes to the caller's list do not change the row count.
     */
    int size = 0;

    public SettingItemListAdapter(Context context, List<String> list) {
        size = list.size();
        mContext = context;
        for(int i =0; i<size; i++){
            View view = View.inflate(context, R.layout.setting_listview_item, null);
            CourFontsTextView cour = (CourFontsTextView) view.findViewById(R.id.setting_listItem_cftv);
            cour.setText(list.get(i));
            mList.add(view);
        }
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Ignores the convertView and returns the row built for position i, so each row is always
        // the same instance.
        return mList.get(i);
    }

    public void allCheckHide(){
        for(View view : mList){
            ImageView imageView = (ImageView) view.findViewById(R.id.setting_listItem_img);
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides every check first, so at most one row shows it. position must be 0 to size minus 1, or
     * get throws.
     */
    public void check(int position){
        allCheckHide();
        ImageView imageView = (ImageView) mList.get(position).findViewById(R.id.setting_listItem_img);
        imageView.setVisibility(View.VISIBLE);
    }
}
