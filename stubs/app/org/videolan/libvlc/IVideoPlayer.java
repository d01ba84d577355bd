// Stand-in for the LibVLC native player (old org.videolan.libvlc API), which is not served.
package org.videolan.libvlc;

/**
 * The video output's callbacks. The stand-in draws nothing, so it never calls them.
 */
public interface IVideoPlayer {
    void setSurfaceSize(int width, int height, int visible_width, int visible_height, int sar_num, int sar_den);

    void eventHardwareAccelerationError();
}
