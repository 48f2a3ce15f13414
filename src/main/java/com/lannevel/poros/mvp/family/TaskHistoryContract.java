package com.lannevel.poros.mvp.family;

import com.lannevel.poros.entity.TaskHistoryInfo;

/** The family's task history of one day. */
public interface TaskHistoryContract {
    interface TaskHistoryView {
        void showTaskHistory(TaskHistoryInfo taskHistoryInfo);
    }
}
