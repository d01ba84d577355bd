/*
 * Collects the camera protocol's message ids and error codes, along with the type and param
 * strings that AMBA.AmbCommand and AMBAParser put into or read from JSON. msg_id values pick the
 * operation, and rval carries the result, with the negative values below listed as errors. The
 * type and param strings name settings and events. Several names share a value, so code comparing
 * against them cannot tell those names apart.
 */
package com.welnorel.oclu.amba;

public interface AMBAConstants {

    String IP = "192.168.42.1";
    String RTSP_URL = "rtsp://192.168.42.1/live";


    int MSGID_GET_SETTING = 1;
    int MSGID_SET = 2;
    int MSGID_GET_ALL_CURRENT_SETTINGS = 3;
    int MSGID_FORMAT = 4;
    int MSGID_SDCARD = 5;
    /**
     * Same value as MSGID_SET, so a reply with msg_id 2 matches both.
     */
    int MSGID_CHANGEMODE = 2;
    int MSGID_NOTIFICATION = 7;
    int MSGID_GET_CURRENT_SETTINGS = 9;
    int MSGID_GET_DEVICEINFO = 11;
    int MSGID_GET_BATTERY = 13;
    int MSGID_SHUTDOWN = 12;

    /**
     * 0x101 is 257. AMBA uses this id both to request a session and to recognise the reply that
     * carries the session id.
     */
    int MSGID_START_SESSION = 0x101;
    int MSGID_STOP_SESSION = 0x102;
    int MSGID_START_RTSP = 0x103;
    int MSGID_STOP_RTSP = 0x104;
    /**
     * These hold the same values as MSGID_START_RTSP and MSGID_STOP_RTSP.
     */
    int MSGID_RESET_VF = 0x103;
    int MSGID_STOP_VF = 0x104;
    int MSGID_START_RECORD = 0x201;
    int MSGID_STOP_RECORD = 0x202;
    int MSGID_GET_RECORD_TIME = 0x203;
    int MSGID_TAKE_PHOTO = 0x301;
    /**
     * Written in decimal: 1281 and 1282 equal 0x501 and 0x502.
     */
    int MSGID_DELETE_FILE = 1281;
    int MSGID_FILE = 1282;
    String DELETE = "/tmp/SD0/DCIM/";


    // 错误码
    int ERROR_UNKNOWN = -1;
    /**
     * Negative rval codes. AMBA itself only tests rval against 0 for session replies; other
     * replies reach the callback with rval unchanged.
     */
    int ERROR_SESSION_START_FAIL = -3;
    int ERROR_SESSONID_INVALID = -4;
    int ERROR_REACH_MAX_CLNT = -5;
    int ERROR_JSON_PACKAGE_ERROR = -7;
    int ERROR_JSON_PACKAGE_TIMEOUT = -8;
    int ERROR_JSON_SYNTAX_ERROR = -9;
    int ERROR_INVALID_OPTION_VALUE = -13;
    int ERROR_INVALID_OPERATION = -14;
    int ERROR_HDMI_INSERTED = -16;
    int ERROR_NO_MORE_SPACE = -17;
    int ERROR_CARD_PROTECTED = -18;
    int ERROR_NO_MORE_MEMORY = -19;
    int ERROR_PIV_NOT_ALLOWED = -20;
    int ERROR_SYSTEM_BUSY = -21;
    int ERROR_APP_NOT_READY = -22;
    int ERROR_INVALID_PATH = -26;

    // 命令
    String PARAM_CHANGE_VIDEO = "video";
    String PARAM_CHANGE_PHOTO = "photo";
    String PARAM_SWITCH_MODE = "switch_mode";
    String TYPE_CHANGE_MODE = "Switch_mode";

    String OFF = "off";
    String PARAM_START_RTSP = "none_force";

    // 录像
    String TYPE_RECORD_MODE = "record";
    String TYPE_RECORD_RESOLUTION = "video_resolution";
    String PARAM_VIDEO_RESOLUTION = "video_resolution";
    String TYPE_START_VIDEO_RECORD = "start_video_record";
    String TYPE_VIDEO_RECORD_COMPLETE = "video_record_complete";

