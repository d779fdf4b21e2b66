/*
 * Wraps a list of rstVisit objects in the exposed field rstVisits, so Gson reads or writes them as
 * one JSON object. The list starts out empty.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class rstVisitList {
    @Expose
    private List<rstVisit> rstVisits = new ArrayList<>();

    public List<rstVisit> getRstVisits() {
        return rstVisits;
    }

    public void setRstVisits(List<rstVisit> rstVisits) {
        this.rstVisits = rstVisits;
    }
}
