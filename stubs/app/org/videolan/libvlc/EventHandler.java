// Stand-in for the LibVLC native player (old org.videolan.libvlc API), which is not served.
package org.videolan.libvlc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the player's events to the added Handlers, as Messages whose data holds int "event".
 * The values are libvlc's event types.
 */
public class EventHandler {
    public static final int MediaPlayerPlaying = 0x104;
    public static final int MediaPlayerPaused = 0x105;
    public static final int MediaPlayerStopped = 0x106;
    public static final int MediaPlayerEndReached = 0x109;
    public static final int MediaPlayerEncounteredError = 0x10a;
    public static final int MediaPlayerPositionChanged = 0x10c;

    private static final EventHandler sInstance = new EventHandler();
    private final List<Handler> mHandlers = new ArrayList<Handler>();

    public static EventHandler getInstance() {
        return sInstance;
    }

    public synchronized void addHandler(Handler handler) {
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public synchronized void removeHandler(Handler handler) {
        mHandlers.remove(handler);
    }

    synchronized void callback(int event) {
        for (Handler h : mHandlers) {
            Bundle b = new Bundle();
            b.putInt("event", event);
            Message msg = Message.obtain(h);
            msg.setData(b);
            h.sendMessage(msg);
        }
    }
}
