/*
 * Drives a LibVLC engine that plays one network stream into a SurfaceView. The constructor only
 * registers a surface callback. createPlayer builds and configures the engine and queues the URL
 * as media entry 0. Playback starts when the surface first reports a change, or when refreshVideo
 * is called; both set isAttach and attach the surface. Size reports and engine events come back
 * through a static Handler that holds the player weakly: size reports refit the surface to the
 * screen and the video's aspect ratio, and events go to the StateChange listener. That listener
 * and the isFirst flag are static, so every instance shares them.
 */
package com.welnorel.oclu.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

import org.videolan.libvlc.EventHandler;
import org.videolan.libvlc.IVideoPlayer;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaList;

/**
 * RTSP SurfaceView 播放器
 * 默认网络缓存为300毫秒
 */
@SuppressLint("HandlerLeak")
public class RtspPlayer {
    //视频宽
    private int mVideoWidth;
    //视频高
    private int mVideoHeight;
    //上下文
    private Activity mContext;
    //视频文件路径
    private String mFilePath;
    //视频控件
    private SurfaceView mSurface;
    /**
     * Taken from mSurface, nulled by releasePlayer and taken again by createPlayer. setSize
     * resizes the surface only while it is non-null.
     */
    private SurfaceHolder holder;
    //播放器核心
    private LibVLC libvlc;
    //是否视图是否存在
    private boolean isAttach;
    //是否已连接窗口
    private boolean isAttachWin;
    /**
     * The 'what' code of size reports posted by mVideoPlayer. The handler reads every other
     * message as a player event stored under the event key of its data bundle.
     */
    private static final int VideoSizeChanged = -1;
    //事件监听器
    private static StateChange mStateListener;
    //第一次
    private static boolean isFirst = true;

    /**
     * 获取实例
     * @param view  播放控件
     * @param url   播放URL
     * @param ac    当前活动
     */
    public RtspPlayer(SurfaceView view, String url, Activity ac) {
        mContext = ac;
        mFilePath = url;
        mSurface = view;
        holder = mSurface.getHolder();
        // Only the callback is registered here. A surface change before createPlayer just sets
        // isAttach and returns, and later changes are then skipped, so the surface is attached
        // only by refreshVideo.
        holder.addCallback(mSHCallback);
        mSurface.setFocusable(false);
        mSurface.setFocusableInTouchMode(false);
    }

    /**
     * 连接窗口
     */
    public void attachWin() {
        isAttachWin = true;
    }

    /**
     * 断开连接
     */
    public void detachWin() {
        isAttachWin = false;
    }

    /**
     * 是否连接窗口
     */
    public boolean isAttachWin() {
        return isAttachWin;
    }

    /**
     * 刷新
     */
    public void refreshVideo() {
        // Set before the checks, so play() is allowed from now on and surfaceChanged no longer
        // attaches the surface itself.
        isAttach = true;
        if (libvlc != null && holder != null && holder.getSurface() != null) {
            // Detaches and reattaches the holder's current surface with mVideoPlayer as its size
            // callback, then play restarts media entry 0.
            libvlc.detachSurface();
            libvlc.attachSurface(holder.getSurface(), mVideoPlayer);
            play();
        }
    }

    /**
     * 设置状态监听器
     */
    public void setStateChangeListener(StateChange sc) {
        // Stored in a static field, so setting it on one instance replaces it for every other
        // instance.
        mStateListener = sc;
    }

