/*
 * Home screen: one button that opens InvestActivity with the string extra "pid" set to "1".
 */
package com.ralbeto.v1.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

/**
 * 首页
 */

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button btInvest = new Button(this);
        btInvest.setText("立即投资");
        // InvestActivity appends this pid to its product-detail request path.
        btInvest.setOnClickListener(v -> startActivity(new Intent(this, InvestActivity.class).putExtra("pid", "1")));
        setContentView(btInvest);
    }
}
