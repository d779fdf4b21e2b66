/*
 * Holds one material's pricing, rate, unit and physical values as a plain bean. Every field is
 * marked @Expose, so Gson reads and writes all of them, and the class can also go through Java
 * serialization. No calculation happens in it: each getter returns the stored value and each
 * setter overwrites it without checks.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field makes instances serialized earlier unreadable.
 */
public class BillMatInfo implements Serializable {

    @Expose
    private String Mat_ID;
    /**
     * Primitive fields like this one read 0 when their key is absent from incoming JSON, because
     * the implicit no-arg constructor leaves them at their defaults.
     */
    @Expose
    private int DefaultUnit;
    @Expose
    private String DefaultUnitName;
    @Expose
    private String FreeUnitName;
    @Expose
    private double UnitPrice;
    @Expose
    private double UnitPriceTTC;
    /**
     * A double, so fractional quantities such as 2.5 are kept as they are.
     */
    @Expose
    private double Qty;
    @Expose
    private double DiscRate;
    @Expose
    private double AddRate;
    @Expose
    private double MatDiscRate;
    @Expose
    private double MatAddRate;
    @Expose
    private double AgentDiscRate;
    @Expose
    private double AgentAddRate;
    @Expose
    private double VATRate;
    /**
     * Held as an int rather than a boolean, so the JSON value is a number and whatever numbers the
     * other side sends pass through unchanged.
     */
    @Expose
    private int IsService;
    @Expose
    private String MatCat_ID;
    @Expose
    private String MatColor_ID;
    @Expose
    private String MatMeasure_ID;
    @Expose
    private double MatSize;
    @Expose
    private double MatWeight;
    @Expose
    private double MatArea;
    @Expose
    private String FactoryCode;
    @Expose
    private String UnitExpression;
    /**
     * OptHandleVAT is an int while OptHandleTTC is a boolean, so in JSON the first appears as a
     * number and the second as true or false.
     */
    @Expose
    private int OptHandleVAT;
    @Expose
    private boolean OptHandleTTC;


    public String getMat_ID() {
        return Mat_ID;
    }

    public void setMat_ID(String mat_ID) {
        Mat_ID = mat_ID;
    }

    public int getDefaultUnit() {
        return DefaultUnit;
    }

    public void setDefaultUnit(int defaultUnit) {
        DefaultUnit = defaultUnit;
    }

    public String getDefaultUnitName() {
        return DefaultUnitName;
    }

    public void setDefaultUnitName(String defaultUnitName) {
        DefaultUnitName = defaultUnitName;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    public double getUnitPriceTTC() {
        return UnitPriceTTC;
    }

    public void setUnitPriceTTC(double unitPriceTTC) {
        UnitPriceTTC = unitPriceTTC;
    }

    public double getQty() {
        return Qty;
    }

    public void setQty(double qty) {
        Qty = qty;
    }

    public double getDiscRate() {
        return DiscRate;
    }

    public void setDiscRate(double discRate) {
        DiscRate = discRate;
    }

    public double getAddRate() {
        return AddRate;
    }

    public void setAddRate(double addRate) {
        AddRate = addRate;
    }

    public double getMatDiscRate() {
        return MatDiscRate;
    }

    public void setMatDiscRate(double matDiscRate) {
        MatDiscRate = matDiscRate;
    }

    public double getMatAddRate() {
        return MatAddRate;
    }

    public void setMatAddRate(double matAddRate) {
        MatAddRate = matAddRate;
    }

    public double getAgentDiscRate() {
        return AgentDiscRate;
    }

    public void setAgentDiscRate(double agentDiscRate) {
        AgentDiscRate = agentDiscRate;
    }

    public double getAgentAddRate() {
        return AgentAddRate;
    }

    public void setAgentAddRate(double agentAddRate) {
        AgentAddRate = agentAddRate;
    }

    public double getVATRate() {
        return VATRate;
    }

    /**
     * The parameter has the same name as the field, so this.VATRate is needed; a bare VATRate =
     * VATRate would assign the parameter to itself and leave the field unchanged.
     */
    public void setVATRate(double VATRate) {
        this.VATRate = VATRate;
    }

    public String getFreeUnitName() {
        return FreeUnitName;
    }

    public void setFreeUnitName(String freeUnitName) {
        FreeUnitName = freeUnitName;
    }

    public int getIsService() {
        return IsService;
    }

    public void setIsService(int isService) {
        IsService = isService;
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

    public double getMatSize() {
        return MatSize;
    }

    public void setMatSize(double matSize) {
        MatSize = matSize;
    }

    public double getMatWeight() {
        return MatWeight;
    }

    public void setMatWeight(double matWeight) {
        MatWeight = matWeight;
    }

    public double getMatArea() {
        return MatArea;
    }

    public void setMatArea(double matArea) {
        MatArea = matArea;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public String getUnitExpression() {
        return UnitExpression;
    }

    public void setUnitExpression(String unitExpression) {
        UnitExpression = unitExpression;
    }

    public int getOptHandleVAT() {
        return OptHandleVAT;
    }

    public void setOptHandleVAT(int optHandleVAT) {
        OptHandleVAT = optHandleVAT;
    }

    /**
     * The getter uses the is prefix because the field is a primitive boolean.
     */
    public boolean isOptHandleTTC() {
        return OptHandleTTC;
    }

    public void setOptHandleTTC(boolean optHandleTTC) {
        OptHandleTTC = optHandleTTC;
    }
}
