/*
 * Adapts a list of string maps to list rows. Each row is inflated from R.layout.list_row, or a
 * recycled view is reused, and its four text views are filled from the map at that position using
 * Daftaragen's key constants. The list is held by reference, so the count and the rows follow
 * whatever the caller later puts in it.
 */
package com.brinovel.mybrain;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> data;

    public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids only stay tied to an item while the list order
        // does not change.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Passing parent with attachToRoot false gives the row the list's layout params without
        // adding it to the list.
        if (vi == null)
            vi = LayoutInflater.from(activity).inflate(R.layout.list_row, parent, false);
        HashMap<String, String> song = data.get(position);
        ((TextView) vi.findViewById(R.id.idiklan)).setText(song.get(Daftaragen.KEY_ID));
        ((TextView) vi.findViewById(R.id.title)).setText(song.get(Daftaragen.KEY_TITLE));
        ((TextView) vi.findViewById(R.id.artist)).setText(song.get(Daftaragen.KEY_ARTIST));
        ((TextView) vi.findViewById(R.id.duration)).setText(song.get(Daftaragen.KEY_DURATION));
        return vi;
    }
}
