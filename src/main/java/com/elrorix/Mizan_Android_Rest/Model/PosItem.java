/*
 * A sales line stored by ObjectBox and serialized by Gson through its @Expose fields, tying a
 * material, unit and quantity to a head record by PosHead_ID. Prices come from the attached Mat,
 * which is not stored: setMat supplies a default unit, then CalUnitPrice or ChangeUnit choose the
 * unit price and VAT rate from the global bill type settings. The getTotal family builds line
 * amounts from Qty and UnitPrice, layering the item discount, a head discount passed in by the
 * caller, and VAT. Permission checks combine the Printed flag with global privilege options, and
 * Copy clones the line through Java serialization.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.PosItemHelper;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

@Entity
 public class PosItem implements Serializable {

/**
 * ObjectBox primary key; it stays 0 until the box assigns a value on put.
 */
@Id
private long Mobile_ID;
@Index
@Expose
private String ID;
/**
 * Links the line to its head by the head's string ID, not by the head's Mobile_ID.
 */
@Index
@Expose
private String PosHead_ID;

@Expose
private String Mat_ID;
@Expose
private double Qty;
/**
 * Not stored by ObjectBox, so after loading it has to be set again; CalUnitPrice, ChangeUnit and
 * setUnit do nothing while it is null.
 */
@Transient
private Mat mat;

public Mat getMat() {
    return mat;
}
/**
 * Assigning mat first matters because setUnit ignores changes while mat is null; the default unit
 * is only taken when Unit is still 0, so a unit chosen earlier survives a new Mat.
 */
public void setMat(Mat mat) {
    this.mat = mat;
	if((mat!=null)&&(getUnit()==0))
	{
    setUnit(mat.getDefaultUnit());
	}
}
public long getMobile_ID() {
    return Mobile_ID;
}

public void setMobile_ID(long mobile_ID) {
    Mobile_ID = mobile_ID;
}

public String getID() {
	return ID;
}

public void setID(String ID) {
	this.ID = ID;
}

public String getPosHead_ID() {
    return PosHead_ID;
}
public void setPosHead_ID(String posHead_ID) {
    PosHead_ID = posHead_ID;
}

public String getMat_ID() {
    return Mat_ID;
}
public void setMat_ID(String mat_ID) {
        Mat_ID = mat_ID;
    }

public double getQty() {
    return Qty;
}

public void setQty(double qty) {
    Qty = qty;
}

@Expose
private double UnitPrice=0;
/**
 * TTC bill types take the material's tax-inclusive price and its VAT rate; when OptHandleVAT is 0
 * only the price is taken and VATRate keeps its old value; otherwise both price and rate are
 * taken. With no Mat the stored price is left as is.
 */
public void CalUnitPrice()
{
	if(getMat() !=null)
	{
		if(GlobalVriable.getBillType().isOptHandleTTC())
		{
			UnitPrice=mat.getPriceUnitWithTTSWihtOutDiscount(getUnit());
			setVATRate(mat.getVAT());
		}
		else if(GlobalVriable.getBillType().getOptHandleVAT() ==0)
		{
			UnitPrice=mat.getPriceUnit(getUnit());
		}
		else
		{
			UnitPrice=mat.getPriceUnit(getUnit());
			setVATRate(mat.getVAT());
		}
		// round to 5 decimal places
		double scale = Math.pow(10, 5);
        // Rounds to five decimals, e.g. 12.3456789 becomes 1234567.89, rounds to 1234568 and
        // divides back to 12.34568.
        UnitPrice=Math.round(UnitPrice * scale) / scale;
	}
}

public double getUnitPrice() {		
	return UnitPrice;
}

/**
 * Adds VATRate percent to the unit price and rounds to five decimals, e.g. 10 at 15 percent gives
 * 11.5.
 */
public double getUnitPriceWithTax() {		
	double Price=getUnitPrice();
			Price=Price+(Price*this.VATRate/100);
    double scale = Math.pow(10, 5);
            Price=Math.round(Price * scale) / scale;
	return Price;
}

public void setUnitPrice(double unitPrice) {
	UnitPrice = unitPrice;
}

private @Expose
int Unit = 0;
public int getUnit() {
    return Unit;
}

/**
 * Changes the unit only while a Mat is attached and leaves the price alone; ChangeUnit is the
 * variant that also reprices.
 */
public void setUnit(int unit) {
	if(unit!=Unit )
    {
        if(   mat != null) {
            Unit = unit;
        }
    }
}
/**
 * Uses the same three pricing branches as CalUnitPrice for the new unit, without the five-decimal
 * rounding step.
 */
