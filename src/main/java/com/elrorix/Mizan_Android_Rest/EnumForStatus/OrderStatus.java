/*
 * Four order states, used as plain constants with no serialized names or ids.
 */
package com.elrorix.Mizan_Android_Rest.EnumForStatus;

public enum OrderStatus {
    Normal, PreventUpdate, ServerOrder, NormalNotSync
}
