// Stand-in for the LibVLC native player (old org.videolan.libvlc API), which is not served.
package org.videolan.libvlc;

/**
 * One media, known by its location (MRL).
 */
public class Media {
    final String mrl;

    public Media(LibVLC libVLC, String mrl) {
        this.mrl = mrl;
    }
}
