/*
 * Shows one row per string of the given list, inflating list_camera rows and reusing recycled ones
 * through a view holder. The adapter is itself the click listener of every row: a tap clears the
 * selected state of every row it has inflated, marks the tapped row selected and starts
 * MainActivity. viewList is the shared record of inflated rows that makes that reset possible.
 */
package com.welnorel.oclu.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welnorel.oclu.R;
import com.welnorel.oclu.activity.MainActivity;
import com.welnorel.oclu.view.CourFontsTextView;

import java.util.ArrayList;
import java.util.List;

public class CameraListAdapter extends BaseAdapter implements View.OnClickListener {

    List<String> stringList;
    Context mContext;
    /**
     * Every row view this adapter inflates, added once when created; recycled rows are not added
     * again.
     */
    List<View> viewList = new ArrayList<>();

    public CameraListAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.stringList = list;

    }


    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH vh;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_camera, null);
            vh = new VH(convertView);
            // The holder is kept as the view's tag so a recycled row skips findViewById and is
            // cast back in the else branch.
            convertView.setTag(vh);
            viewList.add(convertView);
        } else {
            vh = (VH) convertView.getTag();
        }

        vh.tv.setText(stringList.get(position));

        convertView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, MainActivity.class);
        // All tracked rows are cleared first, so after the tap only the tapped row stays selected.
        setSelected(false);
        v.setSelected(true);
        mContext.startActivity(intent);
    }

    public void setSelected(boolean selected) {
        int len = viewList.size();
        for (int i = 0; i < len; i++) {
            viewList.get(i).setSelected(selected);
        }
    }

    /**
     * Holds the two child views looked up once per inflated row.
     */
    class VH {
        public VH(View view) {
            img = (ImageView) view.findViewById(R.id.list_camera_img);
            tv = (CourFontsTextView) view.findViewById(R.id.list_camera_tv);
        }

        ImageView img;
        CourFontsTextView tv;
    }
}
