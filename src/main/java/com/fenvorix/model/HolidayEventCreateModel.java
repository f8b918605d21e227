/*
 * An empty model class with no fields, methods or behavior.
 */
package com.fenvorix.model;

public class HolidayEventCreateModel {
}
