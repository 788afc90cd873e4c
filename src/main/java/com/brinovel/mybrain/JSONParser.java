package com.brinovel.mybrain;

import org.json.JSONObject;

public class JSONParser {

    // GETs url (XMLParser.getXmlFromUrl hands back any body as text) and parses it; on any
    // failure an empty object, so the callers' getJSONArray("result") throws their own JSONException.
    public JSONObject getJSONFromUrl(String url) {
        try {
            return new JSONObject(new XMLParser().getXmlFromUrl(url));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
