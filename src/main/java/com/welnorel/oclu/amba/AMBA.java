/*
 * Speaks a JSON command protocol with a camera over one socket, shared through a single static
 * instance. sendCommand stamps each command with the session id. While there is no session id, it
 * queues the command and asks for a session, and when the start-session reply arrives, parser
 * stores the id and flushes the queue. onReadData splits incoming text into JSON objects, and
 * every reply, session replies included, is posted through handler to the one registered
 * AmbCommandCallBack. A disconnect resets the session id, so the next command opens a new session.
 */
package com.welnorel.oclu.amba;

import android.os.Handler;
import android.os.Message;

import com.welnorel.oclu.interfaces.OnSocketConnect;
import com.welnorel.oclu.util.SocketUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AMBA implements SocketUtils.SocketListener {

    private String TAG = getClass().getSimpleName();
    private OnSocketConnect onSocketConnect;
    private static final String AMB_IP = "192.168.42.1";
    private static int AMB_CONNTIMEOUT = 5 * 1000;
    private int AMB_PORT = 7878;
    private SocketUtils mSocketUtils;
    private List<AmbCommand> mAmbCommands;
    private AmbCommandCallBack mAmbCommandCallBack;
    public int mSessionId;

    private AMBA() {
        // The address can be overridden through the oclu.camera.ip system property; otherwise
        // AMB_IP is used.
        mSocketUtils = new SocketUtils(System.getProperty("oclu.camera.ip", AMB_IP), AMB_PORT, AMB_CONNTIMEOUT);
        mSocketUtils.addSocketListener(this);
        mAmbCommands = new ArrayList<>();
    }

    public AMBA(int PORT) {
        mSocketUtils = new SocketUtils(System.getProperty("oclu.camera.ip", AMB_IP), PORT, AMB_CONNTIMEOUT);
        mSocketUtils.addSocketListener(this);
        mAmbCommands = new ArrayList<>();
    }

    private static AMBA ambProtocol;

    /**
     * builder and builders share ambProtocol, so whichever runs first fixes the port, and later
     * calls to either return that same instance.
     */
    public static AMBA builder() {
        if (ambProtocol == null) {
            ambProtocol = new AMBA();
        }
        return ambProtocol;
    }

    public static AMBA builders() {
        if (ambProtocol == null) {
            ambProtocol = new AMBA(8787);
        }
        return ambProtocol;
    }

    private void startSession() {
        // A start-session request carries token 0 because no session id exists yet.
        AmbCommand cmd = new AmbCommand().putMsgId(AMBAConstants.MSGID_START_SESSION).putToken(0);
        mSocketUtils.sendData(cmd.getCommand());
    }

    public void addCommandCallBack(AmbCommandCallBack acb) {
        // Only one callback is kept: a new one replaces the old, and null is ignored, so the
        // callback cannot be cleared this way.
        if (acb != null) {
            mAmbCommandCallBack = acb;
        }
    }


    public void sendCommand(AmbCommand cmd, boolean isAddCommandQueue) {
        if (cmd != null) {
            // Every call made before the session id arrives sends its own start-session request,
            // so several may go out. With isAddCommandQueue false, the command is not queued and
            // is not sent.
            if (mSessionId == 0) {
                if (isAddCommandQueue) {
                    mAmbCommands.add(cmd);
                }
                startSession();
            } else {
                cmd.putToken(mSessionId);
                mSocketUtils.sendData(cmd.getCommand());
            }
        }
    }

    public void sendCommand(AmbCommand cmd) {
        sendCommand(cmd, true);
    }

    private void checkCommandQueue() {
        if (mSessionId > 0 && mAmbCommands.size() > 0) {
            for (AmbCommand cmd : mAmbCommands) {
                // mSessionId is above zero here, so this call takes the send branch and never adds
                // to the list being iterated.
                sendCommand(cmd, false);
            }
            mAmbCommands.clear();
        }
    }


    @Override
    public void onDisconnect() {
        // Zero marks no session, which makes the next sendCommand queue its command and start a
        // new session.
        mSessionId = 0;
        if (onSocketConnect != null) {
            onSocketConnect.onDisConnect();
        }
    }

    @Override
    public void onConnected() {
        if (onSocketConnect != null) {
            onSocketConnect.onConnect();
        }
    }

    @Override
    public void onConnectFail() {
        if (onSocketConnect != null) {
            onSocketConnect.onConnectFailed();
        }
    }

    @Override
    public void onReadData(String data) {
        // One read can hold several replies: each JSON object goes to parser() on its own.
        JSONTokener tokener = new JSONTokener(data);
        try {
            // nextClean returns 0 at the end of input; otherwise back() puts the read character
            // back so nextValue sees the whole object. For input holding two objects back to back,
            // parser runs twice. A JSONException stops the loop, dropping the bad object and
            // anything after it.
            while (tokener.nextClean() != 0) {
                tokener.back();
                parser(tokener.nextValue().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parser(String data) {
        AmbDataPack ambDataPack = new AmbDataPack(data);
        int rval = ambDataPack.getRval();
        int msgid = ambDataPack.getMsgid();
        if (rval == 0 && msgid == AMBAConstants.MSGID_START_SESSION) {
            // The session reply's param must be an Integer, or the cast throws.
            mSessionId = (Integer) ambDataPack.getParam();
            checkCommandQueue();
        }
        Message message = handler.obtainMessage();
        message.obj = ambDataPack;
        handler.sendMessage(message);
    }

    /**
     * Created without a Looper argument, it binds to the thread that constructs AMBA, so callbacks
     * run there rather than on the thread that called parser.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mAmbCommandCallBack != null) {
                AmbDataPack amb = (AmbDataPack) msg.obj;
                mAmbCommandCallBack.onAmbCommandCallBack(amb);
            }
        }
    };


    public void start() {
        mSocketUtils.startSocket();
    }

    public void shutDown() {
        mSocketUtils.close();
    }


    public static class AmbCommand {
        public static final String KEY_TOKEN = "token";
        public static final String KEY_MSG_ID = "msg_id";
        public static final String KEY_TYPE = "type";
        public static final String KEY_PARAM = "param";
        public static final String KEY_RVAL = "rval";
        /**
         * Raw map of protocol keys to values. getCommand serialises it, and a HashMap gives no
         * fixed key order in the JSON.
         */
        private Map mCommands;

        public AmbCommand() {
            mCommands = new HashMap();
        }

        public AmbCommand(int token, int msgid, String type, String param) {
            mCommands = new HashMap();
            mCommands.put(KEY_TOKEN, token);
            mCommands.put(KEY_MSG_ID, msgid);
            mCommands.put(KEY_TYPE, type);
            mCommands.put(KEY_PARAM, param);
        }

        public AmbCommand putToken(int token) {
            mCommands.put(KEY_TOKEN, token);
            return this;
        }

        public AmbCommand putMsgId(int msgid) {
            mCommands.put(KEY_MSG_ID, msgid);
            return this;
        }

        public AmbCommand putType(String type) {
            mCommands.put(KEY_TYPE, type);
            return this;
        }

        public AmbCommand putParam(String param) {
            mCommands.put(KEY_PARAM, param);
            return this;
        }

        public String getCommand() {
            return new JSONObject(mCommands).toString();
        }
    }

    public static class AmbDataPack {
        private String source;
        private int rval;
        private int msgid;
        private String type;
        private Object param;

        public AmbDataPack(String json) {
            source = json;
            try {
                JSONObject obj = new JSONObject(json);
                // optInt yields 0 for a missing field, so a reply without rval reads as success.
                // These locals shadow the fields, and the setters below store them.
                int rval = obj.optInt(AmbCommand.KEY_RVAL);
                int msgid = obj.optInt(AmbCommand.KEY_MSG_ID);
                String type = obj.optString(AmbCommand.KEY_TYPE);
                Object param = obj.opt(AmbCommand.KEY_PARAM);
                setRval(rval);
                setMsgid(msgid);
                setType(type);
                setParam(param);
            } catch (JSONException e) {
                // On invalid JSON the fields keep their defaults: rval and msgid 0, type and param
                // null. source still holds the raw text, and parser's start-session check does not
                // match.
                e.printStackTrace();
            }
        }

        public AmbDataPack() {

        }

        public int getRval() {
            return rval;
        }

        public String getSource() {
            return source;
        }

        public void setRval(int rval) {
            this.rval = rval;
        }

        public int getMsgid() {
            return msgid;
        }

        public void setMsgid(int msgid) {
            this.msgid = msgid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getParam() {
            return param;
        }

        public void setParam(Object param) {
            this.param = param;
        }
    }

    public interface AmbCommandCallBack {
        void onAmbCommandCallBack(AmbDataPack data);
    }

    public void setOnSocketConnect(OnSocketConnect onSocketConnect) {
        this.onSocketConnect = onSocketConnect;
    }
}
