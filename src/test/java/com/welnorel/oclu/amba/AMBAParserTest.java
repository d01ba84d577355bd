/*
 * Tests three static AMBAParser readers on JSON camera replies. parseParamsValue turns the param
 * array of a successful all-settings reply into a key-to-value map. getFolderNameMap turns a
 * listing array into a folder-to-time map. parseAllOptions turns an options array into CameraTimer
 * entries. Error replies and malformed text give an empty map from the first reader and null from
 * the other two.
 */
package com.welnorel.oclu.amba;

import com.welnorel.oclu.model.CameraTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * AMBAParser on camera replies: all settings, folder listing and option lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AMBAParserTest {

    @Test
    public void parseParamsValueFlattensOnlyASuccessfulAllSettingsReply() {
        // "Beep" appears twice. The map keeps the later value, so the size is 2, not 3, and Beep
        // reads "off".
        Map<String, String> all = AMBAParser.parseParamsValue("{\"rval\":0,\"msg_id\":3,\"param\":"
                + "[{\"video_resolution\":\"1080P30\"},{\"Beep\":\"on\"},{\"Beep\":\"off\"}]}");
        assertEquals(2, all.size());
        assertEquals("1080P30", all.get("video_resolution"));
        assertEquals("off", all.get("Beep"));

        // An error rval (-4), or a msg_id other than 3, gives an empty map rather than null, even
        // when a param array is present.
        assertTrue(AMBAParser.parseParamsValue("{\"rval\":-4,\"msg_id\":3,\"param\":[{\"Beep\":\"on\"}]}").isEmpty());
        assertTrue(AMBAParser.parseParamsValue("{\"rval\":0,\"msg_id\":1,\"param\":[{\"Beep\":\"on\"}]}").isEmpty());
        // a bad entry stops the reading; what came before it is kept
        Map<String, String> part = AMBAParser.parseParamsValue("{\"rval\":0,\"msg_id\":3,\"param\":[{\"EIS\":\"on\"},7]}");
        assertEquals(1, part.size());
        assertEquals("on", part.get("EIS"));
    }

    @Test
    public void getFolderNameMapReadsTheListing() {
        // Each listing entry is an object with one key. The folder name, trailing slash included,
        // becomes the key and its time string becomes the value.
        Map<String, String> folders = AMBAParser.getFolderNameMap("{\"rval\":0,\"msg_id\":1282,\"listing\":"
                + "[{\"100MEDIA/\":\"2017-05-02 10:00:00\"},{\"101MEDIA/\":\"2017-05-03 11:00:00\"}]}");
        assertEquals(2, folders.size());
        assertEquals("2017-05-03 11:00:00", folders.get("101MEDIA/"));

        // A top-level array, a reply with no listing, and a listing that is a string instead of an
        // array each give null. This differs from parseParamsValue, which returns an empty map.
        assertNull(AMBAParser.getFolderNameMap("[{\"100MEDIA/\":\"x\"}]"));
        assertNull(AMBAParser.getFolderNameMap("{\"rval\":-26,\"msg_id\":1282}"));
        assertNull(AMBAParser.getFolderNameMap("{\"rval\":0,\"msg_id\":1282,\"listing\":\"none\"}"));
    }

    @Test
    public void parseAllOptionsKeepsTheCameraOrderUnselected() {
        // The options come back in reply order as CameraTimer entries, and none of them is marked
        // selected.
        List<CameraTimer> options = AMBAParser.parseAllOptions(
                "{\"rval\":0,\"msg_id\":9,\"param\":\"photo_selfTimer\",\"options\":[\"off\",\"3s\",\"10s\"]}");
        assertEquals(3, options.size());
        String[] names = {"off", "3s", "10s"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], options.get(i).getName());
            assertFalse(options.get(i).isSelected());
        }

        // Truncated JSON gives null, not a partial list.
        assertNull(AMBAParser.parseAllOptions("{\"options\":[\"off\""));
        // an error reply carries no options
        assertNull(AMBAParser.parseAllOptions("{\"rval\":-4,\"msg_id\":9}"));
    }
}
