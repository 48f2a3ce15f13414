/*
 * Collects a reward amount, a reason and a set of chosen members, then submits a reward grant
 * through GrantAwardPresenter. Members are picked in ChooseMemberActivity. The chosen ids and
 * avatar URLs come back as events with codes 16 and 17, which onEvent handles and uses to redraw
 * the avatar preview. Tapping confirm checks the amount and shows ConfirmWagePaymentFragment with
 * the total cost; submitGrant then builds the JSON request body and hands it to the presenter. On
 * success a dialog is shown and a code 2 event is posted on EventBus.
 */
package com.lannevel.poros.activity.family;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.family.GrantAwardContract;
import com.lannevel.poros.mvp.family.GrantAwardPresenter;
import com.lannevel.poros.utils.UserManager;
import com.lannevel.poros.fragment.CustomMessageDialog;
import com.lannevel.poros.fragment.family.ConfirmWagePaymentFragment;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GrantAwardActivity extends BaseActivity implements GrantAwardContract.GrantAwardView,ConfirmWagePaymentFragment.ConfirmWagePaymentListener{
    @BindView(R.id.iv_add_member)
    public View iv_add_member;
    @BindView(R.id.tv_count)
    public TextView tv_count;
    @BindView(R.id.et_award_reason)
    public EditText et_award_reason;
    @BindView(R.id.et_award_number)
    public EditText et_award_number;
    @BindView(R.id.rv_members)
    public RecyclerView rv_members;
    @BindView(R.id.tv_desc_count)
    public TextView tv_desc_count;
    private GrantAwardPresenter grantPresenter;
    /**
     * Kept as an ArrayList because Bundle.putStringArrayList in onClick requires that type. It is
     * replaced wholesale by code 16 events and stays empty until a selection arrives.
     */
    private ArrayList<String> targetUserIds = new ArrayList<>();
    /**
     * Avatar URLs of the chosen members, replaced by code 17 events. Its size drives the count
     * label and decides whether the preview grid or the add button is shown.
     */
    private List<String> targetUserHeads = new ArrayList<>();
    private String familyId;
    private String groupId;
    /**
     * Created on the first non-empty avatar event and reused afterwards through setData.
     */
    private CommonAdapter<String> memberAdapter;

    @Override
    protected void readArguments(Bundle bundle) {
        // familyId goes into the grant request, and groupId is forwarded to the member chooser.
        familyId = bundle.getString("FAMIL_ID");
        groupId = bundle.getString("GROUP_ID");

    }

    @Override
    protected void onEvent(BaseEvent event) {
        // 16: chosen user ids, 17: chosen user avatars
        if (event.getCode()==16)
            targetUserIds = (ArrayList<String>) event.getData();
        else if (event.getCode()==17){
            targetUserHeads = (List<String>) event.getData();
            // Example: seven avatars set the label to "（7）", hide the add button and show the grid
            // with only the first five.
            if (targetUserHeads.size()>0){
                tv_count.setText("（"+targetUserHeads.size()+"）");
                iv_add_member.setVisibility(View.GONE);
                rv_members.setVisibility(View.VISIBLE);
                tv_count.setVisibility(View.VISIBLE);
                // Five columns and at most five avatars shown, so the preview stays a single row.
                rv_members.setLayoutManager(new GridLayoutManager(this,5));
                // subList returns a view over targetUserHeads rather than a copy, so the adapter
                // shows that list's first five entries.
                List<String> shownHeads = targetUserHeads;
                if (shownHeads.size()>5)
                    shownHeads = shownHeads.subList(0,5);
                // The adapter is built once; later selections only swap its data, so the
                // RecyclerView keeps the same adapter instance.
                if (memberAdapter == null) {
                    memberAdapter = new CommonAdapter<String>(this, R.layout.item_choose_member_head, shownHeads) {
                        @Override
                        public void convert(ViewHolder holder, String o, int position) {
                            CircleImageView civ_user_head = (CircleImageView) holder.getView(R.id.iv_user_head);
                            // Glide loads each avatar URL into the round image view, bound to this
                            // activity's lifecycle.
                            com.bumptech.glide.Glide.with(GrantAwardActivity.this).load(o).into(civ_user_head);
                        }
                    };
                    rv_members.setAdapter(memberAdapter);
                }else {
                    memberAdapter.setData(shownHeads);
                }
            }else {
                // An empty selection returns the screen to the add button; the adapter keeps its
                // previous data, but its grid is hidden.
                iv_add_member.setVisibility(View.VISIBLE);
                rv_members.setVisibility(View.GONE);
                tv_count.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        grantPresenter =new GrantAwardPresenter();
        grantPresenter.attachView(this);
        et_award_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field length rather than the changed count. For example, typing
                // a third character shows 3 in the group_desc_count format.
                int size = et_award_reason.getText().length();
                tv_desc_count.setText(String.format(getString(R.string.group_desc_count), size));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grant_award;
    }

    @Override
    protected String getPageName() {
        return "GRANT_AWARD";
    }

    @OnClick({R.id.iv_add_member, R.id.tv_count, R.id.tv_confirm_grant})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the add button and the count label reopen the chooser with the current
            // selection passed along.
            case R.id.iv_add_member:
            case R.id.tv_count:
                Bundle bundle = new Bundle();
                bundle.putString("GROUP_ID", groupId);
                bundle.putStringArrayList("TARGET_USER_IDS", targetUserIds);
                // Copied into a new ArrayList because targetUserHeads is typed as List and the
                // bundle method needs an ArrayList.
                bundle.putStringArrayList("TARGET_USER_HEAD", new ArrayList<>(targetUserHeads));
                launchActivity(ChooseMemberActivity.class, bundle);
                break;
            case R.id.tv_confirm_grant:
                String sum = et_award_number.getText().toString();
                if (TextUtils.isEmpty(sum)) {
                    Toast.makeText(GrantAwardActivity.this, "奖励金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Nine or more characters are rejected, so at most eight digits (99,999,999) pass.
                // That value also fits the int parsed in submitGrant.
                if (sum.length()>=9){
                    Toast.makeText(GrantAwardActivity.this, "单次奖励金额不能超过一亿", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The confirmation shows the total spent across all members: 500 per member for 3
                // members gives 1500. Using long keeps the product from overflowing int when many
                // members are chosen.
                long coin = Long.parseLong(sum)*targetUserIds.size();
                ConfirmWagePaymentFragment.newInstance(1,String.valueOf(coin)).show(getSupportFragmentManager(),"ConfirmWagePayment");
                break;
        }
    }

    @Override
    public void submitGrant(int payType) {
        // Re-reads both fields at submit time, then checks amount, reason and members in that
        // order, showing a toast and stopping at the first failure.
        String sum = et_award_number.getText().toString();
        String desc = et_award_reason.getText().toString();
        if (TextUtils.isEmpty(sum)) {
            Toast.makeText(GrantAwardActivity.this, "奖励金额不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            Toast.makeText(GrantAwardActivity.this, "请输入奖励描述", Toast.LENGTH_SHORT).show();
            return;
        }
        if (targetUserIds.size() == 0) {
            Toast.makeText(GrantAwardActivity.this, "请选择奖励用户", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The token comes from the logged-in user held by UserManager. reward_coin is the
            // per-member amount, not the total shown in the confirmation.
            jsonObject.put("token", UserManager.getInstance().getUserInfo().getAccount_token());
            jsonObject.put("family_id", familyId);
            jsonObject.put("target_user_ids", listToJson(targetUserIds));
            jsonObject.put("desc", desc);
            jsonObject.put("reward_coin", Integer.parseInt(sum));
            // The body is sent as UTF-8 JSON. A JSONException is only printed, so nothing is
            // submitted and no message is shown.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
            grantPresenter.grantAward(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGrantSuccess() {
        CustomMessageDialog.newInstance("发放成功").show(getSupportFragmentManager(),"CustomMessage");
        // Code 2 tells other EventBus subscribers that a grant went through. Both the dialog and
        // the event fire only after the presenter reports success.
        EventBus.getDefault().post(new BaseEvent<>(2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initViews.
        grantPresenter.detachView();
    }
}
