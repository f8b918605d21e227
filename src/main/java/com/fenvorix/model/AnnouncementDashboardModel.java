/*
 * Holds a server reply with a status code, a message and a list of announcements, each carrying a
 * description and an audio URL. The class has no setters.
 */
package com.fenvorix.model;

import java.util.List;

public class AnnouncementDashboardModel {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String description;
        private String audio_url;

        public String getDescription() {
            return description;
        }

        public String getAudio_url() {
            return audio_url;
        }
    }
}
