/*
 * Turns camera reply JSON into plain Java structures: setting values as a string map, file
 * listings as a folder map, and option lists as CameraTimer entries. Each method builds its result
 * only from the text it is given.
 */
package com.welnorel.oclu.amba;

import com.welnorel.oclu.model.CameraTimer;
import com.welnorel.oclu.model.FileModel;
import com.welnorel.oclu.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AMBAParser {
    public static Map<String, String> parseParamsValue(String json) {
        Map<String, String> params = new HashMap<String, String>();
        try {
            JSONObject js = new JSONObject(json);
            // getInt throws when rval or msg_id is missing, and the catch then returns the map
            // empty. Replies with another msg_id or a non-zero rval also give an empty map.
            if (js.getInt("rval") == 0 && js.getInt("msg_id") == AMBAConstants.MSGID_GET_ALL_CURRENT_SETTINGS) {
                JSONArray jsr = js.getJSONArray("param");
                // param is an array of small objects. For example, [{"ISO":"auto"},{"EIS":"on"}]
                // flattens to two entries, and a repeated key keeps its last value.
                for (int i = 0; i < jsr.length(); i++) {
                    JSONObject object = jsr.getJSONObject(i);
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = object.getString(key);
                        params.put(key, value);
                    }
                }
            }
        } catch (Exception e) {
            // An error partway through leaves the entries read so far in the returned map.
            e.printStackTrace();
        }
        return params;
    }

    public static Map<String, String> getFolderNameMap(String result) {
        Map<String, String> resultMap = JsonUtils.jsonToMap(result);
        if (resultMap == null) {
            // Returns null only when jsonToMap does; otherwise the listing field is handed to
            // jsonArrayToMap.
            return null;
        } else {
            String listingJson = resultMap.get("listing");
            return JsonUtils.jsonArrayToMap(listingJson);
        }
    }

    /**
     * Each option string becomes an unselected CameraTimer, in the camera's order. Invalid JSON, or
     * a reply with no options array (such as an error reply), returns null rather than an empty
     * list.
     */
    public static List<CameraTimer> parseAllOptions(String source) {
        List<CameraTimer> data = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(source);

            JSONArray array = jsonObject.getJSONArray(AMBAConstants.PARAM_OPTIONS);

            for (int i = 0; i < array.length(); i++) {
                data.add(new CameraTimer(array.optString(i), false));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }


    /**
     * Callback type for delivering a list of FileModel entries once they are loaded.
     */
    public interface OnFileLoadFinished {

        void onFileLoadFinish(List<FileModel> files);

    }
}
