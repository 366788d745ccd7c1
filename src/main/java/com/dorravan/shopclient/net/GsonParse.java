package com.dorravan.shopclient.net;

import com.dorravan.shopclient.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonParse {

    /**
     * Parses a JSON reply into the given bean; null when the text is not such JSON.
     */
    public static <T> T jsonParse(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (JsonParseException e) {
            LogUtils.e("jsonParse: " + e);
            return null;
        }
    }
}
