package com.velbevel.snzzxn.signin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velbevel.snzzxn.R;

/**
 * Only shows the activity_signin_xiang_qing layout. It binds no views and loads no data.
 */
public class SigninXiangQing_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_xiang_qing);
    }
}
