package com.elrorix.Mizan_Android_Rest;

/**
 * JUnit category of the tests that open the ObjectBox store; the arm64 Maven profile leaves them
 * out, as no served package holds ObjectBox's library for linux-arm64.
 */
public interface OpensStore {
}
