/*
 * An empty class; it declares no fields, methods or supertype.
 */
package com.fenvorix.hrmsModule.model;

public class FacultyAttandanceHistoryModel {
}
