/*
 * Decides login state by counting rows in the local user table, and clears that table on logout.
 */
package com.brinovel.mybrain;

import android.content.Context;

public class UserFunctions {

    private JSONParser jsonParser;

    public UserFunctions(){
        jsonParser = new JSONParser();
    }

    public boolean isUserLoggedIn(Context context){
        DatabaseHelpera db = new DatabaseHelpera(context);
        int count = db.getRowCount();
        // Only a count of exactly one means logged in; zero or several rows return false.
        if(count == 1){
            return true;
        }
        return false;
    }

    public boolean logoutUser(Context context){
        DatabaseHelpera db = new DatabaseHelpera(context);
        db.resetTables();
        // Returns true unconditionally once resetTables returns.
        return true;
    }
}
