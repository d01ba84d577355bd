/*
 * Fragment that shows a grid of FileModel items with pull-to-refresh and a selection mode, using
 * the same fragment_all layout and ids as AllFragment. mList backs the grid adapter; refreshData
 * refills it in place and stops the spinner, and a pull clears it and asks refreshListener to
 * reload. A long press or the Select button toggles selection mode (isLongPress, with
 * isShowBottomUI kept equal) and shows the bottom buttons; in that mode taps toggle selection,
 * otherwise they open a preview that receives the whole list. Hiding the page leaves selection
 * mode and clears all selections.
 */
package com.welnorel.oclu.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnorel.oclu.R;
import com.welnorel.oclu.activity.PhotoPreviewActivity;
import com.welnorel.oclu.activity.VideoPreviewActivity;
import com.welnorel.oclu.adapter.FileModelAdapter;
import com.welnorel.oclu.base.BaseFregment;
import com.welnorel.oclu.interfaces.OnRefreshListener;
import com.welnorel.oclu.model.FileModel;

import java.util.ArrayList;
import java.util.List;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

public class PhotosFragment extends BaseFregment {

    @BindView(R.id.delete_bt)
    ImageView deleteBt;
    @BindView(R.id.download_bt)
    ImageView downloadBt;
    @BindView(R.id.share_bt)
    ImageView shareBt;
    @BindView(R.id.selectOrCancel_bt)
    TextView selectOrCancelBt;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.gridView)
    StickyGridHeadersGridView gridView;

    private boolean isShowBottomUI;
    /**
     * Backing list of the grid; refreshData and onRefresh change it in place rather than
     * reassigning it.
     */
    private List<FileModel> mList;
    private FileModelAdapter adapter;
    private boolean isLongPress;
    private OnRefreshListener refreshListener;


    @Override
    protected int setView() {
        // Shares AllFragment's layout, so the bound ids above must exist in fragment_all.
        return R.layout.fragment_all;
    }

    @Override
    protected void init() {
        // refreshData may have created and filled the list before the view exists, so it is only
        // created here when missing.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        initGridView();
        initRefreshLayout();
        initBottomLayout();

    }

    private void initBottomLayout() {
        refreshUI(isShowBottomUI);
    }

    private void refreshUI(boolean isShowBottomUI) {
        shareBt.setVisibility(isShowBottomUI ? View.VISIBLE : View.GONE);
        selectOrCancelBt.setText(isShowBottomUI ? "Cancel" : "Select");
        downloadBt.setVisibility(isShowBottomUI ? View.VISIBLE : View.GONE);
        deleteBt.setVisibility(isShowBottomUI ? View.VISIBLE : View.GONE);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the grid at once; the spinner is stopped only when refreshData is called
                // with the new data.
                mList.clear();
                adapter.notifyDataSetChanged();
                if (refreshListener != null) {
                    refreshListener.refresh();
                }
            }
        });
    }

    private void initGridView() {
        adapter = new FileModelAdapter(mList, getActivity());
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Each flip of isLongPress here is paired with one adapter.setLongPress() call, as
                // in setUserVisibleHint and selectOrCancel.
                isLongPress = !isLongPress;
                adapter.setLongPress();
                isShowBottomUI = isLongPress;
                refreshUI(isShowBottomUI);
                return true;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes mList directly.
                FileModel model = mList.get(position);
                if (isLongPress) {
                    model.setSelected(!model.isSelected());
                    adapter.notifyDataSetChanged();
                } else {
                    goToPreview(model, view);
                }
            }
        });

    }

    private void goToPreview(FileModel model, View view) {
        Intent intent;
        int type = model.getType();
        if (type == FileModel.TYPE_PHOTO) {
            intent = new Intent(getActivity(), PhotoPreviewActivity.class);
        } else {
            intent = new Intent(getActivity(), VideoPreviewActivity.class);
        }
        intent.putExtra("fileModel", model);
        // mList is only ever assigned a new ArrayList in this class, so the raw cast succeeds; the
        // full list, videos included, is sent for both preview types.
        intent.putExtra("photoList", (ArrayList) mList);
        startActivity(intent);
    }

    public void refreshData(List<FileModel> allFileList) {
        // May run before init, while adapter and refreshLayout are still null; then the list is
        // just filled and init shows it.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(allFileList);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (refreshLayout != null) {
            // Posting defers setRefreshing(false) to the view's message queue.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            });
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // isLongPress only becomes true after init has built the adapter, so adapter is not
            // null here.
            if (isLongPress) {
                adapter.setLongPress();
                isLongPress = false;
                for (FileModel model : mList) {
                    model.setSelected(false);
                }
                isShowBottomUI = isLongPress;
                refreshUI(isShowBottomUI);
            }
        }
    }

    @OnClick({R.id.share_bt, R.id.selectOrCancel_bt, R.id.delete_bt, R.id.download_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_bt:
                share();
                break;
            case R.id.selectOrCancel_bt:
                selectOrCancel();
                break;
            case R.id.delete_bt:
                delete();
                break;
            case R.id.download_bt:
                download();
                break;
        }
    }

    private void download() {
    }

    private void delete() {
    }

    private void selectOrCancel() {
        // Toggles the mode and keeps isLongPress equal to isShowBottomUI.
        isShowBottomUI = !isShowBottomUI;
        isLongPress = isShowBottomUI;
        refreshUI(isShowBottomUI);
        // Cancel clears the selection, as leaving the page does.
        if (!isLongPress) {
            for (FileModel model : mList) {
                model.setSelected(false);
            }
        }
        adapter.setLongPress();
    }


    private void share() {

    }
}
