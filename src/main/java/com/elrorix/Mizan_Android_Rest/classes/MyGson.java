package com.elrorix.Mizan_Android_Rest.classes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MyGson {

    /**
     * The one date format on the wire, for the server too.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Only @Expose fields go on the wire: the models keep runtime state and back references
     * (PosPay.posHead) in fields without it.
     */
    public static Gson Get() {
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat(DATE_FORMAT)
                .create();
    }
}
