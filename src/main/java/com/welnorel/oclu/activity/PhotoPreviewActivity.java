/*
 * Full-screen preview of one photo, with a horizontal strip of photos below it. init reads the
 * starting photo and the list from the launching intent, builds the strip over that list, and then
 * loads the starting photo into the zoomable PhotoView with Glide. After that the large view
 * changes when a strip item is tapped, or when scrolling brings a different item to the strip's
 * left edge.
 */
package com.welnorel.oclu.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.welnorel.oclu.R;
import com.welnorel.oclu.adapter.PhotoPreviewAdapter;
import com.welnorel.oclu.base.BaseActivity;
import com.welnorel.oclu.model.FileModel;
import com.welnorel.oclu.view.CourFontsTextView;

import java.util.List;

public class PhotoPreviewActivity extends BaseActivity {
    @BindView(R.id.edit_bt)
    CourFontsTextView editBt;
    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv)
    CourFontsTextView titleTv;
    @BindView(R.id.back_bt)
    ImageView backBt;

    /**
     * The photo shown first, read from the "fileModel" extra.
     */
    private FileModel fileModel;
    /**
     * Backs both the adapter and the scroll listener, which index into it by adapter position.
     */
    private List<FileModel> mList;
    /**
     * Makes the scroll listener ignore its first onScrolled call, so the starting photo is not
     * replaced before the user scrolls.
     */
    private boolean isFirst = true;
    private PhotoPreviewAdapter adapter;
    /**
     * The strip child last used to pick the photo; it is compared by reference, so a scroll that
     * keeps the same leftmost child reloads nothing.
     */
    private View currentView;

    @Override
    protected int setLayout() {
        return R.layout.activity_photo_preview;
    }

    /**
     * initIntent must run first, since the adapter needs mList and initPhotoView needs fileModel.
     */
    @Override
    protected void init() {
        initIntent();
        initRecyclerView();
        initPhotoView();

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PhotoPreviewAdapter(this, mList);
        // A tap loads that item's path directly and does not update currentView.
        adapter.setOnItemClickListener(new PhotoPreviewAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(FileModel fileModel, int position) {
                Glide.with(PhotoPreviewActivity.this).load(fileModel.getPath()).placeholder(R.mipmap.ic_launcher).into(photoView);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFirst) {
                    isFirst = false;
                } else {
                    // Takes the leftmost laid-out child; if items 0 to 9 are scrolled so item 4 is
                    // partly visible at the left edge, position is 4 and mList.get(4) is loaded.
                    View newView = recyclerView.getChildAt(0);
                    int position = recyclerView.getChildPosition(newView);
                    if (currentView != newView) {
                        currentView = newView;
                        Glide.with(recyclerView.getContext()).load(mList.get(position).getPath()).placeholder(R.mipmap.ic_launcher).into(photoView);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops with the last item as the leftmost child, the strip
                // smoothly scrolls to that position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 转动完成
                    View newView = recyclerView.getChildAt(0);
                    int position = recyclerView.getChildPosition(newView);
                    if (position == mList.size() - 1) {
                        recyclerView.smoothScrollToPosition(position);
                    }
                }
            }
        });
    }

    /**
     * Shows the starting photo with the launcher icon as placeholder until loading finishes;
     * enable switches on PhotoView's gesture zoom.
     */
    private void initPhotoView() {
        Glide.with(this).load(fileModel.getPath()).placeholder(R.mipmap.ic_launcher).into(photoView);
        photoView.enable();
    }

    /**
     * The caller must set both extras under these keys; the list cast is unchecked, so its
     * elements must be FileModel, or reads in the adapter and listener fail.
     */
    private void initIntent() {
        Intent intent = getIntent();
        fileModel = (FileModel) intent.getSerializableExtra("fileModel");
        mList = (List<FileModel>) intent.getSerializableExtra("photoList");
    }

    /**
     * Back closes the preview.
     */
    @OnClick({R.id.back_bt, R.id.edit_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.edit_bt:
                break;
        }
    }
}
