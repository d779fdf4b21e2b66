package com.elrorix.Mizan_Android_Rest.Controller;

import com.elrorix.Mizan_Android_Rest.classes.ServiceUrl;

public class BaseApiController {




    /**
     * Subclasses hide this with a static version that appends their model class name.
     */
    public static String getServiceUrl() {
        return ServiceUrl.getBase_url();
    }
}
