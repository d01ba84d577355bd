/*
 * Sends camera commands through one shared AMBA instance, whose command callback is registered
 * when this object is built so replies come back through it. Each request method builds an
 * AmbCommand from a message id plus an optional type and param, then hands it to sendCommand.
 * Methods that change resolution, quality, loop recording or time lapse send three commands in
 * order: stopVF, the set command, then resetVF. connect starts the AMBA instance, shutDown stops
 * it, and stopSession also zeroes the instance's session id on this side.
 */
package com.welnorel.oclu.amba;

import com.welnorel.oclu.interfaces.OnSocketConnect;

public class AMBAUtils {

    /**
     * The only AMBA instance used here; every method below sends through it, so all commands share
     * its connection and session id.
     */
    private AMBA mAmba;

    public AMBAUtils(AMBA.AmbCommandCallBack callBack) {
        // The callback is added before any command can be sent, so replies to the first command
        // already reach it.
        mAmba = AMBA.builder();
        mAmba.addCommandCallBack(callBack);
    }

    public void resetVF() {
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_RESET_VF);
        mAmba.sendCommand(ambCommand);
    }

    public void stopVF() {
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_STOP_VF);
        mAmba.sendCommand(ambCommand);
    }

    /**
     * 获取相机设置的项目
     */
    public void getCurrentAllSettings() {
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_GET_ALL_CURRENT_SETTINGS);
        mAmba.sendCommand(ambCommand);
    }

    /**
     * 获取单项设置
     */
    public void getCurrentSetting(String type) {
        // A single current value is named through putType, while getSetting below puts its name in
        // putParam under a different message id.
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_GET_SETTING).putType(type);
        mAmba.sendCommand(ambCommand);
    }

    /**
     * 获取可设置项的状态列表
     */
    public void getSetting(String param) {
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_GET_CURRENT_SETTINGS).putParam(param);
        mAmba.sendCommand(ambCommand);
    }

    public void takePhoto() {
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_TAKE_PHOTO);
        mAmba.sendCommand(ambCommand);
    }

    public void getBattery() {
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_GET_BATTERY);
        mAmba.sendCommand(ambCommand);
    }

    public void setOptions(String options, String type) {
        // The new value travels as the param and the setting's name as the type, e.g.
        // setOptions(option, PARAM_Loop_Record) from setLoopRecord.
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_SET).putParam(options).putType(type);
        mAmba.sendCommand(ambCommand);
    }

    public void setPhotoResolution(String options, String type) {
        // The set command is wrapped between stopVF and resetVF, and the three sends are issued
        // one after another without waiting for replies in this method.
        stopVF();
        setOptions(options, type);
        resetVF();
    }


    public void setVideoResolution(String options, String type) {
        stopVF();
        setOptions(options, type);
        resetVF();
    }


    public void setVideoQuality(String options, String type) {
        stopVF();
        setOptions(options, type);
        resetVF();
    }

    public void startRecord() {
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_START_RECORD);
        mAmba.sendCommand(ambCommand);
    }

    public void stopRecord() {
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_STOP_RECORD);
        mAmba.sendCommand(ambCommand);
    }

    public void getRecordTime() {
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_GET_RECORD_TIME);
        mAmba.sendCommand(ambCommand);
    }

    public void stopSession() {
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_STOP_SESSION);
        mAmba.sendCommand(ambCommand);
        // The session id is cleared locally right after the stop command is sent, not when the
        // camera answers.
        mAmba.mSessionId = 0;
    }

    /**
     * 查看SD卡总容量
     */
    public void getSDCardAllSpace() {
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_SDCARD).putType(AMBAConstants.TYPE_SDCARD_ALL);
        mAmba.sendCommand(ambCommand);
    }

    public void getSDCardFreeSpace() {
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_SDCARD).putType(AMBAConstants.TYPE_SDCARD_FREE);
        mAmba.sendCommand(ambCommand);
    }

    public void formatSDCard() {
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_FORMAT).putParam(AMBAConstants.PARAM_FORMATSDCARD);
        mAmba.sendCommand(ambCommand);
    }

    public void getAllFolder() {
        // Sends PARAM_FILE_FOLDER alone; getFileList below appends a folder name and flags to the
        // same prefix.
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_FILE).putParam(AMBAConstants.PARAM_FILE_FOLDER);
        mAmba.sendCommand(ambCommand);
    }

    public void getFileList(String folderName) {
        // For a folderName of "X" the param becomes PARAM_FILE_FOLDER + "X -D -S"; no separator is
        // added between the prefix and the name.
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_FILE).putParam(AMBAConstants.PARAM_FILE_FOLDER + folderName + " -D -S");
        mAmba.sendCommand(ambCommand);
    }

    public void deleteFile(String path) {
        // The path is concatenated straight onto DELETE, so any separator the camera needs must
        // already be in the constant or the path.
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_DELETE_FILE).putParam(AMBAConstants.DELETE + path);
        mAmba.sendCommand(ambCommand);
    }

    //改变模式
    public void changeMode() {
        // Takes no argument: it always sends TYPE_CHANGE_MODE with PARAM_CHANGE_VIDEO.
        AMBA.AmbCommand ambCommand = new AMBA.AmbCommand().putMsgId(AMBAConstants.MSGID_CHANGEMODE).putType(AMBAConstants.TYPE_CHANGE_MODE).putParam(AMBAConstants.PARAM_CHANGE_VIDEO);
        mAmba.sendCommand(ambCommand);
    }

    public void setLoopRecord(String option) {
        stopVF();
        // The setting name is fixed to PARAM_Loop_Record; only the value comes from the caller.
        setOptions(option, AMBAConstants.PARAM_Loop_Record);
        resetVF();
    }

    /**
     * 延时录影
     */
    public void setVideoTimeLapse(String option) {
        stopVF();
        setOptions(option, AMBAConstants.PARAM_video_timelapse);
        resetVF();
    }

    public void connect() {
        mAmba.start();
    }

    public void shutDown() {
        mAmba.shutDown();
    }

    public void setOnSocketConnect(OnSocketConnect onSocketConnect) {
        // Only forwards the listener to the AMBA instance, which reports connect, disconnect and
        // failure through it.
        mAmba.setOnSocketConnect(onSocketConnect);
    }
}
