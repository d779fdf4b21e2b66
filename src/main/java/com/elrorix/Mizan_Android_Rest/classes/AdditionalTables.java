/*
 * Holds a named entry that can be selected, with an optional string id and a second boolean flag,
 * and can be sorted and compared. Equality and ordering both look only at the name, so two entries
 * with the same name but different ids or flags count as equal and sort side by side.
 */
package com.elrorix.Mizan_Android_Rest.classes;

import java.io.Serializable;

public class AdditionalTables implements Comparable , Serializable
{
    private String name;
    private String Id;
    private boolean selected = false;
    private boolean ForDiv = false;

    public AdditionalTables(){}

    public AdditionalTables(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public AdditionalTables(String name,boolean selected,String ID) {
        this.name = name;
        this.selected = selected;
        this.Id = ID;
    }

    public boolean isForDiv() {
        return ForDiv;
    }

    public void setForDiv(boolean forDiv) {
        ForDiv = forDiv;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        AdditionalTables o =(AdditionalTables)obj;
        return o.getName().equals(this.getName());
    }

    @Override
    public int hashCode() {
        // The hash is the name parsed as an integer by NumberString.ToInt, which logs and returns
        // 0 when parsing fails, so "12" hashes to 12 and "T5" hashes to 0.
        return NumberString.ToInt(name);
    }

    @Override
    public int compareTo(Object o) {
        // Uses plain String ordering on the names, so "10" sorts before "9".
        return this.name.compareTo(((AdditionalTables)o).name);
    }
}
