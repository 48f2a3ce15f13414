/*
 * Lists the roles held in the static roles list and deletes one after the user confirms it in a
 * dialog. Tapping a row opens ConfirmDeleteRoleFragment with that row's position, and the dialog
 * calls back onConfirmDelete with the same index. onConfirmDelete posts a JSON delete request
 * carrying the account token, role id and group id. On result code 0 the role is removed from the
 * shared list, an EventBus event with code 11 is posted and the list redraws; any other code shows
 * the server message in a toast.
 */
package com.lannevel.poros.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.base.event.MessageEvent;
import com.lannevel.base.utils.GsonUtil;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.entity.ManageRoleInfo;
import com.lannevel.poros.fragment.role.ConfirmDeleteRoleFragment;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.poros.utils.http.RetrofitManager;
import com.lannevel.poros.utils.http.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class DeleteRoleActivity extends BaseActivity implements ConfirmDeleteRoleFragment.OnConfirmDeleteListener {

    /**
     * Assigned from outside this class and read both when the adapter is built and in
     * onConfirmDelete, so it has to hold the list before this screen is shown. Removing a role
     * here changes this same list object for whoever set it.
     */
    public static List<ManageRoleInfo.Roles> roles = null;

    @BindView(R.id.rv_roles)
    public RecyclerView rv_roles;

    private CommonAdapter<ManageRoleInfo.Roles> adapter;

    /**
     * Both buttons only close the screen. Deletion happens per row through the confirm dialog.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_update:
                finish();
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        rv_roles.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<ManageRoleInfo.Roles>(this, R.layout.delete_role_item, roles) {
            @Override
            public void convert(ViewHolder viewHolder, ManageRoleInfo.Roles managerRole, int position) {
                viewHolder.setText(R.id.tv_role_name, managerRole.getRole_name());
                viewHolder.setOnClickListener(R.id.rl_container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position given here comes back as the index in onConfirmDelete, so
                        // it has to match the list order at the moment the user confirms.
                        ConfirmDeleteRoleFragment.newInstance(position, managerRole.getRole_name()).show(getSupportFragmentManager(), "ConfirmDeleteRole");
                    }
                });
            }
        };
        rv_roles.setAdapter(adapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_delete_role;
    }

    @Override
    protected String getPageId() {
        return "DELETE_ROLE";
    }

    @Override
    public void onConfirmDelete(final int index) {
        try {
            // The role object is captured before the asynchronous call, so the callback removes
            // that exact role even if the list shifts before the reply arrives.
            final ManageRoleInfo.Roles role = roles.get(index);
            JSONObject json = new JSONObject();
            json.put("token", AccountUtil.getInstance().getUserInfo().getAccount_token());
            json.put("role_id", roles.get(index).getRole_id());
            json.put("group_id", roles.get(index).getGroup_id());
            // The request body is the JSON text sent as UTF-8 application/json.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
            RetrofitManager.getInstance().service.deleteRole(requestBody).enqueue(new StringCallback() {
                @Override
                public void onSuccess(String data) {
                    BaseModel baseModel = GsonUtil.fromJson(data, BaseModel.class);
                    if (baseModel.getCode() == 0) {
                        // The role is removed by object rather than by index, so a stale index
                        // cannot delete a different role.
                        roles.remove(role);
                        // Tells EventBus subscribers, with code 11, that a role was removed.
                        EventBus.getDefault().post(new MessageEvent<>(11));
                        // A full redraw rebinds every row, so each click listener gets its new
                        // position. Example: after deleting index 0 of three roles, the former
                        // index 2 is rebound as index 1.
                        adapter.notifyDataSetChanged();
                    }else {
                        Toast.makeText(DeleteRoleActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
