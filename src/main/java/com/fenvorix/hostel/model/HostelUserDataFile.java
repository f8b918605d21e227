/*
 * An empty class; it declares no fields, methods or supertype.
 */
package com.fenvorix.hostel.model;

public class HostelUserDataFile {
}
