package com.dorravan.shopclient.net.utils;

import java.util.HashMap;
import java.util.Map;

public class BaseParamsMapUtil {

    /**
     * A new map with the parameters every request carries.
     */
    protected static Map<String, String> getParamsMap() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("device_type", "ad1");
        return params;
    }
}
