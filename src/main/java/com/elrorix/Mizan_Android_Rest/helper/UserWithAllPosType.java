/*
 * Pairs a user's ID and name with a list of PosType objects and a visibility flag, with
 * constructors for each combination of those values.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import com.elrorix.Mizan_Android_Rest.Model.PosType;

import java.util.ArrayList;
import java.util.List;

public class UserWithAllPosType
{
    private String id;
    private String UserName;
    /**
     * Starts as an empty list, so constructors that take no list still give a non-null
     * getPosTypeList. Constructors and the setter that take a list keep the caller's reference
     * instead. Constructors without a visible argument leave visible false.
     */
    private List<PosType> posTypeList = new ArrayList<PosType>();
    private boolean visible;

    public UserWithAllPosType()
    {
    }

    public UserWithAllPosType(String id, String userName)
    {
        this.id = id;
        UserName = userName;
    }

    public UserWithAllPosType(String id, String userName, List<PosType> posTypeList)
    {
        this.id = id;
        UserName = userName;
        this.posTypeList = posTypeList;
    }

    public UserWithAllPosType(String id, String userName, boolean visible)
    {
        this.id = id;
        UserName = userName;
        this.visible = visible;
    }

    public UserWithAllPosType(String id, String userName, boolean visible, List<PosType> posTypeList)
    {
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

    /**
     * Equality depends only on UserName, so two objects with different IDs, lists or visibility
     * are equal when their names match. For example, List.contains or remove treats a different
     * user object with the same name as the one already present.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof  UserWithAllPosType){
        UserWithAllPosType o = (UserWithAllPosType)obj;
            if (this.getUserName().equals(o.getUserName()))
                return true;
            else
                return false;
        }
        else
            return false;
    }
}
