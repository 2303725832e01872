/*
 * Age gate with two images. Confirming stores "is_eighteen" as true and opens the main page.
 * Declining stores false, shows a message and closes. AdSplashActivity reads this flag on later
 * launches.
 */
package com.gardalor.yun.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.main.MainPageActivity;
import com.blankj.utilcode.util.SPUtils;

import mlnx.com.fangutils.Utils.AppUtils;

public class EighteenActivity extends AppCompatActivity {

    @BindView(R.id.iv_eighteen)
    ImageView mIvEighteen;
    @BindView(R.id.iv_no_eighteen)
    ImageView mIvNoEighteen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eighteen);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_eighteen, R.id.iv_no_eighteen})
    public void onViewClicked(View view) {
        // Both images share this handler, and the view id picks the branch.
        switch (view.getId()) {
            case R.id.iv_eighteen:
                SPUtils.getInstance().put("is_eighteen", true);
                // Finishes after starting the main page so that back does not return to the gate.
                startActivity(new Intent(this,MainPageActivity.class));
                finish();
                break;
            case R.id.iv_no_eighteen:
                // Stores false rather than leaving the key unset, so later checks see an explicit
                // refusal.
                SPUtils.getInstance().put("is_eighteen", false);
                AppUtils.showMessage("未满18岁禁止使用");
                this.finish();
                break;
            default:
                break;
        }
    }
}
