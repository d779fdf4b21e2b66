package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

public class BaseApiController {

    private static RequestQueue requestQueue;

    /**
     * The app's one request queue: a queue made per call starts dispatcher threads that are never stopped.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return requestQueue;
    }

    /**
     * Subclasses hide this with a static version that appends their model class name.
     */
    public static String getServiceUrl() {
        return ServiceUrl.getBase_url();
    }
}
