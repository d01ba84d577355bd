/*
 * Plays the video file passed in the launching intent. init runs in a fixed order: the intent is
 * read first because initPlayer needs fileModel's path, and the error dialog is built before the
 * player so the player's listener can show it. A VideoPlayerView plays on the surface view and is
 * given the seek bar, play button and time labels. Its listener hides the progress bar on play or
 * error and pauses at the end. Tapping the surface toggles play and pause, and onDestroy releases
 * the player.
 */
package com.welnorel.oclu.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnorel.oclu.R;
import com.welnorel.oclu.base.BaseActivity;
import com.welnorel.oclu.interfaces.OnPlayListener;
import com.welnorel.oclu.model.FileModel;
import com.welnorel.oclu.view.VideoPlayerView;

public class VideoPreviewActivity extends BaseActivity {
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.play_bt)
    ImageView playBt;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.currentTime_tv)
    TextView currentTimeTv;
    @BindView(R.id.timeLength_tv)
    TextView timeLengthTv;
    @BindView(R.id.seekBarLayout)
    RelativeLayout seekBarLayout;

    @BindView(R.id.back_bt)
    ImageView backBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /*编辑文字（编辑）*/
    @BindView(R.id.edit_bt)
    TextView editBt;
    /**
     * Read from the "fileModel" serializable extra. It must be set before initPlayer, which
     * dereferences it to get the path.
     */
    private FileModel fileModel;
    private VideoPlayerView player;
    /**
     * Built once in initDialog and shown only from the player's onError callback.
     */
    private AlertDialog dialog;
    @Override
    protected int setLayout() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void init() {
        initIntent();
        initDialog();
        initPlayer();
    }

    private void initDialog() {
        // The dialog is not cancelable, so it can be left only through the positive button, which
        // finishes the activity.
        dialog = new AlertDialog.Builder(this)
                .setMessage("您的手机无法播放该视频，请换台好手机，谢谢")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
    }

    private void initPlayer() {
        player = new VideoPlayerView(surfaceView, fileModel.getPath(), this);
        player.setSetupView(seekBarLayout, seekBar, playBt, currentTimeTv, timeLengthTv);
        player.createPlayer();
        player.setOnPlayListener(new OnPlayListener() {
            @Override
            public void onPlay() {
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onEnd() {
                player.pause();
            }

            @Override
            public void onError() {
                progressbar.setVisibility(View.GONE);
                dialog.show();
            }
        });
    }

    private void initIntent() {
        Intent intent = getIntent();
        fileModel = (FileModel) intent.getSerializableExtra("fileModel");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, and the player is released after the base class's teardown.
        player.releasePlayer();
    }

    @OnClick({R.id.back_bt,
            R.id.edit_bt,
            R.id.surfaceView
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_bt://返回
                finish();
                break;
            case R.id.edit_bt:
                edit();
                break;
            case R.id.surfaceView:
                // getPlayerState is used as a playing flag: true pauses, false starts playback.
                boolean playerState = player.getPlayerState();
                if (playerState) {
                    player.pause();
                } else {
                    player.play();
                }
                break;
        }
    }

    private void edit() {
    }
}
