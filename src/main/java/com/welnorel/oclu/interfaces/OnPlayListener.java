/*
 * Three playback callbacks: playing started, playback ended, and an error.
 */
package com.welnorel.oclu.interfaces;

public interface OnPlayListener {

    void onPlay();

    void onEnd();

    void onError();
}
