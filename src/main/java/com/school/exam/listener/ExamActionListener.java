package com.school.exam.listener;

import com.fenvorix.model.ExamScheduleExamListModel;

/** An exam card's option: type 1 edit, 0 delete the exam, 2 delete its result. */
public interface ExamActionListener {
    void onExamAction(ExamScheduleExamListModel.DataBean item, int position, int type);
}
