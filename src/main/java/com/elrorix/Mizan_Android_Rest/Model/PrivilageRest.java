/*
 * Serializable set of option flags, with one enum setting, exchanged as JSON through Gson. Each
 * field carries @Expose, which Gson honors when built to skip fields without it. The object holds
 * no logic: every getter returns its field and every setter replaces it. Defaults come from the
 * field initializers, so a freshly constructed object already has a full set of values before
 * anything is set.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.OptReceiptConcurrentUpdateType;

import java.io.Serializable;

public class PrivilageRest implements Serializable{

    /**
     * Boxed Boolean rather than boolean, so a setter can store null; a caller that unboxes such a
     * value into a boolean throws NullPointerException.
     */
    @Expose
    private Boolean OptPreventDeleterstVisitAfterSend =true;
    @Expose
    private Boolean OptPreventDeleteSentPosReceipt=true;
    @Expose
    private Boolean OptPreventPayPOSReceipt=true;
    @Expose
    private Boolean OptPreventCloserstVisitWithSentPOSReceipt=true;
    @Expose
    private Boolean OptPreventEditrstVisitOrPosReceiptAfterPay=true;
    @Expose
    private Boolean OptPreventEditPrintedPosItem=true;
    /**
     * The one flag that defaults to false; all other Boolean options start as true.
     */
    @Expose
    private Boolean OptPreventReturnPrintedPosItem = false;
    @Expose
    private Boolean OptPreventUpdatingPosItemPrice=true;
    /**
     * Starts as LetUserChoise rather than null, so code reading it sees that enum value until the
     * setter replaces it.
     */
    @Expose
    private OptReceiptConcurrentUpdateType OptReceiptConcurrentUpdate = OptReceiptConcurrentUpdateType.LetUserChoise;

    public Boolean getOptPreventDeleterstVisitAfterSend() {
        return OptPreventDeleterstVisitAfterSend;
    }

    /**
     * Accepts null without a check; see the note on the Boolean fields.
     */
    public void setOptPreventDeleterstVisitAfterSend(Boolean optPreventDeleterstVisitAfterSend) {
        OptPreventDeleterstVisitAfterSend = optPreventDeleterstVisitAfterSend;
    }

    public Boolean getOptPreventDeleteSentPosReceipt() {
        return OptPreventDeleteSentPosReceipt;
    }

    public void setOptPreventDeleteSentPosReceipt(Boolean optPreventDeleteSentPosReceipt) {
        OptPreventDeleteSentPosReceipt = optPreventDeleteSentPosReceipt;
    }

    public Boolean getOptPreventPayPOSReceipt() {
        return OptPreventPayPOSReceipt;
    }

    public void setOptPreventPayPOSReceipt(Boolean optPreventPayPOSReceipt) {
        OptPreventPayPOSReceipt = optPreventPayPOSReceipt;
    }

    public Boolean getOptPreventCloserstVisitWithSentPOSReceipt() {
        return OptPreventCloserstVisitWithSentPOSReceipt;
    }

    public void setOptPreventCloserstVisitWithSentPOSReceipt(Boolean optPreventCloserstVisitWithSentPOSReceipt) {
        OptPreventCloserstVisitWithSentPOSReceipt = optPreventCloserstVisitWithSentPOSReceipt;
    }

    public Boolean getOptPreventEditrstVisitOrPosReceiptAfterPay() {
        return OptPreventEditrstVisitOrPosReceiptAfterPay;
    }

    public void setOptPreventEditrstVisitOrPosReceiptAfterPay(Boolean optPreventEditrstVisitOrPosReceiptAfterPay) {
        OptPreventEditrstVisitOrPosReceiptAfterPay = optPreventEditrstVisitOrPosReceiptAfterPay;
    }

    public Boolean getOptPreventEditPrintedPosItem() {
        return OptPreventEditPrintedPosItem;
    }

    public void setOptPreventEditPrintedPosItem(Boolean optPreventEditPrintedPosItem) {
        OptPreventEditPrintedPosItem = optPreventEditPrintedPosItem;
    }

    public Boolean getOptPreventReturnPrintedPosItem() {
        return OptPreventReturnPrintedPosItem;
    }

    public void setOptPreventReturnPrintedPosItem(Boolean optPreventReturnPrintedPosItem) {
        OptPreventReturnPrintedPosItem = optPreventReturnPrintedPosItem;
    }

    public Boolean getOptPreventUpdatingPosItemPrice() {
        return OptPreventUpdatingPosItemPrice;
    }

    public void setOptPreventUpdatingPosItemPrice(Boolean optPreventUpdatingPosItemPrice) {
        OptPreventUpdatingPosItemPrice = optPreventUpdatingPosItemPrice;
    }

    public OptReceiptConcurrentUpdateType getOptReceiptConcurrentUpdate() {
        return OptReceiptConcurrentUpdate;
    }

    public void setOptReceiptConcurrentUpdate(OptReceiptConcurrentUpdateType optReceiptConcurrentUpdate) {
        OptReceiptConcurrentUpdate = optReceiptConcurrentUpdate;
    }
}