    // 拍照
    String TYPE_PHOTO_MODE = "capture_mode";
    /**
     * CAPTURE_MODE, PARAM_capture_mode and TYPE_PHOTO_MODE hold the same string, as do
     * NORMAL_TAKEPHOTO and TYPE_PHOTO_DELAY, so they are interchangeable in comparisons.
     */
    String CAPTURE_MODE = "capture_mode";
    String PARAM_capture_mode = "capture_mode";
    String NORMAL_TAKEPHOTO = "precise";
    String TYPE_PHOTO_DELAY = "precise";
    String BURST_TAKEPHOTO = "burst";
    String BURST = "continue_burst_complete";
    String TYPE_PHOTO_CAPTURE_COMPLETE = "photo_taken";
    String TYPE_TIMELAPSE_PHOTO_START = "start_timelapse_photo";
    String TYPE_TIMELAPSE_PHOTO_COMPLETE = "complete_timelapse_photo";


    // 电量
    String TYPE_ADAPTER = "adapter";

    // 分辨率
    String TYPE_PHOTO_SIZE = "photo_size";
    String PARAM_PHOTO_RESOLUTION = "photo_size";

    // 录像 文件夹
    String FOLDER_URL = "http://192.168.42.1/SD/DCIM/";


    //  系统模式
    String TYPE_SYSTEM_MODE = "sys_mode";

    // from 机器
    String LISTING = "listing";
    /**
     * AMBAParser.parseAllOptions reads the option list from the reply field with this name.
     */
    String PARAM_OPTIONS = "options";
    String PARAM_FORMATSDCARD = "C";
    String PARAM_FILE_FOLDER = "/tmp/SD0/DCIM/";
    String TYPE_START_PHOTO_CAPTURE = "start_photo_capture";


    // 卡容量
    String TYPE_SDCARD_ALL = "total";
    String TYPE_SDCARD_FREE = "free";


    // 语言
    String LANGUAGE_CHINESE = "Chinese";
    String SETTING_KEY_Language = "Language";

    String PARAM_photo_burstRate = "photo_burstRate";


    String PARAM_Loop_Record = "Loop_Record";
    String PARAM_EV_VALUE = "EV_Value";
    String PARAM_ISO = "ISO";
    String PARAM_default_setting = "on";
    String PARAM_OSD = "OSD";
    String PARAM_camera_clock = "camera_clock";
    String PARAM_volume = "Mic_Volume";
    String PARAM_EIS = "EIS";
    String PARAM_Screen_OFF = "Screen_OFF";
    String PARAM_DATE_FORMAT = "Date_Format";
    String PARAM_METERING = "Metering";
    String PARAM_PHOTO_STAMP = "photo_stamp";
    String PARAM_Rotate = "Rotate";
    String PARAM_TV_Mode = "TV_Mode";
    String PARAM_PHOTO_QUALITY = "photo_quality";

    String PARAM_EFFECT_MODE = "Effect_Mode";


    String PARAM_photo_selfTimer="photo_selfTimer";

    String PARAM_SCENE_MODE="Scene_Mode";


    String PARAM_DUAL_FILES="Dual_Files";


    String PARAM_Auto_Shutdown="Auto_Shutdown";

    /**
     * PARAM_Language equals SETTING_KEY_Language, while PARAM_language is lowercase. JSON keys are
     * case-sensitive, so the two select different fields.
     */
    String PARAM_Language="Language";

    String PARAM_language = "language";

    String PARAM_AUTO_SHOOT = "photo_autoShoot";

    String PARAM_AWB = "AWB";
    String PARAM_WIFI_PASSWORD = "wifi_password";
    String PARAM_ETERING = "Metering";


    String PARAM_LONGTIMEEXPOSURE = "Long_Exposure";
    String PARAM_WIFI_SSID = "wifi_ssid";

    String TYPE_WIFI_SSID = "wifi_ssid";


    String PARAM_TV_OUT = "TV_OUT";


    String PARAM_BEEP = "Beep";
    String PARAM_SHARPNESS = "sharpness";

    String PARAM_LIGHT_FREQ = "Light_Freq";

    String PARAM_STATUS_LED = "Status_LED";

    String PARAM_WIFI_LED = "wifi_LED";

    String PARAM_WIFI_ON_OFF = "wifi";

    String PARAM_VIDEO_STAMP = "video_stamp";

    String PARAM_video_timelapse = "video_timelapse";

    String PARAM_VIDEO_QUALITY = "video_quality";

    String PARAM_VALUE_SHUTDOWN = "cam_off";

    String TYPE_default_setting = "default_setting";

}
