/*
 * Lists media files from the library folder in three ViewPager tabs: all, photos and videos. Setup
 * starts in init. If PermissionUtils.checkSDCardPermission returns true, storage permission is
 * requested and the rest of setup waits for onRequestPermissionsResult. Otherwise the tabs,
 * fragments and pager are built at once and a scan begins. getLocalFile scans on a worker thread
 * and turns files into FileModel lists held in three shared fields. Back on the UI thread it
 * either shows the empty layout or pushes the lists to the fragments. The fragments call back
 * through refresh, and the start-new-adventure button runs the same scan.
 */
package com.welnorel.oclu.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnorel.oclu.R;
import com.welnorel.oclu.adapter.AdventuresViewPagerAdapter;
import com.welnorel.oclu.base.BaseActivity;
import com.welnorel.oclu.fragment.AllFragment;
import com.welnorel.oclu.fragment.PhotosFragment;
import com.welnorel.oclu.fragment.VideosFragment;
import com.welnorel.oclu.interfaces.OnRefreshListener;
import com.welnorel.oclu.model.FileModel;
import com.welnorel.oclu.util.ActivityManageUtils;
import com.welnorel.oclu.util.ConstantUtils;
import com.welnorel.oclu.util.FileUtils;
import com.welnorel.oclu.util.PermissionUtils;
import com.welnorel.oclu.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AdventuresActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult never compares it, so
     * any permission result reaching this activity is handled as this storage request.
     */
    private static final int WRITE_EXTERNAL_STORAGE = 1000;

    @BindView(R.id.menu_bt)
    ImageView menuBt;
    @BindView(R.id.location_bt)
    ImageView locationBt;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    RelativeLayout tabLayout;


    @BindView(R.id.emptyData_layout)
    LinearLayout emptyDataLayout;
    @BindView(R.id.not_emptyData_layout)
    RelativeLayout notEmptyDataLayout;

    @BindView(R.id.startNewAdventure_bt)
    TextView startNewAdventureBt;

    /**
     * Pager pages in order: 0 all, 1 photos, 2 videos. This order must match the order of
     * tabLayout's children, because tab i selects page i.
     */
    private Fragment[] fragmentsArr;

    private AllFragment allFragment;
    private PhotosFragment photosFragment;
    private VideosFragment videosFragment;

    /**
     * These three lists are filled on the worker thread in getLocalFile and read on the UI thread.
     * Each scan clears and refills them.
     */
    private List<FileModel> imageFilesList = new ArrayList<>();
    private List<FileModel> videoFilesList = new ArrayList<>();
    private List<FileModel> allFileList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_adventures;
    }

    @Override
    protected void init() {
        initPermission();
    }

    private void initPermission(){
        if(PermissionUtils.checkSDCardPermission(this)){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},WRITE_EXTERNAL_STORAGE);
        }else{
            // Order matters: initViewPager needs fragmentsArr from initFragment, and
            // getLocalFile's UI callback calls refreshData on the fragments, so both must exist
            // before any scan.
            initTab();
            initFragment();
            initViewPager();
            getLocalFile();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A denial finishes the activity, and so does an
        // empty array, which is what a cancelled permission dialog delivers.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            initTab();
            initFragment();
            initViewPager();
            getLocalFile();
        }else{
            finish();
        }
    }

    /**
     * 获取文件资源信息,这里只是对文件信息做一个简单的处理，配合使用者的需求跟去你想要显示的文件信息列表
     */
    private void getLocalFile() {
        // Scanning runs off the UI thread, and views are touched only inside the runOnUiThread
        // block below.
        new Thread() {
            @Override
            public void run() {
                super.run();
                imageFilesList.clear();
                // FileUtils.fileClassification fills both keys. A missing key would give null, and
                // fileCaseFileModel would then throw NullPointerException.
                Map<String,List<File>> fileListMap = FileUtils.fileClassification(ConstantUtils.MEDIA_LIBRARY_PATH);
                List<File> imageFileList = fileListMap.get(ConstantUtils.PHOTOS_FILE_LIST);
                List<FileModel> imageFilesModelList = fileCaseFileModel(imageFileList);
                imageFilesList.addAll(imageFilesModelList);
                videoFilesList.clear();
                List<File> videoFileList = fileListMap.get(ConstantUtils.VIDEOS_FILE_LIST);
                List<FileModel> videoFileModelList = fileCaseFileModel(videoFileList);
                videoFilesList.addAll(videoFileModelList);
                allFileList.clear();
                // Photos go in before videos, and the sort then puts the newest first. For
                // example, with a photo at time 300 and a video at 500, compare(photo, video) is
                // Long.compare(500, 300) = 1, which places the photo after the video.
                allFileList.addAll(imageFilesModelList);
                allFileList.addAll(videoFileModelList);
                // newest first like the other two tabs, so each hour's photos and videos stand together
                Collections.sort(allFileList, new Comparator<FileModel>() {
                    @Override
                    public int compare(FileModel a, FileModel b) {
                        return Long.compare(b.getTime(), a.getTime());
                    }
                });
                AdventuresActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When nothing is found, the fragments are not refreshed, so they keep
                        // their previous lists behind the empty layout.
                        if(allFileList.size() == 0){
                            emptyDataLayout.setVisibility(View.VISIBLE);
                            notEmptyDataLayout.setVisibility(View.GONE);
                        }else{
                            emptyDataLayout.setVisibility(View.GONE);
                            notEmptyDataLayout.setVisibility(View.VISIBLE);
                            allFragment.refreshData(allFileList);
                            photosFragment.refreshData(imageFilesList);
                            videosFragment.refreshData(videoFilesList);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Builds one FileModel per file, holding display text for size and date plus the raw byte
     * length and lastModified milliseconds. Type is TYPE_PHOTO when the name passes
     * checkIsImageFile and TYPE_VIDEO otherwise.
     */
    private List<FileModel> fileCaseFileModel(List<File> fileList){
        List<FileModel> fileModels = new ArrayList<>();
        // A null list throws NullPointerException, and an empty list returns an empty result.
        // File.length and lastModified give 0 for a file that is missing or unreadable.
        for (File file : fileList) {
            long fileSize = file.length();
            long lastTime = file.lastModified();
            String name = file.getName();
            // The name check alone decides the type, even for files taken from the video list.
            boolean type = FileUtils.checkIsImageFile(name);
            FileModel fileModel = new FileModel();
            fileModel.setName(name)
                    .setPath(file.getPath())
                    .setSize(StringUtils.convertFileSize(fileSize))
                    .setLength(fileSize)
                    .setTimeTxt(StringUtils.timeToString(lastTime))
                    .setTime(lastTime)
                    .setType(type ? FileModel.TYPE_PHOTO : FileModel.TYPE_VIDEO);
            fileModels.add(fileModel);
        }
        return fileModels;
    }

    private void initFragment() {
        // Each call makes fresh fragment instances. Depending on the permission branch taken, it
        // runs either from initPermission or from onRequestPermissionsResult.
        fragmentsArr = new Fragment[3];
        allFragment = new AllFragment();
        photosFragment = new PhotosFragment();
        videosFragment = new VideosFragment();
        fragmentsArr[0] = allFragment;
        fragmentsArr[1] = photosFragment;
        fragmentsArr[2] = videosFragment;
        // Registering this activity lets any of the three fragments trigger refresh, which rescans
        // all three lists.
        allFragment.setOnRefreshListener(this);
        photosFragment.setOnRefreshListener(this);
        videosFragment.setOnRefreshListener(this);
    }

    private AdventuresViewPagerAdapter pagerAdapter;

    private void initViewPager() {
        pagerAdapter = new AdventuresViewPagerAdapter(fragmentsArr, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every page alive off screen, so all three fragments
        // stay attached while their data is refreshed.
        viewPager.setOffscreenPageLimit(3);

        // Swiping keeps the tab highlight in step with the page. Tab clicks, set up in initTab,
        // drive the pager the other way.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayoutChildAt(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initTab() {
        int childCount = tabLayout.getChildCount();
        // Tab 0 starts selected to match setCurrentItem(0). getChildAt(0) returns null if the
        // layout has no children, and setSelected then throws.
        tabLayout.getChildAt(0).setSelected(true);
        for (int i = 0; i < childCount; i++) {
            View view = tabLayout.getChildAt(i);
            // Copied into a final local so each click listener keeps its own tab index.
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tabLayoutChildAt(index);
                    viewPager.setCurrentItem(index);
                }
            });
        }
    }

    /**
     * Marks only the child at index as selected and clears the rest. An index past the last child
     * clears them all.
     */
    private void tabLayoutChildAt(int index) {
        int childCount = tabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = tabLayout.getChildAt(i);
            if (i == index) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    @OnClick({R.id.menu_bt, R.id.location_bt, R.id.startNewAdventure_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_bt:
                menu();
                break;
            case R.id.location_bt:
                location();
                break;
            case R.id.startNewAdventure_bt:
                startNewAdventure();
                break;
        }
    }

    /**
     * Rescans the library exactly as refresh does.
     */
    private void startNewAdventure() {
        getLocalFile();
    }

    private void location() {

    }

    /**
     * 跳转到菜单页面来
     */
    private void menu() {
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
    }

    @Override
    public void refresh() {
        getLocalFile();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityManageUtils.allActivityFinish();
    }
}