public void ChangeUnit(int unit) {
	if(unit!=Unit )
    {
        if(   mat != null) {

            Unit = unit;
            if (GlobalVriable.getBillType().isOptHandleTTC()) {
                setUnitPrice(mat.getPriceUnitWithTTSWihtOutDiscount(getUnit()));
                setVATRate(mat.getVAT());
            } else if (GlobalVriable.getBillType().getOptHandleVAT() == 0) {
                setUnitPrice(mat.getPriceUnit(getUnit()));
            } else {
                setUnitPrice(mat.getPriceUnit(getUnit()));
                setVATRate(mat.getVAT());
            }
        }
    }
}

@Expose
private double BonusQty;
public double getBonusQty() {
    return BonusQty;
}
public void setBonusQty(double bonusQty) {
    BonusQty = bonusQty;
}

@Expose
private double DiscRate = 0;
public double getDiscRate() {
    return DiscRate;
}
public void setDiscRate(double discRate) {
    DiscRate = discRate;
}
@Expose
private double FreeQty;


public double getFreeQty() {
    return FreeQty;
}
public void setFreeQty(double freeQty) {
    FreeQty = freeQty;
}
@Expose
private double VATRate = 0;
public double getVATRate() {
    return VATRate;
}
public void setVATRate(double VATRate) {
    this.VATRate = VATRate;
}
@Expose
private Double VATValue = 0d;
public Double getVATValue() {
    return VATValue;
}
public void setVATValue(Double VATValue) {
    this.VATValue = VATValue;
}

@Expose
       private String Batch;
@Expose
private Date ProductionDate;
@Expose
private Date ExpireDate;

public String getBatch() {
    return Batch;
}
public void setBatch(String batch) {
    Batch = batch;
}
public Date getProductionDate() {
    return ProductionDate;
}
public void setProductionDate(Date productionDate) {
    ProductionDate = productionDate;
}
public Date getExpireDate() {
    return ExpireDate;
}
public void setExpireDate(Date expireDate) {
    ExpireDate = expireDate;
}

@Expose
 private double Length;

@Expose
private double Width;

@Expose
private double Height;

@Expose
private double Area;

@Expose
private double TheSize;

@Expose
private String MatCat_ID;
@Expose
private String MatColor_ID;

@Expose
private String MatMeasure_ID;

@Expose
private String FactoryCode;

public double getLength() {
    return Length;
}
public void setLength(double length) {
    Length = length;
}
public double getWidth() {
    return Width;
}
public void setWidth(double width) {
    Width = width;
}
public double getHeight() {
    return Height;
}
public void setHeight(double height) {
    Height = height;
}
public double getArea() {
    return Area;
}
public void setArea(double area) {
    Area = area;
}
public double getTheSize() {
    return TheSize;
}
public void setTheSize(double theSize) {
    TheSize = theSize;
}
public String getMatCat_ID() {
    return MatCat_ID;
}
public void setMatCat_ID(String matCat_ID) {
    MatCat_ID = matCat_ID;
}
public String getMatColor_ID() {
    return MatColor_ID;
}
public void setMatColor_ID(String matColor_ID) {
    MatColor_ID = matColor_ID;
}
public String getMatMeasure_ID() {
    return MatMeasure_ID;
}
public void setMatMeasure_ID(String matMeasure_ID) {
    MatMeasure_ID = matMeasure_ID;
}
public String getFactoryCode() {
    return FactoryCode;
}
public void setFactoryCode(String factoryCode) {
    FactoryCode = factoryCode;
}

@Expose
private String Remarks = "";
public String getRemarks() {
    return Remarks;
}
public void setRemarks(String remarks) {
    Remarks =remarks;
}

@Expose
private int RowOrder;
public int getRowOrder() {
    return RowOrder;
}
public void setRowOrder(int rowOrder) {
    RowOrder = rowOrder;
}

@Expose
private boolean Deleted;
public boolean isDeleted() {
    return Deleted;
}
public void setDeleted(boolean deleted) {
    Deleted = deleted;
}

@Expose
private String SNo;
public String getSNo() {
    return SNo;
}
public void setSNo(String SNo) {
    this.SNo = SNo;
}

/**
 * Gson reads and writes this flag under the name IsPrinted, while the Java field keeps the name
 * Printed.
 */
@SerializedName("IsPrinted")
@Expose
private boolean Printed;
public boolean isPrinted() {
    return Printed;
}

public void setPrinted(boolean printed) {
    Printed = printed;
}
@Expose
private double AddRate = 0;
public double getAddRate() {
    return AddRate;
}
public void setAddRate(double addRate) {
    AddRate = addRate;
}


/**
 * Against a PosItemHelper it matches on material, unit and remarks, and only while this line is
 * unprinted; against a PosItem it also needs the same printed flag. Quantity, price and ID are
 * ignored, and a null Mat_ID or Remarks on this object throws NullPointerException.
 */
