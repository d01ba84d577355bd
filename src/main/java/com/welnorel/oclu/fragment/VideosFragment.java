/*
 * Shows FileModel items in a sticky-header grid, opens a photo or video preview on tap, and
 * switches into a selection mode on long-press or via the Select button, which also reveals the
 * share, download and delete buttons. Swipe-to-refresh empties the grid and asks the registered
 * OnRefreshListener to reload; the new items arrive through refreshData, which also stops the
 * spinner. The adapter wraps mList itself, so every update changes that one list in place and then
 * notifies the adapter.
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

public class VideosFragment extends BaseFregment {
    /**
     * Created in init or refreshData, whichever runs first, and never replaced afterwards, since
     * the adapter holds this same object.
     */
    private List<FileModel> mList;
    private FileModelAdapter adapter;
    @BindView(R.id.gridView)
    StickyGridHeadersGridView gridView;
    @BindView(R.id.selectOrCancel_bt)
    TextView selectOrCancelBt;
    @BindView(R.id.share_bt)
    ImageView shareBt;
    @BindView(R.id.download_bt)
    ImageView downloadBt;
    @BindView(R.id.delete_bt)
    ImageView deleteBt;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private boolean isLongPress;
    /**
     * Kept equal to isLongPress by every handler that changes either one.
     */
    private boolean isShowBottomUI;
    private OnRefreshListener refreshListener;
    @Override
    protected int setView() {
        return R.layout.fragment_all;
    }

    @Override
    protected void init() {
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
                // Empties the grid at once; the spinner keeps turning until refreshData supplies
                // the new list.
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
                // Each change of isLongPress comes with exactly one adapter.setLongPress() call:
                // here, in selectOrCancel and in setUserVisibleHint. Returning true consumes the
                // event, so no item click follows the long-press.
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
                // position indexes mList directly, as the adapter was built on that list.
                FileModel model = mList.get(position);
                if (isLongPress) {
                    model.setSelected(!model.isSelected());
                    adapter.notifyDataSetChanged();
                } else {
                    goToPreview(model);
                }
            }
        });
    }

    private void goToPreview(FileModel model) {
        Intent intent;
        int type = model.getType();
        // Any type other than TYPE_PHOTO, including TYPE_VIDEO, opens the video preview; the model
        // travels as a Serializable extra under "fileModel".
        if (type == FileModel.TYPE_PHOTO) {
            intent = new Intent(getActivity(), PhotoPreviewActivity.class);
        } else {
            intent = new Intent(getActivity(), VideoPreviewActivity.class);
        }
        intent.putExtra("fileModel", model);
        startActivity(intent);

    }

    public void refreshData(List<FileModel> allFileList) {
        // Can run before init, when the views and adapter are still null; the list made here is
        // then the one init hands to the adapter.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(allFileList);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (refreshLayout != null) {
            // post runs setRefreshing(false) on the view's UI thread.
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
        // Leaving the page ends selection mode and clears every selection. Because isLongPress
        // starts false, this branch cannot reach the adapter before init has created it.
        if (!isVisibleToUser && isLongPress) {
            adapter.setLongPress();
            isLongPress = false;
            for (FileModel model : mList) {
                model.setSelected(false);
            }
            isShowBottomUI = isLongPress;
            refreshUI(isShowBottomUI);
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
        // Select enters and Cancel leaves selection mode; for example, from Select, isShowBottomUI
        // becomes true, isLongPress follows, and the label turns to Cancel.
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
