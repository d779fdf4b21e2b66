package com.elrorix.Mizan_Android_Rest.classes;

/**
 * A pick-list entry: the text shown and the object it stands for.
 */
public class DisblayWithObject {

    private String Display;
    private Object Object;

    public DisblayWithObject(String display, Object object) {
        Display = display;
        Object = object;
    }

    public String getDisplay() {
        return Display;
    }

    public void setDisplay(String display) {
        Display = display;
    }

    public Object getObject() {
        return Object;
    }

    public void setObject(Object object) {
        Object = object;
    }
}
