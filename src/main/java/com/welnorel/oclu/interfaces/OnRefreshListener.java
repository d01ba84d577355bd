/*
 * Called by VideosFragment after a swipe-to-refresh empties its list.
 */
package com.welnorel.oclu.interfaces;

public interface OnRefreshListener {

    void refresh();
}
