package com.welnorel.oclu.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the camera's JSON replies into maps of strings; nested values come as their JSON text.
 */
public class JsonUtils {

    /**
     * The members of a JSON object, or null when the text is no JSON object.
     */
    public static Map<String, String> jsonToMap(String json) {
        if (json == null) {
            return null;
        }
        try {
            Map<String, String> map = new HashMap<>();
            putMembers(new JSONObject(json), map);
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The members of every object of a JSON array in one map (a repeated key keeps its last
     * value), or null when the text is no JSON array.
     */
    public static Map<String, String> jsonArrayToMap(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    putMembers(object, map);
                }
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    private static void putMembers(JSONObject object, Map<String, String> map) throws JSONException {
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.getString(key));
        }
    }
}
