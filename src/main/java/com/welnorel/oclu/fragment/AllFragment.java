/*
 * Fragment that shows a grid of FileModel items with pull-to-refresh and a selection mode. The
 * grid's adapter is built over mList; refreshData refills that list in place and stops the refresh
 * spinner, while a pull clears it and asks refreshListener to reload. A long press or the Select
 * button toggles selection mode (isLongPress, with isShowBottomUI kept equal) and shows the share,
 * download and delete buttons; in that mode taps toggle an item's selected flag instead of opening
 * a preview. Delete copies the selected items into tempList, asks for confirmation, deletes their
 * files and requests a reload; hiding the page leaves selection mode and clears every selection.
 */
package com.welnorel.oclu.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import com.welnorel.oclu.util.ConstantUtils;
import com.welnorel.oclu.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

public class AllFragment extends BaseFregment {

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

    /**
     * Whether the bottom action buttons are shown; every path that changes it sets it equal to
     * isLongPress.
     */
    private boolean isShowBottomUI;
    /**
     * Backing list of the grid; refreshData and onRefresh clear and refill it in place rather than
     * reassigning it.
     */
    private List<FileModel> mList;
    private FileModelAdapter adapter;
    private boolean isLongPress;
    private OnRefreshListener refreshListener;
    private AlertDialog deleteDialog;
    /**
     * Items chosen for deletion, gathered by delete() and consumed by deleteFile() when the dialog
     * is confirmed.
     */
    private List<FileModel> tempList;

    @Override
    protected int setView() {
        return R.layout.fragment_all;
    }

    @Override
    protected void init() {
        // refreshData may already have created and filled the list before the view exists, so it
        // is only created when missing.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        tempList = new ArrayList<>();
        initGridView();
        initRefreshLayout();
        initBottomLayout();
        initDeleteDialog();
    }

    private void initDeleteDialog() {
        // Built once and reused; the confirm button deletes whatever tempList held when delete()
        // opened it, and the null cancel listener just dismisses the dialog.
        deleteDialog = new AlertDialog.Builder(getActivity())
                .setMessage("文件删除后无法恢复，确定删除吗？")
                .setTitle("删除文件")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteFile();
                    }
                }).setNegativeButton("取消", null)
                .create();
    }

    private void initBottomLayout() {
        refreshUI(isShowBottomUI);
    }

    /**
     * The parameter shadows the field; the three buttons and the Select/Cancel label always switch
     * together.
     */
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
                // The grid is emptied at once while the listener reloads; the spinner is stopped
                // only when refreshData is called later.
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
                // Each change of isLongPress in this class is paired with one
                // adapter.setLongPress() call, here and in setUserVisibleHint and selectOrCancel.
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
                // The grid position is used directly as an index into mList.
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
        // TYPE_PHOTO entries are the ones collected by getPhotoList, and the photo preview receives
        // only those. Any other type opens the video preview.
        if (type == FileModel.TYPE_PHOTO) {
            intent = new Intent(getActivity(), PhotoPreviewActivity.class);
            intent.putExtra("photoList", getPhotoList());
        } else {
            intent = new Intent(getActivity(), VideoPreviewActivity.class);
        }
        // Both preview activities receive the tapped item, so FileModel must be Parcelable or
        // Serializable to go into the intent.
        intent.putExtra("fileModel", model);
        startActivity(intent);
    }

    private ArrayList<FileModel> getPhotoList() {
        // The local list shadows the field and keeps mList's order, e.g. photo A, video B, photo C
        // gives A, C.
        ArrayList<FileModel> tempList = new ArrayList<>();
        for (FileModel model : mList) {
            if (model.getType() == FileModel.TYPE_PHOTO) {
                tempList.add(model);
            }
        }
        return tempList;
    }

    public void refreshData(List<FileModel> allFileList) {
        // Can run before init, while adapter and refreshLayout are still null; the list is then
        // only filled, and init shows it later.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(allFileList);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (refreshLayout != null) {
            // Posting defers setRefreshing(false) to the view's message queue instead of calling
            // it inline.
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

    /**
     * With nothing selected a toast is shown and the dialog is not opened.
     */
    private void delete() {
        tempList.clear();
        for (FileModel model : mList) {
            if (model.isSelected()) {
                tempList.add(model);
            }
        }
        if (tempList.size() == 0) {
            showToast("请选择要删除的文件");
        } else {
            deleteDialog.show();
        }
    }

    private void deleteFile() {
        // Counts results from FileUtils.deleteFile on each local path: with 3 items and 2 deleted,
        // the toast reports 2 succeeded and 1 failed.
        int successCount = 0;
        for (FileModel model : tempList) {
            boolean isDeleteSuccess = FileUtils.deleteFile(model.getPath());
            if (isDeleteSuccess) {
                successCount++;
            }
        }
        showToast("成功删除 " + successCount + " 个文件，失败 " + (tempList.size() - successCount) + " 个文件");
        tempList.clear();
        // Called without a null check, so refreshListener must be set before a delete is
        // confirmed.
        refreshListener.refresh();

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
        // Shares the selected items as content Uris; with none selected, a toast is shown instead.
        ArrayList<Uri> uris = new ArrayList<>();
        for (FileModel model : mList) {
            if (model.isSelected()) {
                // getUriForFile needs the file to lie under a path configured for the
                // ConstantUtils.FILE_PROVIDER authority, otherwise it throws
                // IllegalArgumentException.
                uris.add(FileProvider.getUriForFile(getActivity(), ConstantUtils.FILE_PROVIDER, new File(model.getPath())));
            }
        }
        if (uris.size() == 0) {
            showToast("请选择要分享的文件");
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The read grant lets the app picked from the chooser open the content Uris.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }
}
