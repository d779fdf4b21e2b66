package com.elrorix.Mizan_Android_Rest;

import android.app.Application;

import com.elrorix.Mizan_Android_Rest.Model.MyObjectBox;

import io.objectbox.BoxStore;

public class MyApplication extends Application {

    private BoxStore boxStore;
    private int activities;

    /**
     * The store opens when it is first asked for, so screens that never touch it don't open it.
     */
    public synchronized BoxStore getBoxStore() {
        if (boxStore == null || boxStore.isClosed())
            boxStore = MyObjectBox.builder().androidContext(this).build();
        return boxStore;
    }

    public synchronized void OnCreateActivity() {
        activities++;
    }

    /**
     * When the last activity is gone the store is closed; the next getBoxStore opens it again.
     */
    public synchronized void OnDestroyActivity() {
        activities--;
        if (activities <= 0 && boxStore != null) {
            boxStore.close();
            boxStore = null;
        }
    }
}
