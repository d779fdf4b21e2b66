/*
 * Pairs a user's id and name with a visibility flag and the list of POS types linked to that user.
 * Equality compares only the user name, ignoring id, visibility and POS types, and is false for
 * null or any object of another class. Constructors that take no list keep the empty list created
 * with the field, so the list getter returns null only when null is passed in or set.
 */
package com.elrorix.Mizan_Android_Rest.classes;

import com.elrorix.Mizan_Android_Rest.Model.PosType;

import java.util.ArrayList;
import java.util.List;

public class UserWithAllPosType
{
    private String id;
    private boolean visible;
    private String UserName;
    /**
     * Starts as an empty list for each new instance. The setter and list-taking constructors
     * replace it with the caller's list by reference, so later changes the caller makes to that
     * list are seen here too.
     */
    private List<PosType> posTypeList = new ArrayList<>();

    public UserWithAllPosType()
    {}

    public UserWithAllPosType(String id, String userName) {
        this.id = id;
        UserName = userName;
    }

    public UserWithAllPosType(String id, String userName, List<PosType> posTypeList) {
        this.id = id;
        UserName = userName;
        this.posTypeList = posTypeList;
    }

    public UserWithAllPosType(String id, String userName,boolean visible) {
        this.id = id;
        UserName = userName;
        this.visible = visible;
    }

    public UserWithAllPosType(String id, String userName,boolean visible, List<PosType> posTypeList) {
        this.id = id;
        UserName = userName;
        this.visible = visible;
        this.posTypeList = posTypeList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public List<PosType> getPosTypeList() {
        return posTypeList;
    }

    public void setPosTypeList(List<PosType> posTypeList) {
        this.posTypeList = posTypeList;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof UserWithAllPosType)
        {
            UserWithAllPosType o = (UserWithAllPosType) obj;
            // Calls equals on this object's name, so comparing a user whose name is null throws
            // NullPointerException, while a null name on the other object simply gives false.
            equal = this.getUserName().equals(o.getUserName());
        }

        return equal;
    }
}