    /**
     * 创建播放器
     */
    public void createPlayer() {
        // When a player already existed, this also nulls holder and mContext, which are taken again
        // from the view, and clears the shared state listener. Set the listener again after
        // creating the player.
        releasePlayer();
        // Read again because releasePlayer nulled them. The cast sits outside the try, so a view
        // whose context is not an Activity throws to the caller.
        holder = mSurface.getHolder();
        mContext = (Activity) mSurface.getContext();
        try {
            // From here on, any exception is caught and only printed, so libvlc can be left
            // holding an engine that is only partly configured.
            libvlc = LibVLC.getInstance();
            libvlc.setHardwareAcceleration(LibVLC.HW_ACCELERATION_DISABLED);
            libvlc.setSubtitlesEncoding("");
            // The surface's pixel format is set together with the RV32 chroma below.
            holder.setFormat(PixelFormat.RGBX_8888);
            libvlc.setChroma("RV32");
            // setNetWorkCaching can change this value later, but each createPlayer sets 300 again.
            libvlc.setNetworkCaching(300);
            libvlc.setHttpReconnect(true);
            libvlc.restart(mContext);
            libvlc.setFrameSkip(true);
            // mHandler now gets engine events; releasePlayer removes it before teardown.
            EventHandler.getInstance().addHandler(mHandler);
            holder.setKeepScreenOn(true);
            // With an empty URL the media list is left untouched and play() refuses to start;
            // reload can supply a URL later.
            if (!TextUtils.isEmpty(mFilePath)) {
                MediaList list = libvlc.getMediaList();
                // Cleared first so the stream is always entry 0, the index play() starts.
                list.clear();
                list.add(new Media(libvlc, LibVLC.PathToURI(mFilePath)), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新加载文件
     * @param url   播放地址
     */
    public void reload(String url) {
        // Ignored without a player or with an empty URL. Otherwise entry 0 is replaced, but
        // playback is not started, so call play() or refreshVideo afterwards.
        if (libvlc != null) {
            if (!TextUtils.isEmpty(url)) {
                mFilePath = url;
                MediaList list = libvlc.getMediaList();
                list.clear();
                list.add(new Media(libvlc, LibVLC.PathToURI(url)), false);
            }
        }
    }

    /**
     * 设置网络缓存
     */
    public void setNetWorkCaching(int caching) {
        // Has no effect before createPlayer or after releasePlayer.
        if (libvlc != null) {
            libvlc.setNetworkCaching(caching);
        }
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        // Does nothing without a player. Events are unhooked and playback stopped before the
        // surface is detached and the engine destroyed.
        if (libvlc != null) {
            // Unhooked first, so no events reach the listener while the player is torn down. Size
            // messages still queued are dropped, since setSize needs the mContext nulled below.
            EventHandler.getInstance().removeHandler(mHandler);
            mHandler.removeMessages(VideoSizeChanged);
            mStateListener = null;
            // stop() acts only while playing and with a URL set, so a paused player goes straight
            // to detach and destroy.
            stop();
            //将Surface从LibVLC播放器分离
            libvlc.detachSurface();
            holder = null;
            mContext = null;
            //清除
            libvlc.clearBuffer();
            //更改设置
            libvlc.changeset();
            //销毁
            libvlc.destroy();
            libvlc = null;
            // Zeroed so the next stream starts without a stored size; its first report sets new
            // values.
            mVideoWidth = 0;
            mVideoHeight = 0;
        }
    }

    /**
     * 获取播放器播放状态
     */
    public boolean getPlayerState() {
        boolean b = false;
        if (libvlc != null) {
            int playerState = libvlc.getPlayerState();
            // True while playing, or when the engine's state code equals 5 even though it is not
            // playing.
            if (libvlc.isPlaying() || playerState == 5) {
                b = true;
            }
        }
        return b;
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Only delegates to releasePlayer, so createPlayer can later build a new engine on this
        // same object.
        releasePlayer();
    }

    /**
     * 暂停
     */
    public void pause() {
        // Guarded by isPlaying, so a call while paused or stopped makes no engine call.
        if (libvlc != null && libvlc.isPlaying()) {
            libvlc.pause();
        }
    }

    /**
     * 停止
     */
    public void stop() {
        // Only a playing player with a non-empty URL is stopped; a paused one is left as it is.
        if (libvlc != null) {
            if (libvlc.isPlaying()) {
                if (!TextUtils.isEmpty(mFilePath)) {
                    libvlc.stop();
                }
            }
        }
    }

    /**
     *  获取播放器播放状态
     */
    public boolean isPlaying() {
        // False without a player, as after releasePlayer.
        return libvlc != null && libvlc.isPlaying();
    }

    /**
     * 播放
     */
    public void play() {
        // Needs the surface flag, a player and a URL. It pauses and then plays media entry 0, the
        // entry that createPlayer and reload fill.
        if (isAttach && libvlc != null && !TextUtils.isEmpty(mFilePath)) {
            libvlc.pause();
            libvlc.playIndex(0);
        }
    }

    /**
     * 设置宽高
     */
    public void setSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // A report of 0 or 1 pixels in total only stores the size and returns. Larger ones read
        // mContext, which releasePlayer nulls.
        if (mVideoWidth * mVideoHeight <= 1)
            return;
        int w = mContext.getWindow().getDecorView().getWidth();
        int h = mContext.getWindow().getDecorView().getHeight();
        boolean isPortrait = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Swaps the decor view's sides when they disagree with the configured orientation: for
        // example, 1080x1920 read while in landscape becomes w=1920, h=1080.
        if ((w > h && isPortrait) || (w < h && !isPortrait)) {
            int i = w;
            w = h;
            h = i;
        }
        float videoAR = mVideoWidth / (float) mVideoHeight;
        float screenAR = w / (float) h;

        // Fits the video inside the box. For example, a 1920x1080 video (AR 1.78) in a 1080x1920
        // portrait box (AR 0.5625) keeps w=1080 and sets h=(int)(1080/1.78)=607; a narrower video
        // keeps h and scales w instead.
        if (screenAR < videoAR)
            h = (int) (w / videoAR);
        else
            w = (int) (h * videoAR);
        // force surface buffer size
        if (holder != null) {
            // The buffer takes the video's own size, while the view's layout params are changed in
            // place to the fitted size.
            holder.setFixedSize(mVideoWidth, mVideoHeight);
            ViewGroup.LayoutParams lp = mSurface.getLayoutParams();
            if (!isPortrait) {
                // In landscape the fitted w and h are not used, and the surface takes the full
                // display size.
                lp.width = getScreenModel().widthPixels;
                lp.height = getScreenModel().heightPixels;
            } else {
                lp.width = w;
                lp.height = h;
            }
        }
    }

    /**
     * 获取屏幕参数
     */
    private DisplayMetrics getScreenModel() {
        // Reads the default display's metrics through the Activity's window service, so mContext
        // must be set.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    /**
     * Given to the engine by attachSurface. Size reports are posted to mHandler as arg1=width and
     * arg2=height, so setSize runs on the handler's thread.
     */
    IVideoPlayer mVideoPlayer = new IVideoPlayer() {
        @Override
        public void setSurfaceSize(int width, int height, int visible_width,
                                   int visible_height, int sar_num, int sar_den) {
            Message msg = Message.obtain(mHandler, VideoSizeChanged, width, height);
            msg.sendToTarget();
        }

        // Left empty; createPlayer turns hardware acceleration off.
        @Override
        public void eventHardwareAccelerationError() {
        }
    };

    SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width,
                                   int height) {
            // Acts only on the first change after isAttach was cleared; later size or format
            // changes are ignored.
            if (!isAttach) {
                isAttach = true;
                if (libvlc == null || surfaceHolder == null || surfaceHolder.getSurface() == null)
                    return;
                // play() is called before the surface is attached, and it still needs a URL to do
                // anything.
                play();
                libvlc.attachSurface(surfaceHolder.getSurface(), mVideoPlayer);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // Clears isAttach so the next surfaceChanged attaches again, and stops playback before
            // the surface goes. Without a player, only the flag changes.
            if (isAttach) {
                isAttach = false;
                if (libvlc == null)
                    return;
                stop();
                libvlc.detachSurface();
            }

        }
    };

    /**
     * Bound to the looper of the thread that builds the player, so that thread must have one.
     */
    private Handler mHandler = new MyHandler(this);

    /**
     * Holds the player weakly so queued messages do not keep it alive. Events still reach the
     * static listener after the player is collected.
     */
    private static class MyHandler extends Handler {
        private WeakReference<RtspPlayer> mOwner;

        public MyHandler(RtspPlayer owner) {
            mOwner = new WeakReference<RtspPlayer>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            RtspPlayer player = mOwner.get();

            if (msg.what == VideoSizeChanged) {
                if (player != null) {
                    player.setSize(msg.arg1, msg.arg2);
                }
            } else {
                int event = msg.getData().getInt("event");
                switch (event) {
                    case EventHandler.MediaPlayerPlaying:
                        System.out.println("MediaPlayerPlaying");
                        // Every state event resets isFirst, so the next position change after it
                        // reports onReady again.
                        isFirst = true;
                        if (mStateListener != null) {
                            mStateListener.onPlaying();
                        }
                        break;
                    case EventHandler.MediaPlayerPaused:
                        System.out.println("MediaPlayerPaused");
                        isFirst = true;
                        if (mStateListener != null) {
                            mStateListener.onPause();
                        }
                        break;
                    case EventHandler.MediaPlayerStopped:
                        System.out.println("MediaPlayerStopped");
                        isFirst = true;
                        if (mStateListener != null) {
                            mStateListener.onStoped();
                        }
                        break;
                    case EventHandler.MediaPlayerEndReached:
                        System.out.println("MediaPlayerEndReached");
                        isFirst = true;
                        if (mStateListener != null) {
                            mStateListener.onEnd();
                        }
                        break;
                    case EventHandler.MediaPlayerEncounteredError:
                        System.out.println("MediaPlayerEncounteredError");
                        // releasePlayer clears mStateListener, so the listener is taken first.
                        StateChange listener = mStateListener;
                        if (player != null) {
                            // The engine is released here on an error, so the owner must call
                            // createPlayer to play again.
                            player.releasePlayer();
                        }
                        isFirst = true;
                        if (listener != null) {
                            listener.onError();
                        }
                        break;
                    case EventHandler.MediaPlayerPositionChanged:
                        // Only the first position change after a reset fires onReady; later ones
                        // are dropped.
                        if (isFirst) {
                            isFirst = false;
                            System.out.println("MediaPlayerPositionChanged");
                            if (mStateListener != null) {
                                mStateListener.onReady();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 播放器事件监听器
     */
    public interface StateChange {
        void onPlaying();

        void onPause();

        void onStoped();

        /**
         * Called after the handler has already released the player.
         */
        void onError();

        /**
         * Fired once per reset of isFirst, on the first position change that follows.
         */
        void onReady();

        void onEnd();
    }
}
