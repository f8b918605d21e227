/*
 * An empty model class with no fields, methods or behavior.
 */
package com.fenvorix.transportation.model;

public class TransportationAttendanceResponse {
}
