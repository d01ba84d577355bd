/*
 * Converts between epoch milliseconds and hour-precision date text, and formats byte counts for
 * display.
 */
package com.welnorel.oclu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {
    public static final String timeToString(long timestamp) {
        // Minutes and seconds are dropped and the default time zone applies; stringToTime parses
        // back to the start of that hour.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
        return dateFormat.format(timestamp);
    }


    public static long stringToTime(String dateStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * fileSize :字节
     * 文件体积单位换算
     */
    public static String convertFileSize(long fileSize) {
        // For example, 1536 bytes gives "1.5 KB", 150 MiB gives "150 MB" because values above 100
        // lose their decimal, and 512 gives "512 B". String.format uses the default locale, so the
        // decimal mark may be a comma.
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;

        String size;
        if (fileSize >= gb) {
            size = String.format("%.1f GB", (float) fileSize / gb);
        } else if (fileSize >= mb) {
            float f = (float) fileSize / mb;
            size = String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (fileSize >= kb) {
            float f = (float) fileSize / kb;
            size = String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else
            size = String.format("%d B", fileSize);
        return size;
    }
}
