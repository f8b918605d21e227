/*
 * Binds a list of exam records to RecyclerView cards. Each bind fills in the name, class and date
 * texts and turns the exam's numeric status into a step label. A tap on the card is passed to the
 * card listener with the status and the position. An options button shows only when cardMode is 0
 * and at least one action flag is 1; its popup lists the allowed actions and reports the chosen
 * item id to the action listener.
 */
package com.fenvorix.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvorix.R;
import com.fenvorix.model.ExamScheduleExamListModel;
import com.school.exam.listener.ExamActionListener;
import com.school.exam.listener.ExamCardClickListener;

import java.util.List;

/**
 * The exam cards: name, classes, dates and the step the exam is at. A tap on a card hands on its
 * status; the options menu offers what the exam's action flags allow.
 */
public class ExamScheduleListAdapter extends RecyclerView.Adapter<ExamScheduleListAdapter.ExamHolder> {
    /**
     * These are the item ids passed to onExamAction, where the listener tells the actions apart by
     * value, so they must stay distinct.
     */
    private static final int EDIT = 1;
    private static final int DELETE = 0;
    private static final int DELETE_RESULT = 2;

    private final Context context;
    private final List<ExamScheduleExamListModel.DataBean> exams;
    private final ExamActionListener actionListener;
    private final ExamCardClickListener cardClickListener;
    /**
     * Only mode 0 can show the options button; any other value hides it on every card.
     */
    private final int cardMode;

    public ExamScheduleListAdapter(Context context, List<ExamScheduleExamListModel.DataBean> exams,
                                   ExamActionListener actionListener, ExamCardClickListener cardClickListener,
                                   int cardMode) {
        this.context = context;
        this.exams = exams;
        this.actionListener = actionListener;
        this.cardClickListener = cardClickListener;
        this.cardMode = cardMode;
    }

    static class ExamHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView classes;
        final TextView dates;
        final TextView step;
        final TextView options;

        ExamHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtExamName);
            classes = itemView.findViewById(R.id.txtExamClass);
            dates = itemView.findViewById(R.id.txtExamDate);
            step = itemView.findViewById(R.id.txtExamStatus);
            options = itemView.findViewById(R.id.textViewOptions);
        }
    }

    @Override
    public ExamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamHolder(LayoutInflater.from(context).inflate(R.layout.row_exam_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamHolder holder, int position) {
        ExamScheduleExamListModel.DataBean exam = exams.get(position);
        holder.name.setText(exam.getExam_name());
        holder.classes.setText(exam.getClass_name());
        // Both dates are formatted into the exam_dates string resource, which takes two arguments.
        holder.dates.setText(context.getString(R.string.exam_dates, exam.getStart_date(), exam.getEnd_date()));
        holder.step.setText(stepLabel(exam.getStatus()));
        // The position passed on is the one captured when this card was bound.
        holder.itemView.setOnClickListener(v -> cardClickListener.onCardClick(exam, exam.getStatus(), position));
        ExamScheduleExamListModel.DataBean.ActionBean action = exam.getAction();
        boolean hasOptions = cardMode == 0 && action != null
                && (action.getCan_edit() == 1 || action.getCan_delete() == 1 || action.getCan_delete_result() == 1);
        // INVISIBLE rather than GONE keeps the button's space, so cards line up whether or not
        // they have options.
        holder.options.setVisibility(hasOptions ? View.VISIBLE : View.INVISIBLE);
        holder.options.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(context, v);
            Menu menu = popup.getMenu();
            // The menu is built from the flags on each tap; a flag with any value other than 1
            // leaves its item out.
            if (action.getCan_edit() == 1) {
                menu.add(Menu.NONE, EDIT, Menu.NONE, R.string.edit_exam);
            }
            if (action.getCan_delete() == 1) {
                menu.add(Menu.NONE, DELETE, Menu.NONE, R.string.delete);
            }
            if (action.getCan_delete_result() == 1) {
                menu.add(Menu.NONE, DELETE_RESULT, Menu.NONE, R.string.delete_result);
            }
            popup.setOnMenuItemClickListener(item -> {
                actionListener.onExamAction(exam, position, item.getItemId());
                return true;
            });
            popup.show();
        });
    }

    private int stepLabel(int status) {
        // Statuses 0, 1, 2 and 4 have labels of their own; 3 and any other value fall to
        // declare_result, so status 3 shows declare_result.
        switch (status) {
            case 0:
                return R.string.publish_now;
            case 1:
                return R.string.see_result;
            case 2:
                return R.string.fill_marks;
            case 4:
                return R.string.submit_result;
            default:
                return R.string.declare_result;
        }
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }
}
