package com.school.exam.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvorix.R;
import com.school.exam.listener.SmsOptionsListener;

/**
 * Asks whom to send an SMS about an exam action: the student, the first and second parent, and
 * whether to leave out users of the app. Its title names the action.
 */
public class SmsOptionsDialog extends Dialog {

    public SmsOptionsDialog(Activity activity, SmsOptionsListener listener, int smsBalance, int pendingAction,
                            int actionType) {
        super(activity);
        setContentView(R.layout.dialog_sms_options);
        int title = actionType == 1 ? R.string.sms_title_delete_exam
                : actionType == 2 ? R.string.sms_title_delete_result
                : pendingAction == 5 ? R.string.declare_result : R.string.publish_now;
        setTitle(title);
        ((TextView) findViewById(R.id.txtSmsTitle)).setText(title);
        ((TextView) findViewById(R.id.txtSmsBalance)).setText(activity.getString(R.string.sms_balance, smsBalance));
        CheckBox student = findViewById(R.id.cbSmsStudent);
        CheckBox parent1 = findViewById(R.id.cbSmsParent1);
        CheckBox parent2 = findViewById(R.id.cbSmsParent2);
        CheckBox notAppUsers = findViewById(R.id.cbDontSmsAppUser);
        findViewById(R.id.btnSmsCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btnSmsOk).setOnClickListener(v -> listener.onSmsOptionsSelected(
                student.isChecked() ? 1 : 0, parent1.isChecked() ? 1 : 0, parent2.isChecked() ? 1 : 0,
                notAppUsers.isChecked() ? 1 : 0));
    }
}
