/*
 * Checks the data layer without the stub server. A Mat parsed with MyGson and put into the
 * application's ObjectBox store is queried back by its string ID. A visit serialised with MyGson
 * keeps its heads and pays but loses each pay's back reference to its head.
 */
package com.elrorix.Mizan_Android_Rest;

import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.Mat_;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosPay;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.objectbox.Box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    @Category(OpensStore.class)
    public void aMatPutIntoTheAppsStoreIsFoundByItsId() {
        // The store comes from MyApplication.getBoxStore, which opens it on first use.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Box<Mat> box = app.getBoxStore().boxFor(Mat.class);
        // Only the keys in the JSON are set; the rest keep their defaults before the put.
        Mat mat = MyGson.Get().fromJson("{\"ID\":\"m-1\",\"NameE\":\"Tea\",\"U1Price1\":2.5}", Mat.class);
        box.put(mat);

        // The query matches on the string ID "m-1", not on the local ObjectBox key.
        Mat found = box.query().equal(Mat_.ID, "m-1").build().findUnique();
        assertEquals("Tea", found.getNameE());
    }

    @Test
    public void aVisitGoesOnTheWireWithItsPaysButNotTheBackReference() {
        rstVisit visit = new rstVisit();
        PosHead head = new PosHead();
        // The pay holds its head, and the head also lists the pay, so the two objects point at
        // each other.
        PosPay pay = new PosPay(head);
        pay.setAmount(12.5);
        head.getPosPays().add(pay);
        visit.getPosHeads().add(head);

        String json = MyGson.Get().toJson(visit);
        // The quote after posHead matches only a JSON key of that name, so the check passes when
        // the back reference is left out.
        assertFalse(json.contains("posHead\""));
        rstVisit back = MyGson.Get().fromJson(json, rstVisit.class);

        PosPay backPay = back.getPosHeads().get(0).getPosPays().get(0);
        assertEquals(visit.getID(), back.getID());
        assertEquals(pay.getID(), backPay.getID());
        assertEquals(12.5, backPay.getAmount(), 0);
        // Nothing in the JSON carries the head, so the parsed pay has no back reference.
        assertNull(backPay.getPosHead());
    }
}
