/*
 * Declares an empty model class with no fields or methods.
 */
package com.fenvorix.attendance.model;

public class AttendanceHistoryModel {
}
