/*
 * Callback contract for a data fetch: start, JSON result, or failure message.
 */
package com.elrorix.Mizan_Android_Rest.Interface;

import org.json.JSONObject;

public interface FetchDataListener {
    public void onFetchStart();
    public void onFetchComplete(JSONObject data);
    public void onFetchFailure(String msg);
}
