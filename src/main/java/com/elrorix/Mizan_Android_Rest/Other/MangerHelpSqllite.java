/*
 * Declares an empty class with no fields or methods.
 */
package com.elrorix.Mizan_Android_Rest.Other;

public class MangerHelpSqllite {
}
