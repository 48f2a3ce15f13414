/*
 * Runs a family wage payment screen. It asks WagePaymentPresenter for the family's salary info,
 * shows the family balance, and lets the user pick a percentage from the master ranks returned
 * with that info. Each percentage change recomputes two amounts in refreshCoinTexts: the part the
 * user keeps and the remaining wage coins. The withdraw button opens a confirmation dialog whose
 * confirm callback asks the presenter to pay. On success, an EventBus event of type 2 is posted
 * and the salary info is reloaded.
 */
package com.lannevel.poros.activity.family;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.presenter.WagePaymentContract;
import com.lannevel.poros.mvp.presenter.WagePaymentPresenter;
import com.lannevel.poros.entity.SalaryInfo;
import com.lannevel.poros.fragment.family.ChoosePrecentFragment;
import com.lannevel.poros.fragment.family.ConfirmWagePaymentFragment;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public class WagePaymentActivity extends BaseActivity implements WagePaymentContract.WagePaymentView, ChoosePrecentFragment.OnPrecentSelectedListener, ConfirmWagePaymentFragment.ConfirmWagePaymentListener {

    private WagePaymentPresenter presenter;

    @BindView(R.id.tv_current_coin)
    public TextView tv_current_coin;
    @BindView(R.id.tv_precent)
    public TextView tv_precent;
    @BindView(R.id.tv_mine_coin)
    public TextView tv_mine_coin;
    @BindView(R.id.tv_salary_coin)
    public TextView tv_salary_coin;
    @BindView(R.id.iv_wage)
    public ImageView iv_wage;

    private String familyId;
    private ArrayList<Integer> masterRanks;

    /**
     * These two values are shared state: the loaded salary info or the chooser sets them, and
     * refreshCoinTexts reads them.
     */
    private int familyBalance;
    private int precent;

    /**
     * Holds the last computed wage amount, so the confirmation dialog shows the value currently on
     * screen.
     */
    private float salaryCoin;

    @Override
    protected String getPageName() {
        return "WAGE_PAYMENT";
    }

    @Override
    protected void readExtras(Bundle bundle) {
        familyId = bundle.getString("FAMIL_ID");
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        // getSalaryInfo receives familyId, so readExtras must already have stored it when this
        // runs.
        presenter = new WagePaymentPresenter();
        presenter.attachView(this);
        presenter.getSalaryInfo(familyId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wage_payment;
    }

    @Override
    public void onSalaryInfoLoaded(SalaryInfo result) {
        // When no data comes back, the previous balance, percentage and texts stay unchanged.
        if (result.getData() != null) {
            familyBalance = result.getData().getFamily_balance();
            tv_current_coin.setText(String.valueOf(familyBalance));

            // The first master rank becomes the default percentage. The cast requires the list to
            // be an ArrayList, and the chooser dialog later receives this list.
            precent = result.getData().getMaster_rank().get(0);
            masterRanks = (ArrayList<Integer>) result.getData().getMaster_rank();

            refreshCoinTexts();
        }
    }

    @Override
    public void onPrecentChanged(int precent) {
        this.precent = precent;
        refreshCoinTexts();
        iv_wage.setImageResource(R.mipmap.icon_wage_down);
    }

    @Override
    public void onPaySuccess() {
        Toast.makeText(this, "发放成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new BaseEvent<>(2));
        // Reloading shows the new balance and resets the percentage to the first rank.
        presenter.getSalaryInfo(familyId);
    }

    @Override
    public void resetWageIcon() {
        iv_wage.setImageResource(R.mipmap.icon_wage_down);
    }

    @Override
    public void onConfirmPayment(int precent) {
        // Pays with the activity's precent field, which holds the percentage shown on screen.
        presenter.paySalary(familyId, this.precent);
    }

    /**
     * With precent 25 and balance 1000, the user's share is 25*1000/100f = 250.0 and the wage is
     * (1 - 0.25) * 1000 = 750.0. The product is taken as an int before the float division.
     */
    private void refreshCoinTexts() {
        tv_precent.setText(precent + "%");
        tv_mine_coin.setText("自提金币：" + precent * familyBalance / 100f);

        salaryCoin = (1 - precent / 100f) * familyBalance;
        tv_salary_coin.setText("工资金币：" + salaryCoin);
    }


    @OnClick({R.id.tv_withdraw_now, R.id.fl_precent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_precent:
                // The arrow points up while the chooser is open; onPrecentChanged and
                // resetWageIcon turn it back down.
                iv_wage.setImageResource(R.mipmap.icon_wage_up);
                ChoosePrecentFragment.newInstance(masterRanks, precent).show(getSupportFragmentManager(), "ChoosePrecent");
                break;
            case R.id.tv_withdraw_now:
                ConfirmWagePaymentFragment.newInstance(0, String.valueOf(salaryCoin)).show(getSupportFragmentManager(), "ConfirmWagePayment");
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
