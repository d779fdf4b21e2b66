/*
 * Carries one notification's title, message and read flag. Only the @Expose fields travel as JSON,
 * and the public id field maps to the JSON key "ID".
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A server notification for the logged-in profile.
 */
public class rstNotification {
    @Expose
    @SerializedName("ID")
    public String id;
    @Expose
    private String Title;
    @Expose
    private String Message;
    @Expose
    private boolean IsRead;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setRead(boolean read) {
        IsRead = read;
    }
}
