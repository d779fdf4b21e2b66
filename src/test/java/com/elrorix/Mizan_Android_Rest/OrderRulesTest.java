/*
 * Plain unit tests, with no Android runtime, of how an order line prices itself and how newly
 * picked lines merge into a list. Both tests register a BillType on GlobalVriable first, because
 * line pricing reads its VAT options from there. The builders below give every line the same
 * three-unit item, so each expected price can be traced by hand.
 */
package com.elrorix.Mizan_Android_Rest;

import com.elrorix.Mizan_Android_Rest.Model.BillType;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.PosItemHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The rules an order line rests on: its price (PosItem) and the merging of new lines (PosHead). */
public class OrderRulesTest {

    /**
     * Units 1 to 3 cost 9000, 12000 and 15000, with a VAT rate of 11. Each call builds a new Mat,
     * so lines never share one.
     */
    private static Mat pizza() {
        Mat mat = new Mat("m-pizza", "بيتزا", "Pizza", 9000);
        mat.setU2Price1(12000.0);
        mat.setU3Price1(15000);
        mat.setVAT(11);
        return mat;
    }

    private static PosItem line(int unit) {
        PosItem line = new PosItem();
        line.setMat(pizza());
        line.setUnit(unit);
        // The price is computed after the unit is set, so the unit chosen above decides which of
        // the three prices the line takes.
        line.CalUnitPrice();
        return line;
    }

    private static PosItemHelper picked(int unit, double qty, String remarks) {
        PosItemHelper helper = new PosItemHelper();
        helper.setMat(pizza());
        // Each pick carries its own Mat object with the same id, so the merge test sees one item
        // spread over distinct objects.
        helper.setMat_ID("m-pizza");
        helper.setUnit(unit);
        helper.setQty(qty);
        helper.setRemarks(remarks);
        return helper;
    }

    @Test
    public void theUnitPriceComesFromTheUnitWithVatAsTheBillTypeSays() {
        BillType bill = new BillType();
        GlobalVriable.setBillType(bill);
        // The options are changed on the bill already registered, and each line() call prices a
        // fresh line under whatever options hold at that moment.
        bill.setOptHandleVAT(1);
        assertEquals(12000, line(2).getUnitPrice(), 0);
        assertEquals(11, line(2).getVATRate(), 0);

        bill.setOptHandleVAT(0);
        assertEquals(15000, line(3).getUnitPrice(), 0);
        assertEquals(0, line(3).getVATRate(), 0);

        bill.setOptHandleTTC(true);        // prices include VAT: the line holds the net price
        PosItem ttc = line(1);
        // With the 11% VAT included in the price, unit 1's 9000 becomes a net 9000 / 1.11 ≈
        // 8108.108, while the taxed price comes back to 9000.
        assertEquals(8108.10810, ttc.getUnitPrice(), 1e-9);
        assertEquals(9000, ttc.getUnitPriceWithTax(), 0.0001);
        ttc.ChangeUnit(2);
        assertEquals(12000 / 1.11, ttc.getUnitPrice(), 0.0001);
        PosItem water = new PosItem();       // no VAT: the net price is the price as written
        water.setMat(new Mat());
        water.getMat().setU1Price1(4.35);
        water.CalUnitPrice();
        assertEquals(4.35, water.getUnitPrice(), 1e-9);
    }

    @Test
    public void linesOfTheSameItemUnitAndRemarkAreSummedUnlessPrinted() {
        GlobalVriable.setBillType(new BillType());
        List<PosItem> lines = new ArrayList<>();
        // Of the five picks, the two plain unit-1 picks merge to quantity 3, and the remark pick
        // and the unit-2 pick each open their own line. The zero-quantity pick adds nothing, which
        // leaves three lines.
        PosHead.add_PosItem_List_With_Compare(lines, Arrays.asList(picked(1, 2, ""), picked(1, 1, ""),
                picked(1, 1, "no salt"), picked(2, 1, ""), picked(1, 0, "none")));
        assertEquals(3, lines.size());
        assertEquals(3, lines.get(0).getQty(), 0);
        assertEquals(9000, lines.get(0).getUnitPrice(), 0);
        assertEquals("no salt", lines.get(1).getRemarks());
        assertEquals(12000, lines.get(2).getUnitPrice(), 0);

        lines.get(0).setPrinted(true);     // sent to the kitchen: a new line instead
        PosHead.add_PosItem_with_Sum_Quntity(lines, picked(1, 1, ""));
        assertEquals(4, lines.size());
        assertEquals(3, lines.get(0).getQty(), 0);
    }
}
