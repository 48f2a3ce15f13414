/*
 * Dialog that collects a real name and an ID card number and submits them with the current account
 * token. onCreateDialog inflates the layout, binds the two fields and the click handler, and makes
 * the dialog non-cancelable; onStart then centres the window and sizes it to 80% of the screen.
 * When submit passes two emptiness checks, the inputs go out as a JSON body. A response with code
 * 0 replaces the stored user info in both preferences and UserManager, then closes the dialog. The
 * host activity must be a WithdrawActivity, because the loading calls cast getActivity() to it.
 */
package com.lannevel.poros.fragment.family;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevel.poros.R;
import com.lannevel.poros.activity.family.WithdrawActivity;
import com.lannevel.poros.base.BaseDialogFragment;
import com.lannevel.poros.utils.AppLogger;
import com.lannevel.poros.utils.PrefsUtil;
import com.lannevel.poros.utils.UserManager;
import com.lannevel.poros.utils.net.ApiClient;
import com.lannevel.poros.utils.net.ResponseCallback;
import com.lannevel.poros.entity.PorosUserInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitAuthInfoFragment extends BaseDialogFragment {

    @BindView(R.id.et_user_name)
    public EditText et_user_name;

    @BindView(R.id.et_idcard)
    public EditText et_idcard;

    public static SubmitAuthInfoFragment newInstance(String familyId) {
        SubmitAuthInfoFragment fragment = new SubmitAuthInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("GROUP_ID", familyId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected String getPageName() {
        return "CREATE_CHANNEL";
    }

    /**
     * Cancel closes without sending anything; submit validates and sends the request
     * asynchronously.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                closeDialog();
                break;
            case R.id.tv_submit:
                String user_name = et_user_name.getText().toString();
                String idcard = et_idcard.getText().toString();
                // TextUtils.isEmpty treats only null or zero length as empty, so a value made only
                // of spaces passes both checks.
                if (TextUtils.isEmpty(user_name)) {
                    Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(idcard)) {
                    Toast.makeText(getActivity(), "请输入身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A JSONException is only printed, and the request is still sent with whatever
                // keys were added before the failure.
                JSONObject param = new JSONObject();
                try {
                    param.put("token", UserManager.getInstance().getUserInfo().getAccount_token());
                    param.put("real_name", user_name);
                    param.put("id_card", idcard);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((WithdrawActivity)getActivity()).showLoading();
                // The JSON text is sent as the request body with a UTF-8 JSON content type.
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/json;charset=utf-8"),
                        param.toString());
                ApiClient.getInstance()
                        .apiService
                        .submitAuthInfo(requestBody)
                        .enqueue(new ResponseCallback() {
                            @Override
                            public void onSuccess(String response) {
                                // The loading indicator is hidden before parsing, so it disappears
                                // even if the response is malformed.
                                AppLogger.log("Update UserInfo" + response);
                                ((WithdrawActivity)getActivity()).hideLoading();
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    int code = obj.getInt("code");
                                    // Code 0 means success. A missing "data" object makes
                                    // getJSONObject throw, which jumps to the catch, so nothing is
                                    // saved and the dialog stays open.
                                    if (code == 0) {
                                        JSONObject data = obj.getJSONObject("data");
                                        PorosUserInfo userInfo = PorosUserInfo.generate(data);
                                        // The raw data JSON is stored in preferences, and the
                                        // parsed object is set in UserManager, so the stored and
                                        // in-memory user info match.
                                        PrefsUtil.putString("file_user_account_data", "key_user_account_info", data.toString());
                                        UserManager.getInstance().setUserInfo(userInfo);
                                        Toast.makeText(getActivity(), "提交信息成功", Toast.LENGTH_SHORT).show();
                                        closeDialog();
                                    } else {
                                        // Any nonzero code shows the server's msg, or an empty
                                        // toast if msg is absent, and leaves the dialog open so
                                        // the user can retry.
                                        Toast.makeText(getActivity(), obj.optString("msg"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    ((WithdrawActivity)getActivity()).hideLoading();
                                    e.printStackTrace();
                                    Toast.makeText(getActivity(), "提交信息失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(int i, String o) {
                                ((WithdrawActivity)getActivity()).hideLoading();
                                Toast.makeText(getActivity(), "提交信息失败", Toast.LENGTH_SHORT).show();
                            }
                        });

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The view is inflated with no parent because the AlertDialog supplies the container once
        // setView hands it over.
        View v = inflater.inflate(R.layout.fragment_submit_auth_info, null);
        builder.setView(v);

        // Binding must happen on this inflated view, since the EditText fields and the button
        // listeners exist only inside it.
        ButterKnife.bind(this, v);
        // With cancelable set to false, neither back nor an outside touch dismisses the dialog;
        // only the cancel button or a successful submit closes it.
        setCancelable(false);
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉dialog默认的padding
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog's content comes from the builder in onCreateDialog; this override only
        // adjusts the window background before delegating to the superclass.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are set here, on each start, after the dialog exists.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置window背景
        //设置窗口大小
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        setCancelable(false);
        // Width and height are 80% of the display's pixel size: a 1080×1920 screen gives an
        // 864×1536 window, truncated to int.
        wlp.width = (int) (dm.widthPixels * 0.8);
        wlp.height = (int) (dm.heightPixels * 0.8);
        window.setAttributes(wlp);
    }
}
