package com.welnorel.oclu.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sorts the media files of a folder into photos and videos, tells photos by name, and deletes
 * files.
 */
public class FileUtils {

    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "bmp", "gif");
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "mov", "3gp", "avi", "mkv");

    /**
     * Lists the files directly in path (no subfolders), newest first, under
     * ConstantUtils.PHOTOS_FILE_LIST and ConstantUtils.VIDEOS_FILE_LIST. Other files are left
     * out; a missing folder gives two empty lists.
     */
    public static Map<String, List<File>> fileClassification(String path) {
        List<File> photos = new ArrayList<>();
        List<File> videos = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                String extension = getExtension(file.getName());
                if (IMAGE_EXTENSIONS.contains(extension)) {
                    photos.add(file);
                } else if (VIDEO_EXTENSIONS.contains(extension)) {
                    videos.add(file);
                }
            }
        }
        Map<String, List<File>> map = new HashMap<>();
        map.put(ConstantUtils.PHOTOS_FILE_LIST, photos);
        map.put(ConstantUtils.VIDEOS_FILE_LIST, videos);
        return map;
    }

    /**
     * True when the name ends in a photo extension (jpg, jpeg, png, bmp or gif, any case).
     */
    public static boolean checkIsImageFile(String name) {
        return IMAGE_EXTENSIONS.contains(getExtension(name));
    }

    /**
     * Returns whether the file at path was deleted.
     */
    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    private static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }
}
