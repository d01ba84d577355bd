/*
 * Plays one media path through a newly built LibVLC engine into a SurfaceView, with a seek bar,
 * time labels and play/pause button that setSetupView wires in. createPlayer releases any old
 * engine, configures a new one, queues the path as entry 0 and starts it at once. The surface is
 * attached when the surface callback reports a change. Size reports and engine events arrive
 * through a static Handler that holds the view weakly: sizes refit the surface, and end, error and
 * the first position change go to the static OnPlayListener. A second Handler, registered for
 * engine events when a seek bar is set, refreshes the seek bar and labels and schedules itself
 * again one second later.
 */
package com.welnorel.oclu.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welnorel.oclu.interfaces.OnPlayListener;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.videolan.libvlc.EventHandler;
import org.videolan.libvlc.IVideoPlayer;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaList;

public class VideoPlayerView {
    private int mVideoHeight;
    private int mVideoWidth;
    private Activity mContext;
    private String mFilePath;
    private SurfaceView mSurface;
    private SurfaceHolder holder;
    private LibVLC libvlc;

    private static final int VideoSizeChanged = -1;

    private SeekBar mSeekBar;
    private TextView currentTimeTV;
    private TextView timeLengthTV;
    private ImageView playBt;
    private View seekBarLayout = null;
    /**
     * Static, so it is shared by all instances. releasePlayer clears it; createPlayer keeps it.
     */
    private static OnPlayListener onPlayListener;
    /**
     * Static and shared. The first position change clears it so onPlay fires once, and
     * releasePlayer sets it back to true.
     */
    private static boolean isFirst = true;
    private float videoAR = 0.0F;

    public VideoPlayerView(SurfaceView view, String url, Activity ac) {
        mContext = ac;
        mFilePath = url;
        mSurface = view;
        holder = mSurface.getHolder();
        // Only the callback is registered here; createPlayer builds the engine.
        holder.addCallback(mSHCallback);
    }

    /**
     * Rebinds the holder's current surface with mVideoPlayer as its size callback and calls
     * play(), which uses playBt, so setSetupView must have run first.
     */
    public void refreshVideo() {
        if (libvlc != null && holder != null && holder.getSurface() != null) {
            libvlc.detachSurface();
            libvlc.attachSurface(holder.getSurface(), mVideoPlayer);
            play();
        }
    }

