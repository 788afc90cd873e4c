package com.brinovel.mybrain;

import android.content.Context;

public class UserFunctions {

    private JSONParser jsonParser;

    public UserFunctions(){
        jsonParser = new JSONParser();
    }

    public boolean isUserLoggedIn(Context context){
        int count = 0;
        DatabaseHelpera db = new DatabaseHelpera(context);
        count = db.getRowCount();
        if(count == 1){
            return true;
        }
        return false;
    }

    public boolean logoutUser(Context context){
        DatabaseHelpera db = new DatabaseHelpera(context);
        db.resetTables();
        return true;
    }
}
