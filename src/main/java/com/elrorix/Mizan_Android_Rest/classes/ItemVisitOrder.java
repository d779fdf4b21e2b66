/*
 * Describes one order within a visit. It holds the tables it covers, the order and visit ids, an
 * order code, the person count, the total price, the visit's creation date, and order and visit
 * timestamps kept as strings. It is a plain holder, and only the table list getter does any work.
 */
package com.elrorix.Mizan_Android_Rest.classes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ItemVisitOrder
{
    private List<TableForOrder> listTable;
    private String Order_id;
    private String Visit_id;

    private int Person_Number;
    /**
     * The order code starts at 0, and the person count and total price also default to 0 as
     * unassigned primitives, so 0 can mean either "not set" or a real zero.
     */
    private int order_code=0;
    private float priceTotalAllOrder;
    private Date DateCreateVisit;
    /**
     * Both timestamps stay as raw strings, separate from the Date in DateCreateVisit; nothing here
     * converts between them or keeps them in step.
     */
    private String Order_timestamp;
    private String Visit_timestamp;

    public String getOrder_timestamp() {
        return Order_timestamp;
    }

    public void setOrder_timestamp(String order_timestamp) {
        this.Order_timestamp = order_timestamp;
    }

    public String getVisit_timestamp() {
        return Visit_timestamp;
    }

    public void setVisit_timestamp(String visit_timestamp) {
        this.Visit_timestamp = visit_timestamp;
    }

    public List<TableForOrder> getListTable() {
        // Creates an empty list on first access so callers can add tables straight away. After
        // setListTable(null), the next call creates a new empty list, and the tables held before
        // are no longer referenced here.
        if(listTable == null)
            listTable = new ArrayList<>();

        return listTable;
    }

    public void setListTable(List<TableForOrder> listTable) {
        this.listTable = listTable;
    }

    public float getPriceTotalAllOrder() {
        return priceTotalAllOrder;
    }

    public void setPriceTotalAllOrder(float priceTotalAllOrder) {
        this.priceTotalAllOrder = priceTotalAllOrder;
    }

    public int getPerson_Number()
    {
        return Person_Number;
    }

    public void setPerson_Number(int person_Number) {
        Person_Number = person_Number;
    }

    public String getOrder_id() {
        return Order_id;
    }

    public void setOrder_id(String order_id) {
        Order_id = order_id;
    }

    public String getVisit_id() {
        return Visit_id;
    }

    public void setVisit_id(String visit_id) {
        Visit_id = visit_id;
    }

    public int getOrder_code() {
        return order_code;
    }

    public void setOrder_code(int order_code) {
        this.order_code = order_code;
    }

    public Date getDateCreateVisit() {
        return DateCreateVisit;
    }

    public void setDateCreateVisit(Date dateCreateVisit) {
        this.DateCreateVisit = dateCreateVisit;
    }
}
