/*
 * Process-wide registry mapping a setting param to its option strings. Putting the same param
 * again replaces its array, and an unknown param gives null.
 */
package com.welnorel.oclu.amba;

import java.util.HashMap;
import java.util.Map;

public class AMBAOptionsArrayUtils {

    public static final Map<String, String[]> map = new HashMap<>();

    public static final void putOptionsArray(String param, String[] optionsArray){
        map.put(param, optionsArray);
    }
    public static final String[] getOptionsArray(String param){
        return map.get(param);
    }
}