@Override
public boolean equals(Object o) {
    if (o instanceof PosItemHelper) {
        PosItemHelper currentobj = (PosItemHelper) o;
        if ((this.getMat_ID().equals(currentobj.getMat_ID())) && (this.getUnit() == currentobj.getUnit()) && (this.getRemarks().equals(currentobj.getRemarks()))&&(isPrinted()==false)) {
            return true;
        }
    }
    if (o instanceof PosItem) {
        PosItem currentobj = (PosItem) o;
        if ((this.getMat_ID().equals(currentobj.getMat_ID())) && (isPrinted() == currentobj.isPrinted()) && (this.getUnit() == currentobj.getUnit()) && (this.getRemarks().equals(currentobj.getRemarks()))) {
            return true;
        } else {
            return false;
        }
    } else {
        return false;
    }
}


/**
 * Plain Qty times UnitPrice with no discount or VAT; a negative quantity gives a negative total.
 */
public double getTotal() {
	double Total = 0;
	Total=Total+(getQty()* getUnitPrice());
	return Total;
}
/**
 * For a total of 100, DiscRate 10, VATRate 15 and pDiscRate 5: the items-only VAT branch gives 90,
 * then 103.5, then minus 4.5 = 99; the other branch gives 90, then 85.5, then 98.325.
 */
public double getTotalWithVATAndDiscountPosItemAndDiscountPosHead(double pDiscRate) {
    double vTotal = 0;
    if((GlobalVriable.getBillType().getOptHandleVATBillItemsValueOnly()!=0))
    {
        vTotal=getTotalWithDiscountPosItem();
        vTotal=vTotal+(VATRate*vTotal/100);
        vTotal=vTotal-(getTotalWithDiscountPosItem()*pDiscRate/100);
    }
    else
    {
        vTotal=getTotalWithDiscountPosItemAndDiscountPosHead(pDiscRate);
        vTotal=vTotal+(VATRate*vTotal/100);
    }
    return vTotal;
}

public double getTotalWithDiscountPosItem() {
    double vTotal = 0;
    vTotal = getTotal()-(getTotal()*DiscRate/100);
    return vTotal;
}
/**
 * VAT is added to the discounted total only for TTC bill types, so the shown amount matches
 * tax-inclusive prices.
 */
public double getTotalWithDiscountPosItemForShow() {
    double vTotal = 0;
    if(!GlobalVriable.getBillType().isOptHandleTTC()) {
        vTotal = getTotal()-(getTotal()*DiscRate/100) ;
    } else{
        vTotal = getTotal()-(getTotal()*DiscRate/100) ;
        vTotal=vTotal+(VATRate*vTotal/100);
    }
    return vTotal;
}

public double getTotalWithDiscountPosItemAndDiscountPosHead(double pDiscRate) {
    double vTotal = 0;
    vTotal = getTotalWithDiscountPosItem();
    vTotal = vTotal-(vTotal*pDiscRate/100);
    return vTotal;
}
/**
 * Only the item discount amount, e.g. a total of 100 at DiscRate 10 gives 10; the head discount is
 * not included.
 */
public double getDiscValue() {
	double Total = 0;
	Total=getTotal()*DiscRate/100;
	return Total;
}

/**
 * True for a negative Qty; a NaN quantity also counts as returned, since any comparison with NaN
 * is false.
 */
public boolean isItemReturned() {
    return !(getQty() >= 0);
}

/**
 * Read-only only when the line is printed and the privilege option blocks editing printed lines.
 */
public boolean IsPosItemReadOnly() {
    return isPrinted()&&GlobalVriable.getPrivilageRest().getOptPreventEditPrintedPosItem();
}
/**
 * Price changes are also blocked on unprinted lines when the privilege option forbids updating
 * prices.
 */
public boolean IsPreventChangePrice() {
    return IsPosItemReadOnly()||GlobalVriable.getPrivilageRest().getOptPreventUpdatingPosItemPrice();
}
public boolean IsPosItemPreventReturn() {
    return isPrinted()&&GlobalVriable.getPrivilageRest().getOptPreventReturnPrintedPosItem();
}

// copies through Java serialization; returns null on failure
private static Object deepCopy(Object object) {
    Object o=null;
    try {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ObjectOutputStream outputStrm = new ObjectOutputStream(outputStream);
        // Every non-transient field reachable from the line, mat included when set, must be
        // Serializable; otherwise the exception is caught and null comes back.
        outputStrm.writeObject(object);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
        ObjectInputStream objInputStream = new ObjectInputStream(inputStream);
        o = objInputStream.readObject();
    } catch (Exception e) {
        e.printStackTrace();
    }
    return o;
}

/**
 * The copy keeps the same ID and Mobile_ID, because deserialization does not run this class's
 * constructor; a null result means serialization failed.
 */
public PosItem Copy() {
    return (PosItem) deepCopy(this);
}

/**
 * Each new line gets a fresh random UUID string as its ID before it is ever stored or sent.
 */
public PosItem() {
    this.ID = UUID.randomUUID().toString();  //Create Unique ID
}

}
