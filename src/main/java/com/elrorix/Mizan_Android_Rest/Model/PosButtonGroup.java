/*
 * A persisted button group, keyed in the store by Mobile_ID and also carrying an indexed String
 * ID, two names and an image. Each constructor fills a different subset of fields and leaves the
 * rest null. PosButtonGroupCursor reads the values back through the getters when saving.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class PosButtonGroup {
    @Id
    private long Mobile_ID;

    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public String getNameA() {
        return NameA;
    }

    public byte[] getImage() {
        return Image;
    }

    public void setNameA(String nameA) {
        NameA = nameA;
    }

    public void setImage(byte[] image) {
        Image = image;
    }

    @Expose
    private String NameA;

    public PosButtonGroup() {
    }

    /**
     * Only NameE is set; ID, NameA and Image stay null.
     */
    public PosButtonGroup(String nameE) {
        NameE = nameE;
    }


    public PosButtonGroup(String id,String nameE, String nameA, byte[] image) {

        this.Image = image;
        this.NameE = nameE;
        this.NameA = nameA;
        ID = id;
    }

    @Expose
    private byte[] Image;

    /**
     * Leaves NameA null.
     */
    public PosButtonGroup(String id, String nameE, byte[] image) {
        this.ID = id;
        NameE = nameE;
        Image = image;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Indexed so lookups by this String ID can use the index; it is separate from the Mobile_ID
     * key.
     */
    @Index
    @Expose
    private String ID;

    @Expose
    private String NameE;

    public String getNameE() {
        return NameE;
    }

    public void setNameE(String nameE) {
        NameE = nameE;
    }

    /**
     * Reads and writes the same Image field as getImage and setImage.
     */
    public byte[] getimage() {
        return Image;
    }

    public void setimage(byte[] image) {
        this.Image = image;
    }


}
