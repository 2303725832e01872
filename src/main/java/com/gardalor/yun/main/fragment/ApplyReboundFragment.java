/*
 * Collects five refund fields, checks locally that none is blank and passes them to a
 * RefundSubmitPresenter. The presenter answers through submitRefundError or submitRefundSuccess.
 * newInstance injects the presenter. If none is set when the view is created, onCreateView builds
 * one with the login user repository.
 */
package com.gardalor.yun.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.contract.UserContract;
import com.gardalor.yun.data.RepositoryFactory;
import com.gardalor.yun.presenter.RefundSubmitPresenter;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * The refund application form: real name, mobile, account, amount and reason. On success the
 * listener gets type "subSuccess" and the form closes.
 */
public class ApplyReboundFragment extends BaseFragment implements UserContract.RefundSubmitView {
    @BindView(R.id.apply_rebound_iv_back)
    ImageView applyReboundIvBack;
    @BindView(R.id.apply_rebound_tv_title)
    TextView applyReboundTvTitle;
    @BindView(R.id.apply_rebound_et_name)
    EditText applyReboundEtName;
    @BindView(R.id.apply_rebound_et_mobile)
    EditText applyReboundEtMobile;
    @BindView(R.id.apply_rebound_et_account)
    EditText applyReboundEtAccount;
    @BindView(R.id.apply_rebound_et_amount)
    EditText applyReboundEtAmount;
    @BindView(R.id.apply_rebound_et_reason)
    EditText applyReboundEtReason;
    @BindView(R.id.apply_rebound_tv_submit)
    TextView applyReboundTvSubmit;

    private UserContract.RefundSubmitPresenter presenter;

    /**
     * The listener and presenter are set on the instance, not in the arguments bundle, which stays
     * empty.
     */
    public static ApplyReboundFragment newInstance(OnFragmentInteractionListener listener) {
        Bundle bundle = new Bundle();
        ApplyReboundFragment fragment = new ApplyReboundFragment();
        fragment.listener = listener;
        fragment.setPresenter(new RefundSubmitPresenter(fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_apply_rebound;
    }

    @Override
    public void initParam() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Covers a fragment made without newInstance, such as one the system recreates through the
        // no-arg constructor. The listener stays unset then, and submitRefundSuccess checks for
        // that.
        if (presenter == null) {
            setPresenter(new RefundSubmitPresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        return view;
    }

    @OnClick({R.id.apply_rebound_iv_back, R.id.apply_rebound_tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_rebound_iv_back:
                activity.onBackPressed();
                break;
            case R.id.apply_rebound_tv_submit:
                // Each value is trimmed, so a field holding only spaces counts as empty in the
                // check below.
                String name = applyReboundEtName.getText().toString().trim();
                String mobile = applyReboundEtMobile.getText().toString().trim();
                String account = applyReboundEtAccount.getText().toString().trim();
                String amount = applyReboundEtAmount.getText().toString().trim();
                String reason = applyReboundEtReason.getText().toString().trim();
                // All five fields are required by the request.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(account)
                        || TextUtils.isEmpty(amount) || TextUtils.isEmpty(reason)) {
                    // Returns before the presenter is called, so a form with a blank field sends
                    // no request.
                    AppUtils.showToast("请填写完整信息");
                    return;
                }
                // The amount is passed on as the trimmed text; it is not parsed or range-checked
                // here.
                presenter.submitRefund(name, mobile, account, amount, reason);
                break;
        }
    }

    @Override
    public void submitRefundError(String msg) {
        // Shows the presenter's error text as given.
        AppUtils.showMessage(msg);
    }

    @Override
    public void submitRefundSuccess() {
        AppUtils.showToast("提交成功");
        Bundle bundle = new Bundle();
        // The receiver can tell this event from others by the "type" value "subSuccess".
        bundle.putString("type", "subSuccess");
        if (listener != null) {
            listener.onFragmentInteraction(bundle);
        }
        // Runs after the listener is notified, so the listener sees the success before the form
        // closes.
        activity.onBackPressed();
    }

    @Override
    public void setPresenter(@NonNull UserContract.RefundSubmitPresenter presenter) {
        // Replaces any earlier presenter; onCreateView builds one only when none has been set.
        this.presenter = presenter;
    }
}
