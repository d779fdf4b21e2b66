/*
 * Describes an item that is stored locally by ObjectBox and exchanged through Gson. Mobile_ID is
 * the local key the store assigns on put, while ID is an indexed string key. Each item has up to
 * three units, each with an A name, an E name and a price. getPriceUnit, getNameAUnit and
 * getNameEUnit choose among the units by number, and getPriceUnitWithTTSWihtOutDiscount removes
 * VAT from the chosen price.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

@Entity
public class Mat implements Serializable {
    @Id
    private long Mobile_ID;
    @Expose
    private int DefaultUnit=1;
    @Expose
    @Index
    private String ID;
    @Expose
    private String NameA;
    @Expose
    private String NameE;
    @Expose
    private double U1Price1 = 0;
    @Expose
    private double U2Price1=0;
    @Expose
    private double U3Price1=0;
    @Expose
    private double VAT=0;

    public long getMobile_ID() {
        return Mobile_ID;
    }

    public void setMobile_ID(long mobile_ID) {
        Mobile_ID = mobile_ID;
    }

    public int getDefaultUnit() {
        return DefaultUnit;
    }

    public void setDefaultUnit(int defaultUnit) {
        DefaultUnit = defaultUnit;
    }

    public String getU1NameA() {
        return U1NameA;
    }

    public void setU1NameA(String u1NameA) {
        U1NameA = u1NameA;
    }

    public String getU1NameE() {
        return U1NameE;
    }

    public void setU1NameE(String u1NameE) {
        U1NameE = u1NameE;
    }

    public String getU2NameA() {
        return U2NameA;
    }

    public void setU2NameA(String u2NameA) {
        U2NameA = u2NameA;
    }

    public String getU2NameE() {
        return U2NameE;
    }

    public void setU2NameE(String u2NameE) {
        U2NameE = u2NameE;
    }

    /**
     * Boxes the stored double into a Double, whereas the U1 and U3 getters return a primitive
     * double.
     */
    public Double getU2Price1() {
        return U2Price1;
    }

    public void setU2Price1(float u2Price1) {
        U2Price1 = u2Price1;
    }

    public String getU3NameA() {
        return U3NameA;
    }

    public void setU3NameA(String u3NameA) {
        U3NameA = u3NameA;
    }

    public String getU3NameE() {
        return U3NameE;
    }

    public void setU3NameE(String u3NameE) {
        U3NameE = u3NameE;
    }

    public double getU3Price1() {
        return U3Price1;
    }

    public void setU3Price1(double u3Price1) {
        U3Price1 = u3Price1;
    }

    public byte[] getImage() {
        return Image;
    }

    public void setImage(byte[] image) {
        Image = image;
    }



    @Expose
    private String U1NameA;
    @Expose
    private String U1NameE;
    @Expose
    private String U2NameA;
    @Expose
    private String U2NameE;
    @Expose
    private String U3NameA;
    @Expose
    private String U3NameE;
    @Expose
    private byte[] Image;
    public Mat() {
    }

    /**
     * Mobile_ID stays 0 and the U2 and U3 prices keep their 0 defaults. The float price is widened
     * to double.
     */
    public Mat(String ID, String nameA, String nameE, float u1Pric) {
        this.ID = ID;
        NameA = nameA;
        NameE = nameE;
        U1Price1 = u1Pric;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNameA() {
        // Returns "" when the field is null. MatCursor.put reads through this getter, so it stores
        // "" instead of leaving NameA unset.
        return NameA==null?"":NameA;
    }

    public void setNameA(String nameA) {
        NameA = nameA;
    }

    public String getNameE() {
        return NameE==null?"":NameE;
    }

    public void setNameE(String nameE) {
        NameE = nameE;
    }

    public double getU1Price1() {
        return U1Price1;
    }

    public void setU1Price1(double u1Price) {
        U1Price1 = u1Price;
    }

    public Double getPriceUnit(int unit)
    {
      // Units 2 and 3 select their own price. Any other value, including 0 or 4, falls back to
      // unit 1.
      return   unit==2 ? getU2Price1() : (unit==3?getU3Price1():getU1Price1());
    }

    // Unit price without VAT, truncated to 5 decimal places
    public Double getPriceUnitWithTTSWihtOutDiscount(int unit) {
        Double Price = getPriceUnit(unit);
        // Removes the VAT already included in the price. With a price of 125 and a VAT of 25, this
        // is 125 / 1.25 = 100.0. With a VAT of 0, the price is unchanged.
        Price = Price / (1+(VAT/100));
        // Truncates the decimal form, so 0.29 stays 0.29 (its double times 10^5 lies just below
        // 29000). FLOOR moves negative values away from zero. For example, 10.123456789 becomes
        // 10.12345 and -2.123456 becomes -2.12346.
        return BigDecimal.valueOf(Price).setScale(5, RoundingMode.FLOOR).doubleValue();
    }

    public String getNameAUnit(int unit)
    {
        return unit==2 ? getU2NameA() : (unit==3?getU3NameA():getU1NameA());
    }

    public String getNameEUnit(int unit)
    {
        return unit==2 ? getU2NameE() : (unit==3?getU3NameE():getU1NameE());
    }


    public void setU2Price1(double u2Price1) {
        U2Price1 = u2Price1;
    }

    public double getVAT() {
        return VAT;
    }

    public void setVAT(double VAT) {
        this.VAT = VAT;
    }

    public Double getAddRate() {
        return AddRate;
    }

    public void setAddRate(Double addRate) {
        AddRate = addRate;
    }

    /**
     * This field is boxed, so it may be null. MatCursor.put writes it only when it is set.
     */
    @Expose
    private Double AddRate;

}
