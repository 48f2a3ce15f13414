/*
 * Shows the user's coin balance and its approximate money value, fetched through
 * FamilyTaskPresenter, and passes the withdraw button to presenter.withdraw. The balance is
 * fetched on start and again when a type 2 refresh event arrives, which WagePaymentActivity posts
 * after a successful payment. Results and messages come back through the AccountBalanceView
 * callbacks.
 */
package com.lannevel.poros.activity.family;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.presenter.AccountBalanceContract;
import com.lannevel.poros.mvp.presenter.FamilyTaskPresenter;
import com.lannevel.poros.utils.UserManager;
import com.lannevel.poros.entity.AccountBalanceInfo;
import com.lannevel.poros.entity.FamilyTaskInfo;
import com.lannevel.poros.fragment.CustomMessageDialog;
import com.lannevel.poros.fragment.family.SubmitAuthInfoFragment;

public class WithdrawActivity extends BaseActivity implements AccountBalanceContract.AccountBalanceView {

    private FamilyTaskPresenter presenter;

    @BindView(R.id.tv_current_money)
    public TextView tv_current_money;
    @BindView(R.id.tv_current_coin)
    public TextView tv_current_coin;

    /**
     * The money value derived from the last loaded balance; it stays 0 until a balance arrives.
     */
    private float moneyAmount = 0;

    @Override
    protected String getPageName() {
        return "WITHDRAW";
    }

    @Override
    protected void readExtras(Bundle bundle) {

    }

    @Override
    protected void onRefreshEvent(BaseEvent event) {
        // Only type 2 triggers a reload; other event types are ignored.
        if (event.getType() == 2) {
            presenter.getAccountBalance();
        }
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        presenter = new FamilyTaskPresenter();
        presenter.attachView(this);
        presenter.getAccountBalance();

        // Users without certification see the auth dialog on top of this screen as soon as it
        // starts.
        if (!UserManager.getInstance().getUserInfo().isCertification())
            SubmitAuthInfoFragment.newInstance("s").show(getSupportFragmentManager(), "SubmitAuthInfo");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void onAccountBalanceLoaded(AccountBalanceInfo result) {
        if (result.getData() != null) {
            tv_current_coin.setText(String.valueOf(result.getData().getBalance()));
            // A balance of 250000 coins gives 250000 / 100000f = 2.5 in the money text.
            moneyAmount = result.getData().getBalance() / 100000f;
            tv_current_money.setText("当前金币金额（约" + moneyAmount + "元）");
        }
    }

    @Override
    public void onFamilyTaskLoaded(FamilyTaskInfo result) {

    }

    @Override
    public void showMessage(String msg) {
        // Presenter messages are shown in a dialog, not a toast.
        CustomMessageDialog.newInstance(msg).show(getSupportFragmentManager(), "CustomMessage");
    }

    @OnClick(R.id.tv_withdraw_now)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_now:
                  presenter.withdraw("strategy1");
                  break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
