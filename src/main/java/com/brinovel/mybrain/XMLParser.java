/*
 * Fetches a URL's body as text and turns XML strings into DOM documents, from which single child
 * values are read. JSONParser reuses the same fetch for JSON bodies.
 */
package com.brinovel.mybrain;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XMLParser {

    public String getXmlFromUrl(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        InputStream is = conn.getInputStream();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The whole body is collected before decoding, so a multi-byte character is never split
        // across reads.
        Utils.CopyStream(is, os);
        is.close();
        conn.disconnect();
        // Always decodes as UTF-8, whatever charset the server declares.
        return os.toString("UTF-8");
    }

    public Document getDomElement(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml)));
    }

    // Text of the first element named key inside item, "" when it has none.
    public String getValue(Element item, String key) {
        NodeList n = item.getElementsByTagName(key);
        return n.getLength() > 0 ? n.item(0).getTextContent() : "";
    }
}
