/*
 * Holds one media file's metadata plus UI flags for download state and selection. Every setter
 * returns this, so a model can be built in one chained expression. Being Serializable lets
 * VideosFragment pass it to a preview activity as an Intent extra.
 */
package com.welnorel.oclu.model;

import java.io.Serializable;

public class FileModel implements Serializable {
    private String name;
    private String path;
    private String uri;
    private String size;
    private String timeTxt;

    /**
     * One of TYPE_PHOTO or TYPE_VIDEO; VideosFragment treats any value but TYPE_PHOTO as a video.
     */
    private int type;
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_VIDEO = 1;

    /**
     * Holds one of the three STATUS_ constants below; nothing here checks the value.
     */
    private int downloadStatus;
    public static final int STATUS_DOWNLOAD = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_NOT_DOWNLOAD = 2;

    private int downloadProgress;

    /**
     * time is a long and timeTxt a text form; nothing here keeps the two in step.
     */
    private long time;
    private long length;

    /**
     * Toggled by taps in VideosFragment's selection mode and cleared when that mode ends.
     */
    private boolean isSelected;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public String getSize() {
        return size;
    }

    public String getTimeTxt() {
        return timeTxt;
    }

    public int getType() {
        return type;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public long getTime() {
        return time;
    }

    public long getLength() {
        return length;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public FileModel setName(String name) {
        this.name = name;
        return this;
    }

    public FileModel setPath(String path) {
        this.path = path;
        return this;
    }

    public FileModel setUri(String uri) {
        this.uri = uri;
        return this;
    }

    public FileModel setSize(String size) {
        this.size = size;
        return this;
    }

    public FileModel setTimeTxt(String timeTxt) {
        this.timeTxt = timeTxt;
        return this;
    }

    public FileModel setType(int type) {
        this.type = type;
        return this;
    }

    public FileModel setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
        return this;
    }

    public FileModel setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
        return this;
    }

    public FileModel setTime(long time) {
        this.time = time;
        return this;
    }

    public FileModel setLength(long length) {
        this.length = length;
        return this;
    }

    public FileModel setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }
}
