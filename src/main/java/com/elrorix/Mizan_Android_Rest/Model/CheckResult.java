/*
 * Holds a server's version-check reply and decides whether this client's build number falls inside
 * it. Gson fills reslut, HighMizanVersion and MinMizanVersion. The static SuitableMizanVersion is
 * this build's number and is shared by every instance. ISSuitable runs both bound checks, and each
 * check parses the third dot-separated part of its bound and compares it to SuitableMizanVersion,
 * so the reply must be filled before either check is called.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

public class CheckResult {
    //Region SuitableMizanVersion
    private static int SuitableMizanVersion= 2984; // قم بتحديث الرقم عند عمل تحديث للعميل
    //End Region

    //Region Server result
    @Expose
    private Boolean reslut;
    @Expose
    private String HighMizanVersion;
    @Expose
    private String MinMizanVersion;
    //End Region

    //********************************************* Getters and Setters **********************************************************//
    public Boolean getReslut() {
        return reslut;
    }
    public static int getSuitableMizanVersion() {
        return SuitableMizanVersion;
    }
    public static void setSuitableMizanVersion(int suitableMizanVersion) {
        SuitableMizanVersion = suitableMizanVersion;
    }
    public void setReslut(Boolean reslut) {
        this.reslut = reslut;
    }
    public String getHighMizanVersion() {
        return HighMizanVersion;
    }
    public void setHighMizanVersion(String highMizanVersion) {
        HighMizanVersion = highMizanVersion;
    }
    public String getMinMizanVersion() {
        return MinMizanVersion;
    }
    public void setMinMizanVersion(String minMizanVersion) {
        MinMizanVersion = minMizanVersion;
    }
//*****************************************************************************************************************************************//
    //******************************************************* Region Own Method ***************************************************************************//
    // Returns the third dot-separated part of the version name, or 0 if it can't be read
    public int getNumberMizanVersionFromNameVersion(String NameVersion) {
        int i = 0 ;
        try {
            i = Integer.parseInt(NameVersion.split("\\.")[2]);
        } catch (Exception e) {}
        return i;
    }

    /**
     * Both checks always run, even when the first one fails. With SuitableMizanVersion 2984, a
     * minimum of "1.0.2900" and a maximum of "1.0.3000" give 2984 >= 2900 and 2984 <= 3000, so the
     * result is true. A null bound makes its check false, and so the whole result is false.
     */
    public boolean ISSuitable() {
        boolean Temp1 = ISBiggerThanMinMizanVersion();
        boolean Temp2 = ISLessThanHighMizanVersion();
        return Temp1 && Temp2;
    }
    /**
     * The bound is inclusive, so a minimum whose third part is exactly 2984 passes. An unreadable
     * minimum parses to 0, so it also passes.
     */
    public boolean ISBiggerThanMinMizanVersion() {
        boolean Temp = false;
        try {
            if (MinMizanVersion != null) {
                int NumberMinMizanVersion = getNumberMizanVersionFromNameVersion(MinMizanVersion);
                if(SuitableMizanVersion>=NumberMinMizanVersion) {
                    Temp = true;
                }
            }
        } catch (Exception  e) { }
        return Temp;
    }
    /**
     * The bound is inclusive. An unreadable maximum parses to 0, so this returns false for any
     * positive SuitableMizanVersion.
     */
    public boolean ISLessThanHighMizanVersion() {
        boolean Temp = false;
        try {
            if (HighMizanVersion != null) {
                int NumberHighMizanVersion = getNumberMizanVersionFromNameVersion(HighMizanVersion);
                if(SuitableMizanVersion<=NumberHighMizanVersion) {
                    Temp = true;
                }
            }
        } catch (Exception  e) { }
        return Temp;
    }
    //******************************************************* End Region Own Method ***************************************************************************
}
