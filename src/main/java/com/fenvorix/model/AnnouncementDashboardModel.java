package com.fenvorix.model;

public class AnnouncementDashboardModel {
}
