/*
 * An empty class; it declares no fields, methods or supertype.
 */
package com.fenvorix.model;

public class AnnouncementInstituteDataModel {
}
