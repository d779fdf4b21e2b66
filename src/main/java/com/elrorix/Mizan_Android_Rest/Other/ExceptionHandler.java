/*
 * Turns Volley request failures into user feedback. HandlerGeneral shows a toast only when the
 * server sent a response. The two predicates sort errors into transport failures and HTTP 401 so
 * callers can branch on them.
 */
package com.elrorix.Mizan_Android_Rest.Other;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.elrorix.Mizan_Android_Rest.R;

import java.io.UnsupportedEncodingException;

public class ExceptionHandler {
    public static void HandlerGeneral(Context context, VolleyError volleyError) {
        // With no HTTP response (timeout, no connection) nothing is shown. Callers handle those
        // cases, e.g. through IsConnectionException. Nor is anything shown once the screen that
        // asked has been left (no context).
        if (context == null || volleyError == null || volleyError.networkResponse == null)
            return;
        String codeError = String.valueOf(volleyError.networkResponse.statusCode);
        String Message = "";
        try {
            //in case of unauthorized error
            if (IsUNAUTHORIZEDException(volleyError)) {
                // On a 401 a localized login prompt is shown instead of the server body.
                Message = context.getString(R.string.Message_YouHaveToMakeLogin);
                Toast.makeText(context, Message, Toast.LENGTH_LONG).show();
            } else {
                // Any other status shows the raw response body, decoded as UTF-8, as the toast
                // text.
                Message = new String(volleyError.networkResponse.data, "UTF-8");
                Toast.makeText(context, Message, Toast.LENGTH_LONG).show();

            }

        } catch (UnsupportedEncodingException e1) {
            if (context != null)
                Toast.makeText(context.getApplicationContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public static boolean IsConnectionException(VolleyError volleyError) {
        // ParseError is counted here along with timeouts and lost connections, so callers treat
        // unparseable responses as connection problems.
        if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError || volleyError instanceof NetworkError || volleyError instanceof ParseError) {
            volleyError.getMessage();
            return true;
        } else
            return false;
    }

    public static boolean IsUNAUTHORIZEDException(VolleyError volleyError) {
        // Returns false when there was no HTTP response at all, so transport errors never count as
        // 401.
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
            return true;
        } else
            return false;


    }

}
