/*
 * Screen offering retry or close when there is no connection. Retry checks the network again; if
 * it is up, it opens the home screen and finishes itself, otherwise it shows a toast and the
 * screen stays. Close simply finishes.
 */
package com.briretor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briretor.R;
import com.briretor.util.CommonUtils;

public class NoConnectionActivity extends AppCompatActivity {

    private static String TAG = NoConnectionActivity.class.getSimpleName();

    private Activity mActivity;
    private Context mContext;

    @BindView(R.id.btnCloseNoConnection)
    Button btnCloseNoConnection;
    @BindView(R.id.btnRetryNoConnection)
    Button btnRetryNoConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nointernet);

        // Wires both button handlers, so it must follow setContentView.
        ButterKnife.bind(this);

        mActivity = this;
        mContext = this;

    }

    @OnClick(R.id.btnRetryNoConnection)
    void onClickRetry() {
        if (CommonUtils.isNetworkAvailable(mActivity)) {
            Intent i = new Intent(this, GGCHomeActivity.class);
            startActivity(i);
            // Finishing keeps this screen out of the back stack once the home screen is open.
            finish();
        }else{
            CommonUtils.flyingSuperToast(mContext, "" + getResources().getString(R.string.internetNotAvailable), Color.RED, 3500);
        }
    }

    @OnClick(R.id.btnCloseNoConnection)
    void onClickClose() {
        finish();
    }
}
