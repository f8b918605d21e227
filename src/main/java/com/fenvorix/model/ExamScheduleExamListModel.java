/*
 * Read-only holder for a list reply: a status code, a message and a list of exams. Each exam has
 * an id, names, date strings, a status, an SMS balance and a nested set of permission flags. An
 * exam's status is the only value with a setter, so it alone can change after the object is
 * filled. The exam and permission beans are Serializable so that one exam can be written whole,
 * while the outer holder is not.
 */
package com.fenvorix.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the exam list. An exam's status is its step: 0 to publish, 2 marks being filled,
 * 4 results to submit, 5 results to declare, 1 results out.
 */
public class ExamScheduleExamListModel {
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

    /**
     * Serializing an exam also writes its ActionBean field, which is why that nested class
     * implements Serializable too; without it, writing the exam would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private int exam_id;
        private String exam_name;
        private String class_name;
        /**
         * Dates stay as the strings that were received; nothing here parses or checks them.
         */
        private String start_date;
        private String end_date;
        private int status;
        private int sms_balance;
        private ActionBean action;

        public int getExam_id() {
            return exam_id;
        }

        public String getExam_name() {
            return exam_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSms_balance() {
            return sms_balance;
        }

        public ActionBean getAction() {
            return action;
        }

        /** What the signed-in user may do with the exam. */
        public static class ActionBean implements Serializable {
            /**
             * Permission flags are ints rather than booleans, and their reading is left to
             * callers.
             */
            private int can_edit;
            private int can_delete;
            private int can_delete_result;
            private int can_declare_result;

            public int getCan_edit() {
                return can_edit;
            }

            public int getCan_delete() {
                return can_delete;
            }

            public int getCan_delete_result() {
                return can_delete_result;
            }

            public int getCan_declare_result() {
                return can_declare_result;
            }
        }
    }
}
