package com.school.exam.listener;

/** The SMS choices confirmed in the SMS options dialog, each 1 for yes and 0 for no. */
public interface SmsOptionsListener {
    void onSmsOptionsSelected(int sendSms, int sendSmsParent1, int sendSmsParent2, int dontSmsToAppUser);
}
