package com.brinovel.mybrain;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class JSONParser {

    // GETs url and parses its body; on any failure an empty object, so the callers'
    // getJSONArray("result") throws their own JSONException.
    public JSONObject getJSONFromUrl(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            Utils.CopyStream(is, os);
            is.close();
            conn.disconnect();
            return new JSONObject(os.toString("UTF-8"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
