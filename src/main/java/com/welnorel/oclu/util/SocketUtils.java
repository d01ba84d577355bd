/*
 * Keeps one TCP connection on background threads: startSocket connects on a new thread, then a
 * reader thread turns incoming text into onReadData callbacks and a sender thread writes queued
 * strings. mConnState is shared by all threads and drives them: STATE_SUCC keeps the sender
 * running, and release() or close() ends it. sendData may be called at any time; strings queued
 * while disconnected go out once a later connection starts its sender, and strings sent after
 * close() are dropped. All SocketListener callbacks run on these worker threads, not the caller's.
 */
package com.welnorel.oclu.util;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SocketUtils {
    private String TAG = getClass().getSimpleName();
    public static final int STATE_NULL = 0; // 空状态
    private static final int STATE_CONNECINT = 1; // 连接中
    private static final int STATE_SUCC = 2; // 连接成功
    private static final int STATE_CLOSE = 3; // 连接关闭
    /**
     * volatile so the worker threads see each change made by release(), close() or connection().
     */
    private volatile int mConnState = STATE_NULL;
    private Socket mSocket;
    private String mConnIp;
    private int mPort;
    /**
     * Passed to Socket.connect as the connect timeout in milliseconds.
     */
    private int mTimeOut;
    private SocketListener mSocketListener;
    private InputStreamReader mInStream;
    private OutputStreamWriter mOutStream;
    /**
     * Thread-safe queue: callers add, the sender thread polls.
     */
    private ConcurrentLinkedQueue<String> mSendQeue;

    public SocketUtils(String conn_ip, int port, int times) {
        this.mConnIp = conn_ip;
        this.mPort = port;
        this.mTimeOut = times;
        mSendQeue = new ConcurrentLinkedQueue<>();
    }

    public void startSocket() {
        // Socket.connect blocks, and Android forbids network I/O on the main thread, so connecting
        // runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                connection();
            }
        }).start();
    }

    private void connection() {
        if (mConnState == STATE_CONNECINT) {
            Log.d(TAG, "正在连接中...不要急");
            return;
        }
        // Closes any earlier socket and streams first; this also sets STATE_NULL, which stops an
        // earlier sender loop.
        release();
        mConnState = STATE_CONNECINT;
        try {
            mSocket = new Socket();
            SocketAddress socketAddress = new InetSocketAddress(mConnIp, mPort);
            mSocket.connect(socketAddress, mTimeOut);
            Log.d(TAG, "连接成功");
            mInStream = new InputStreamReader(mSocket.getInputStream());
            mOutStream = new OutputStreamWriter(mSocket.getOutputStream());
            // Set before the threads start, since sendWork exits at once unless the state is
            // STATE_SUCC.
            mConnState = STATE_SUCC;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    readWork();
                }
            }).start();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sendWork();
                }
            }).start();
            if (mSocketListener != null) {
                mSocketListener.onConnected();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // STATE_NULL lets a later startSocket try again; release() also closes the half-opened
            // socket.
            mConnState = STATE_NULL;
            release();
            Log.d(TAG, "连接失败");
            if (mSocketListener != null) {
                mSocketListener.onConnectFail();
            }
        }
    }

    public void sendData(String sendString) {
        System.out.println("----------data---" + sendString);
        // After close() strings are dropped; in any other state they are queued.
        if (mConnState == STATE_CLOSE) {
            return;
        }
        if (mConnState == STATE_NULL) {

        }
        mSendQeue.add(sendString);
    }

    private void sendWork() {
        // Ends when release() or close() changes the state. It sleeps 1 s after each write, so at
        // most one message per second goes out. The stream is read once: release() may null the
        // field during a write, which then fails on the closed stream.
        OutputStreamWriter out = mOutStream;
        while (mConnState == STATE_SUCC) {
            String info = mSendQeue.poll();
            if (info != null) {
                try {
                    out.write(info);
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SystemClock.sleep(1000);
            }
        }
    }

    private void readWork() {
        // Each read returns at most 2048 chars. The loop ends when read returns -1 at end of
        // stream or throws, as after release() closes the socket; either way onDisconnect follows.
        char[] buf = new char[2048];
        int bufsize = 0;
        StringBuffer sb_buf = new StringBuffer();
        try {
            while ((bufsize = mInStream.read(buf)) > 0) {
                String temp_string = new String(buf, 0, bufsize);
                sb_buf.append(temp_string);
                // a chunk shorter than 1448 chars ends the message
                if (temp_string.length() < 1448) {
                    if (mSocketListener != null) {
                        mSocketListener.onReadData(sb_buf.toString());
                        sb_buf.delete(0, sb_buf.length());
                    }
                } else {
                    continue;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "断开连接rrrr");
        if (mSocketListener != null) {
            mSocketListener.onDisconnect();
        }
    }

    public void release() {
        // Set first so the sender loop stops before the streams are closed. Each field is nulled
        // only after its close succeeds.
        mConnState = STATE_NULL;
        if (mSocket != null) {
            try {
                mSocket.shutdownInput();
                mSocket.shutdownOutput();
                mSocket.close();
                mSocket = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mInStream != null) {
            try {
                mInStream.close();
                mInStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (mOutStream != null) {
            try {
                mOutStream.close();
                mOutStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void close() {
        release();
        // Set after release(), which would otherwise reset it to STATE_NULL; a later startSocket
        // still reconnects, since connection() resets the state.
        mConnState = STATE_CLOSE;
    }

    public void addSocketListener(SocketListener listener) {
        // Replaces any earlier listener; only one is kept.
        mSocketListener = listener;
    }

    public static interface SocketListener {
        public void onConnected();

        public void onConnectFail();

        public void onDisconnect();

        public void onReadData(String str);
    }
}
