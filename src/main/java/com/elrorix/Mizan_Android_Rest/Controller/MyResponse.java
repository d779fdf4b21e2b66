/*
 * Tracks a process-wide connected flag that Volley callbacks update. Every success marks the app
 * connected, and an error marks it disconnected only when ExceptionHandler classifies it as a
 * connection failure.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;

import com.android.volley.VolleyError;
import com.elrorix.Mizan_Android_Rest.Other.ExceptionHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyResponse {

    /**
     * null means no response has been seen yet, and isConnected reports false in that state.
     */
    private static Boolean Connected = null;

    public static boolean isConnected() { return Boolean.TRUE.equals(Connected);}
    public static void setConnected(Context context , Boolean pConnected)
    {
        // Despite the guard, Connected ends equal to pConnected in every case, and context is not
        // used.
        if (Connected == null || !Connected.equals(pConnected)){
            Connected = pConnected;
        }
    }

    public static void  onSuccessResponse(Context context, JSONObject response){
        setConnected(context,true);
    }

    public static void  onSuccessResponse(Context context){
        setConnected(context,true);
    }

    public static void onSuccessResponse(Context context, JSONArray response) {
        setConnected(context,true);
    }

    public static void onErrorResponse(Context context, VolleyError error) {
        ExceptionHandler.HandlerGeneral(context,error);
        if (ExceptionHandler.IsConnectionException(error))
            setConnected(context,false);
        else
            setConnected(context,true);
    }
}
