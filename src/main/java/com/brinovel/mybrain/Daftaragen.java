/*
 * Downloads an XML list from the server on a worker thread and turns each song element into a map
 * of id, title, artist and duration. It then binds that list to the ListView through LazyAdapter
 * on the UI thread. Tapping a row opens a WhatsApp send link whose phone number is the text shown
 * in that row's idiklan view. A failure while fetching or parsing opens Koneksigagal and closes
 * this screen.
 */
package com.brinovel.mybrain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Daftaragen extends AppCompatActivity {

    // XML node keys
    static final String KEY_SONG = "song"; // parent node
    static final String KEY_ID = "id";
    static final String KEY_TITLE = "title";
    static final String KEY_ARTIST = "artist";
    static final String KEY_DURATION = "duration";
    ListView list;
    LazyAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daftaragen);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        new Thread(new Runnable() {
            public void run() {
                try{
                // Declared final so the UI runnable below can capture it; it is filled completely
                // on the worker thread before being handed over.
                final ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();

                XMLParser parser = new XMLParser();

                String xml = parser.getXmlFromUrl("http://quiz.example/jsondaftaragen.php"); // getting XML from URL
                Document doc = parser.getDomElement(xml); // getting DOM element

                // A document with no song elements leaves songsList empty, and the list then shows
                // no rows.
                NodeList nl = doc.getElementsByTagName(KEY_SONG);
                // looping through all song nodes <song>
                for (int i = 0; i < nl.getLength(); i++) {
                    // creating new HashMap
                    HashMap<String, String> map = new HashMap<String, String>();
                    Element e = (Element) nl.item(i);
                    // adding each child node to HashMap key => value
                    map.put(KEY_ID, parser.getValue(e, KEY_ID));
                    map.put(KEY_TITLE, parser.getValue(e, KEY_TITLE));
                    map.put(KEY_ARTIST, parser.getValue(e, KEY_ARTIST));
                    map.put(KEY_DURATION, parser.getValue(e, KEY_DURATION));

                    // adding HashList to ArrayList
                    songsList.add(map);
                }

                // Views may only be touched on the UI thread, so the adapter is attached here
                // rather than on the worker thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        list=(ListView)findViewById(R.id.list);

                        adapter=new LazyAdapter(Daftaragen.this, songsList);
                        list.setAdapter(adapter);

                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // The phone number comes from whatever the adapter put into this
                                // row's idiklan view, not from songsList.
                                TextView idiklanx = (TextView)view.findViewById(R.id.idiklan);

                                String ikode = idiklanx.getText().toString();

                                // Already percent-encoded, because it is joined into the URL
                                // without any further encoding.
                                String text = "I%20get%20this%20number%20from%20fingerprint%20talent%20analysis";

                                // ikode is inserted as it stands: a row showing 62812 yields
                                // send?phone=62812&text=I%20get%20this...
                                String myurl = "https://api.whatsapp.com/send?phone="+ikode+"&text="+text;

                                Intent dialIntent = new Intent(Intent.ACTION_VIEW );

                                dialIntent.setData(Uri.parse(myurl));

                                startActivity(dialIntent);

                            }
                        });
                    }
                });
                }catch(Exception e){
                    // Only exceptions raised on the worker thread land here; the UI runnable and
                    // the click handler run later on the UI thread, outside this try.
                    Intent i=new Intent(Daftaragen.this, Koneksigagal.class);
                    startActivity(i);
                    finish();
                }
            }
        }).start();
    }
}
