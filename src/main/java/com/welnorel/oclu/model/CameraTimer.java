package com.welnorel.oclu.model;

/**
 * One option of a camera setting: its name and whether it is the selected one.
 */
public class CameraTimer {
    private String name;
    private boolean selected;

    public CameraTimer(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
