// Stand-in for the LibVLC native player (old org.videolan.libvlc API), which is not served.
package org.videolan.libvlc;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Keeps a media list, a playing/paused/stopped state and a time, and sends the events a real
 * player would. It attaches no surface, draws nothing and opens no network connection. A local
 * file that does not exist cannot be opened; a local .mp4 has the length its mvhd box gives.
 */
public class LibVLC {
    public static final int HW_ACCELERATION_DISABLED = 0;

    /** libvlc_state_t values returned by getPlayerState. */
    private static final int STATE_IDLE = 0, STATE_PLAYING = 3, STATE_PAUSED = 4, STATE_STOPPED = 5,
            STATE_ENDED = 6, STATE_ERROR = 7;

    private static LibVLC sInstance;

    private final MediaList mMediaList = new MediaList();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mState = STATE_IDLE;
    private int mIndex;
    private long mLength;
    private long mTimeBase;
    private long mStartedAt;

    private final Runnable mEnd = new Runnable() {
        @Override
        public void run() {
            mTimeBase = mLength;
            mState = STATE_ENDED;
            EventHandler.getInstance().callback(EventHandler.MediaPlayerEndReached);
        }
    };

    public static synchronized LibVLC getInstance() {
        if (sInstance == null) {
            sInstance = new LibVLC();
        }
        return sInstance;
    }

    public static String PathToURI(String path) {
        return path.contains("://") ? path : Uri.fromFile(new File(path)).toString();
    }

    /** Options of the native player: the stand-in has none to set. */
    public void setHardwareAcceleration(int mode) { }
    public void setSubtitlesEncoding(String encoding) { }
    public void setChroma(String chroma) { }
    public void setNetworkCaching(int caching) { }
    public void setHttpReconnect(boolean reconnect) { }
    public void setFrameSkip(boolean frameSkip) { }
    public void setAout(int aout) { }
    public void setTimeStretching(boolean timeStretching) { }
    public void setVerboseMode(boolean verbose) { }

    public void restart(Context context) {
        stop();
    }

    /** Nothing is drawn, so there is nothing to attach, clear or close. */
    public void attachSurface(Surface surface, IVideoPlayer player) { }
    public void detachSurface() { }
    public void clearBuffer() { }
    public void changeset() { }
    public void closeAout() { }

    public void destroy() {
        stop();
    }

    public MediaList getMediaList() {
        return mMediaList;
    }

    public int getPlayerState() {
        return mState;
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    /** Opens the list's media at index: Playing then PositionChanged, or EncounteredError. */
    public void playIndex(int index) {
        mHandler.removeCallbacks(mEnd);
        mIndex = index;
        mTimeBase = 0;
        String mrl = index < mMediaList.items.size() ? mMediaList.items.get(index).mrl : null;
        Uri uri = mrl == null ? null : Uri.parse(mrl);
        String path = uri == null ? null : uri.getScheme() == null ? mrl
                : "file".equals(uri.getScheme()) ? uri.getPath() : "";
        if (path == null || (!path.isEmpty() && !new File(path).isFile())) {
            mState = STATE_ERROR;
            EventHandler.getInstance().callback(EventHandler.MediaPlayerEncounteredError);
            return;
        }
        mLength = path.toLowerCase().endsWith(".mp4") ? readMp4Length(new File(path)) : 0;
        startClock();
        EventHandler.getInstance().callback(EventHandler.MediaPlayerPlaying);
        EventHandler.getInstance().callback(EventHandler.MediaPlayerPositionChanged);
    }

    /** Resumes a paused media, or opens the current one again. */
    public void play() {
        if (mState == STATE_PAUSED) {
            startClock();
            EventHandler.getInstance().callback(EventHandler.MediaPlayerPlaying);
        } else if (mState != STATE_PLAYING) {
            playIndex(mIndex);
        }
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            mTimeBase = getTime();
            mHandler.removeCallbacks(mEnd);
            mState = STATE_PAUSED;
            EventHandler.getInstance().callback(EventHandler.MediaPlayerPaused);
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mEnd);
        mTimeBase = 0;
        if (mState == STATE_PLAYING || mState == STATE_PAUSED || mState == STATE_ENDED) {
            mState = STATE_STOPPED;
            EventHandler.getInstance().callback(EventHandler.MediaPlayerStopped);
        }
    }

    public long getTime() {
        long time = mTimeBase + (mState == STATE_PLAYING ? SystemClock.uptimeMillis() - mStartedAt : 0);
        return mLength > 0 ? Math.min(time, mLength) : time;
    }

    public long getLength() {
        return mLength;
    }

    public void setTime(long time) {
        mTimeBase = Math.max(0, mLength > 0 ? Math.min(time, mLength) : time);
        if (mState == STATE_PLAYING) {
            startClock();
        }
        EventHandler.getInstance().callback(EventHandler.MediaPlayerPositionChanged);
    }

    private void startClock() {
        mState = STATE_PLAYING;
        mStartedAt = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mEnd);
        if (mLength > 0) {
            mHandler.postDelayed(mEnd, mLength - mTimeBase);
        }
    }

    /** The movie's duration in ms from the mvhd box inside moov, or 0 when there is none. */
    private static long readMp4Length(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long pos = 0, end = in.length();
            while (pos + 8 <= end) {
                in.seek(pos);
                long size = in.readInt() & 0xffffffffL;
                int type = in.readInt();
                int header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = end - pos;
                }
                if (size < header) {
                    return 0;
                }
                if (type == 0x6d6f6f76) { // "moov": look inside it
                    pos += header;
                    end = Math.min(end, pos - header + size);
                } else if (type == 0x6d766864) { // "mvhd"
                    boolean v1 = in.readByte() == 1;
                    in.skipBytes(3 + (v1 ? 16 : 8));
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = v1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    return timescale == 0 ? 0 : duration * 1000 / timescale;
                } else {
                    pos += size;
                }
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }
}