    public void setSetupView(View layout, SeekBar mSeekBar, ImageView btnPlayPause, TextView currentTime,
                             TextView timeLength) {
        this.seekBarLayout = layout;
        this.mSeekBar = mSeekBar;
        this.currentTimeTV = currentTime;
        this.timeLengthTV = timeLength;
        this.playBt = btnPlayPause;
        // The selected state is set to whether the player was playing before the click, so
        // selected means paused, as in pause() and play().
        playBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No player before createPlayer or after releasePlayer.
                if (libvlc == null)
                    return;
                boolean playing = libvlc.isPlaying();
                if (playing)
                    libvlc.pause();
                else
                    libvlc.play();
                playBt.setSelected(playing);
            }
        });
        // Progress counts milliseconds, because handler sets the max and progress from getLength
        // and getTime.
        mSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    public void createPlayer() {
        // Saved before releasePlayer clears it and put back after, so a listener set before this
        // call is kept.
        OnPlayListener listener = onPlayListener;
        releasePlayer();
        // releasePlayer nulls holder and the listener; the new player takes both again.
        holder = mSurface.getHolder();
        onPlayListener = listener;
        // A setup failure is reported to the listener as a player error.
        try {
            // A fresh engine on each call; releasePlayer above destroyed the previous one.
            libvlc = new LibVLC();
            libvlc.setHardwareAcceleration(LibVLC.HW_ACCELERATION_DISABLED);
            libvlc.setSubtitlesEncoding("");
            libvlc.setAout(2);
            libvlc.setTimeStretching(true);
            libvlc.setChroma("RV32");
            libvlc.setVerboseMode(true);
            libvlc.setNetworkCaching(300);
            libvlc.setHttpReconnect(true);
            libvlc.setFrameSkip(false);
            libvlc.restart(mContext);
            EventHandler.getInstance().addHandler(mHandler);
            // The progress handler gets events only if a seek bar was set before this call, so
            // setSetupView must come first for the labels to update.
            if (mSeekBar != null)
                EventHandler.getInstance().addHandler(handler);
            holder.setFormat(PixelFormat.RGBX_8888);
            holder.setKeepScreenOn(true);
            MediaList list = libvlc.getMediaList();
            list.clear();
            list.add(new Media(libvlc, LibVLC.PathToURI(mFilePath)), false);
            // Playback starts now, even before a surface is attached; surfaceChanged attaches one
            // later.
            libvlc.playIndex(0);
        } catch (Exception e) {
            e.printStackTrace();
            // Posted, so that a listener set right after this call hears it too.
            Bundle data = new Bundle();
            data.putInt("event", EventHandler.MediaPlayerEncounteredError);
            Message msg = mHandler.obtainMessage();
            msg.setData(data);
            msg.sendToTarget();
        }
    }

    public void releasePlayer() {
        // Does nothing unless a player exists, playing, paused, stopped or ended.
        if (libvlc == null) {
            return;
        }
        if (mHandler != null && handler != null) {
            EventHandler.getInstance().removeHandler(mHandler);
            if (mSeekBar != null)
                EventHandler.getInstance().removeHandler(handler);
            // Ends the self-rescheduling progress refresh.
            handler.removeMessages(0);
            // Stops, detaches and destroys in that order, then resets the sizes, the static
            // listener and isFirst so the next createPlayer starts from the beginning.
            libvlc.stop();
            libvlc.detachSurface();
            holder = null;
            libvlc.closeAout();
            libvlc.destroy();
            libvlc = null;
            mVideoWidth = 0;
            mVideoHeight = 0;
            onPlayListener = null;
            isFirst = true;
        }
    }

    /**
     * 获取状态
     */
    public boolean getPlayerState() {
        return libvlc != null && libvlc.isPlaying();
    }

    /**
     * Always calls the engine's pause and marks the button selected (paused). playBt is used, so
     * setSetupView must have run.
     */
    public void pause() {
        if (libvlc != null) {
            libvlc.pause();
            playBt.setSelected(true);
        }
    }

    /**
     * Stops playback but keeps the engine; only releasePlayer frees it.
     */
    public void stop() {
        if (libvlc != null) {
            libvlc.stop();
        }
    }

    /**
     * True from createPlayer until releasePlayer, whether or not anything is playing.
     */
    public boolean getState() {
        return libvlc != null;
    }

    public void play() {
        // Pauses, then plays, then marks the button as playing. It does nothing without a player
        // or with an empty path.
        if (libvlc != null && !TextUtils.isEmpty(mFilePath)) {
            libvlc.pause();
            libvlc.play();
            playBt.setSelected(false);
        }
    }

    public void setSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        if (mVideoWidth * mVideoHeight <= 1)
            return;
        // mContext is never cleared in this class, so a late report still computes sizes after
        // release. It then skips the surface, because holder is null.
        int w = mContext.getWindow().getDecorView().getWidth();
        int h = mContext.getWindow().getDecorView().getHeight();
        boolean isPortrait = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if ((w > h && isPortrait) || (w < h && !isPortrait)) {
            int i = w;
            w = h;
            h = i;
        }
        float videoAR = (float) mVideoWidth / mVideoHeight;
        float screenAR = (float) w / h;

        // For example, a 640x480 video (AR 1.333) in a 1920x1080 landscape box (AR 1.778) keeps
        // h=1080 and sets w=(int)(1080*1.333)=1440. Landscape then uses the full display size
        // anyway.
        if (screenAR < videoAR)
            h = (int) (w / videoAR);
        else
            w = (int) (h * videoAR);
        // force surface buffer size
        if (holder != null) {
            holder.setFixedSize(mVideoWidth, mVideoHeight);
            ViewGroup.LayoutParams lp = mSurface.getLayoutParams();
            if (!isPortrait) {
                lp.width = getScreenModel().widthPixels;
                lp.height = getScreenModel().heightPixels;
            } else {
                lp.width = w;
                lp.height = h;
            }
        }
    }

    /**
     * Needs mContext and reads the default display's metrics on each call.
     */
    private DisplayMetrics getScreenModel() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    IVideoPlayer mVideoPlayer = new IVideoPlayer() {
        @Override
        public void setSurfaceSize(int width, int height, int visible_width, int visible_height, int sar_num, int sar_den) {
            // Width and height go to mHandler as arg1 and arg2, so setSize runs on that handler's
            // thread.
            Message msg = Message.obtain(mHandler, VideoSizeChanged, width, height);
            msg.sendToTarget();
        }

        @Override
        public void eventHardwareAccelerationError() {
        }
    };


    SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            Log.e("LOL", width + "---" + height + "==format==" + format);
            if (libvlc == null || VideoPlayerView.this.holder == null)
                return;
            // Attaches the field holder's surface rather than the argument's, and does so on every
            // change. It is skipped before createPlayer and after releasePlayer nulls holder.
            libvlc.attachSurface(VideoPlayerView.this.holder.getSurface(), mVideoPlayer);
        }

        // Nothing is detached here; releasePlayer does the detaching.
        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        }
    };

    /**
     * Bound to the constructing thread's looper. It gets size reports and, after createPlayer,
     * engine events.
     */
    private Handler mHandler = new MyHandler(this);

    /**
     * 静态Handler，以弱引用持有播放器
     */
    private static class MyHandler extends Handler {
        /**
         * Weak, so queued messages do not keep the view alive. Events still reach the static
         * listener after the view is collected.
         */
        private WeakReference<VideoPlayerView> mOwner;

        public MyHandler(VideoPlayerView owner) {
            mOwner = new WeakReference<VideoPlayerView>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoPlayerView player = mOwner.get();

            if (msg.what == VideoSizeChanged) {
                int arg1 = msg.arg1;
                int arg2 = msg.arg2;
                Log.e("ARG", arg1 + "--" + arg2);
                if (player != null)
                    player.setSize(arg1, arg2);
                return;
            }

            // Only end, error and the first position change are forwarded; other events are
            // ignored.
            int event = msg.getData().getInt("event");
            switch (event) {
                case EventHandler.MediaPlayerEndReached:
                    if (onPlayListener != null) {
                        onPlayListener.onEnd();
                    }
                    break;
                //播放出错
                case EventHandler.MediaPlayerEncounteredError:
                    if (onPlayListener != null) {
                        onPlayListener.onError();
                    }
                    break;
                case EventHandler.MediaPlayerPositionChanged:
                    // No event resets isFirst here; only releasePlayer does, so onPlay fires once
                    // per player.
                    if (isFirst) {
                        isFirst = false;
                        if (onPlayListener != null) {
                            onPlayListener.onPlay();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Every message, whether an engine event or its own delayed message 0, refreshes the bar and
     * labels and posts another message 0 one second later.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (libvlc != null) {
                // Cast to int for the seek bar. Milliseconds past Integer.MAX_VALUE, about 24.8
                // days, would overflow.
                int time = (int) libvlc.getTime();
                int length = (int) libvlc.getLength();
                // Uses mSeekBar and both labels, which setSetupView supplies.
                mSeekBar.setMax(length);
                mSeekBar.setProgress(time);
                currentTimeTV.setText(millisToString(time));
                timeLengthTV.setText(millisToString(length));
            }
            if (handler != null)
                handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * Formats a signed millisecond count as h:mm:ss or m:ss by dividing down. For example, 3725000
     * gives 3725 s, sec 5, 62 min, min 2, hours 1, so "1:02:05"; 65000 gives "1:05" and -65000
     * gives "-1:05". Partial seconds are dropped, so 999 gives "0:00".
     */
    public static String millisToString(long millis) {
        boolean negative = millis < 0;
        millis = Math.abs(millis);
        millis /= 1000;
        int sec = (int) (millis % 60);
        millis /= 60;
        int min = (int) (millis % 60);
        millis /= 60;
        int hours = (int) millis;
        String time;
        // The US locale keeps the digits ASCII, and pattern 00 pads minutes and seconds to two
        // digits.
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        format.applyPattern("00");
        // millis now holds whole hours, so the hours field appears only from one hour up.
        if (millis > 0) {
            time = (negative ? "-" : "") + hours + ":" + format.format(min) + ":" + format.format(sec);
        } else {
            time = (negative ? "-" : "") + min + ":" + format.format(sec);
        }
        return time;
    }

    /**
     * Takes effect for events handled from then on, for every instance.
     */
    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    Timer timer = new Timer();

    /**
     * Runs on the timer's own thread, so it posts message 8 to pHandle instead of touching the
     * view directly.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            if (seekBarLayout != null)
                pHandle.sendEmptyMessage(8);
        }
    }

    /**
     * Message 8 hides the seek bar layout and 0 shows it; other codes are ignored. It runs on the
     * constructing thread's looper.
     */
    Handler pHandle = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 8) {
                seekBarLayout.setVisibility(View.GONE);
            } else if (msg.what == 0) {
                seekBarLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    MyTimerTask task;

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek. handler's own setProgress calls pass fromUser false, so the
            // refresh never seeks.
            if (fromUser && libvlc != null) {
                // When not playing, the engine is stopped and restarted and mHandler is added for
                // events again before seeking to progress milliseconds.
                if (!libvlc.isPlaying()) {
                    libvlc.stop();
                    libvlc.play();
                    EventHandler.getInstance().addHandler(mHandler);
                }
                libvlc.setTime(progress);
            }
        }
    };

}
