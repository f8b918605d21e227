package com.school.exam.listener;

import com.fenvorix.model.ExamScheduleExamListModel;

/** A tap on an exam card; type is the exam's status. */
public interface ExamCardClickListener {
    void onCardClick(ExamScheduleExamListModel.DataBean data, int type, int position);
}
