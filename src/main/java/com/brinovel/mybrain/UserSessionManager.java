/*
 * Persists the signed-in user's profile as string entries in one private SharedPreferences file
 * and reads it back as a map. createUserLoginSession stages a logged-in flag plus nineteen strings
 * on the shared editor and commits them in one write. getUserDetails reads the same nineteen keys
 * and turns any never-saved value into an empty string, so callers such as Login get no nulls.
 * Both methods use the pref and editor opened once in the constructor.
 */
package com.brinovel.mybrain;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

//Jika login sukses maka session akan aktif
public class UserSessionManager {
    /**
     * Edits staged on this single editor stay pending until a commit, so every put in one call is
     * written together.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;    // Editor for Shared preferences
    Context _context;   // Context
    /**
     * MODE_PRIVATE limits the file to this app.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;  // Shared pref mode
    /**
     * Name of the preferences file; changing it points reads at a different file, so earlier
     * sessions are no longer found.
     */
    private static final String PREFER_NAME = "AndroidExamplePref";
    private static final String IS_USER_LOGIN = "IsUserLoggedIn";


    /**
     * Each KEY_ constant is both the preference key and the key in the map from getUserDetails, so
     * renaming one changes both.
     */
    public static final String KEY_HPAGEN = "hpagen";  //Kolom
    public static final String KEY_KODE = "kode";  //Kolom
    public static final String KEY_NAMA = "nama";
    public static final String KEY_KELINGKINGKIRI = "kelingkingkiri";
    public static final String KEY_MANISKIRI = "maniskiri";
    public static final String KEY_TENGAHKIRI = "tengahkiri";
    public static final String KEY_TELUNJUKKIRI = "telunjukkiri";
    public static final String KEY_JEMPOLKIRI = "jempolkiri";
    public static final String KEY_JEMPOLKANAN = "jempolkanan";
    public static final String KEY_TELUNJUKKANAN = "telunjukkanan";
    public static final String KEY_TENGAHKANAN = "tengahkanan";
    public static final String KEY_MANISKANAN = "maniskanan";
    public static final String KEY_KELINGKINGKANAN = "kelingkingkanan";
    public static final String KEY_ATKIRI = "atkiri";
    public static final String KEY_DTKIRI = "dtkiri";
    public static final String KEY_ADKIRI = "adkiri";
    public static final String KEY_ATKANAN = "atkanan";
    public static final String KEY_DTKANAN = "dtkanan";
    public static final String KEY_ADKANAN = "adkanan";


    public UserSessionManager(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Values are taken in a fixed positional order that Login matches; swapping two arguments
     * saves values under the wrong keys without any error. A null argument makes SharedPreferences
     * remove that key, which getUserDetails then reports as "".
     */
    public void createUserLoginSession(String hpagen,
                                       String nama,
                                       String kelingkingkiri,
                                       String maniskiri,
                                       String tengahkiri,
                                       String telunjukkiri,
                                       String jempolkiri,
                                       String jempolkanan,
                                       String telunjukkanan,
                                       String tengahkanan,
                                       String maniskanan,
                                       String kelingkingkanan,
                                       String atkiri,
                                       String dtkiri,
                                       String adkiri,
                                       String atkanan,
                                       String dtkanan,
                                       String adkanan,
                                       String kode){
        // Storing login value as TRUE
        editor.putBoolean(IS_USER_LOGIN, true);
        editor.putString(KEY_HPAGEN, hpagen);
        editor.putString(KEY_NAMA, nama);
        editor.putString(KEY_KELINGKINGKIRI, kelingkingkiri);
        editor.putString(KEY_MANISKIRI, maniskiri);
        editor.putString(KEY_TENGAHKIRI, tengahkiri);
        editor.putString(KEY_TELUNJUKKIRI, telunjukkiri);
        editor.putString(KEY_JEMPOLKIRI, jempolkiri);
        editor.putString(KEY_JEMPOLKANAN, jempolkanan);
        editor.putString(KEY_TELUNJUKKANAN, telunjukkanan);
        editor.putString(KEY_TENGAHKANAN, tengahkanan);
        editor.putString(KEY_MANISKANAN, maniskanan);
        editor.putString(KEY_KELINGKINGKANAN, kelingkingkanan);
        editor.putString(KEY_ATKIRI, atkiri);
        editor.putString(KEY_DTKIRI, dtkiri);
        editor.putString(KEY_ADKIRI, adkiri);
        editor.putString(KEY_ATKANAN, atkanan);
        editor.putString(KEY_DTKANAN, dtkanan);
        editor.putString(KEY_ADKANAN, adkanan);
        editor.putString(KEY_KODE, kode);
        // commit blocks until the file is written and returns whether the write succeeded.
        editor.commit();
    }

    public HashMap<String, String> getUserDetails(){  //Panggil Session
        HashMap<String, String> user = new HashMap<String, String>();
        // The null default marks keys that were never written, which the loop below replaces.
        user.put(KEY_HPAGEN, pref.getString(KEY_HPAGEN, null));
        user.put(KEY_NAMA, pref.getString(KEY_NAMA, null));
        user.put(KEY_KELINGKINGKIRI, pref.getString(KEY_KELINGKINGKIRI, null));
        user.put(KEY_MANISKIRI, pref.getString(KEY_MANISKIRI, null));
        user.put(KEY_TENGAHKIRI, pref.getString(KEY_TENGAHKIRI, null));
        user.put(KEY_TELUNJUKKIRI, pref.getString(KEY_TELUNJUKKIRI, null));
        user.put(KEY_JEMPOLKIRI, pref.getString(KEY_JEMPOLKIRI, null));
        user.put(KEY_JEMPOLKANAN, pref.getString(KEY_JEMPOLKANAN, null));
        user.put(KEY_TELUNJUKKANAN, pref.getString(KEY_TELUNJUKKANAN, null));
        user.put(KEY_TENGAHKANAN, pref.getString(KEY_TENGAHKANAN, null));
        user.put(KEY_MANISKANAN, pref.getString(KEY_MANISKANAN, null));
        user.put(KEY_KELINGKINGKANAN, pref.getString(KEY_KELINGKINGKANAN, null));
        user.put(KEY_ATKIRI, pref.getString(KEY_ATKIRI, null));
        user.put(KEY_DTKIRI, pref.getString(KEY_DTKIRI, null));
        user.put(KEY_ADKIRI, pref.getString(KEY_ADKIRI, null));
        user.put(KEY_ATKANAN, pref.getString(KEY_ATKANAN, null));
        user.put(KEY_DTKANAN, pref.getString(KEY_DTKANAN, null));
        user.put(KEY_ADKANAN, pref.getString(KEY_ADKANAN, null));

        user.put(KEY_KODE, pref.getString(KEY_KODE, null));
        // Replacing the value of an existing key is not a structural change, so this put inside
        // the keySet loop does not throw ConcurrentModificationException.
        for (String key : user.keySet()) if (user.get(key) == null) user.put(key, ""); // never saved

        return user;
    }
}
