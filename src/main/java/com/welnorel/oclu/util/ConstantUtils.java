/*
 * Holds app-wide constants: storage paths, the FileProvider authority, and names for the file
 * lists and media types.
 */
package com.welnorel.oclu.util;

import android.os.Environment;

public class ConstantUtils {

    public static final String WED_URL = "http://www.baidu.com";

    /**
     * Computed once when the class loads, from the external storage root, and always ends with a
     * slash.
     */
    public static final String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    public static final String MEDIA_LIBRARY_PATH = BASE_PATH;
    /** The manifest's FileProvider, which gives shared media files their content Uris. */
    public static final String FILE_PROVIDER = "com.welnorel.oclu.fileprovider";

    public static final String PHOTOS_FILE_LIST = "photosFileList";
    public static final String VIDEOS_FILE_LIST = "videosFileList";

    public static int MEDIA_PHOTO = 0;
    public static int MEDIA_VIDEO = 1;
}
