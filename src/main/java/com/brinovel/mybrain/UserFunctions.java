package com.brinovel.mybrain;

import android.content.Context;

public class UserFunctions {

    private JSONParser jsonParser;

    public UserFunctions(){
        jsonParser = new JSONParser();
    }

    public boolean isUserLoggedIn(Context context){
        int count = 0;
        DatabaseHandler db = new DatabaseHandler(context);
        count = db.getRowCount();
        if(count == 1){
            return true;
        }
        return false;
    }

    public boolean logoutUser(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        db.resetTables();
        return true;
    }
}
