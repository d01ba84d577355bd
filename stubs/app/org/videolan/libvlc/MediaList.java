// Stand-in for the LibVLC native player (old org.videolan.libvlc API), which is not served.
package org.videolan.libvlc;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's play list.
 */
public class MediaList {
    final List<Media> items = new ArrayList<Media>();

    public void clear() {
        items.clear();
    }

    public void add(Media media, boolean noVideo) {
        items.add(media);
    }
}
