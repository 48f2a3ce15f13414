package com.lannevel.poros.mvp.family;

import com.lannevel.poros.entity.TaskHistoryInfo;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Loads the tasks a family finished on the day of the given time (ms). */
public class TaskHistoryPresenter extends BasePresenter<TaskHistoryContract.TaskHistoryView> {

    public void loadTaskHistory(String familyId, String date) {
        Map<String, Object> params = new HashMap<>();
        params.put("family_id", familyId);
        params.put("date", date);
        request(ApiEndpoints.Legacy.taskHistoryUrl(), params, TaskHistoryInfo.class, result -> getView().showTaskHistory(result));
    }
}
