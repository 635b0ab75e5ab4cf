/*
 * Explains that permissions are needed, asks for all of them when the button is pressed, then
 * moves to the login screen once the permission result arrives. The button text size follows the
 * big-text setting. goLogin records in settings that this screen has been passed. The login step
 * runs for any result with the matching request code, whatever was granted.
 */
package com.garleren.bwa.ui.permission;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.util.permission.PermissionUtils;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.login.Login;

public class PermissionInfo extends BaseActivity {

    Button btnConfirm;  //권한요청

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permission_info);

        initLayout();

        initialize();
    }

    @Override
    protected void initLayout() {
        btnConfirm = (Button)findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The system reports the outcome through onRequestPermissionsResult below.
                PermissionUtils.requestPermissionAll(mActivity);
            }
        });


        // Big-text mode uses 20dp text; otherwise it is 16dp.
        if( mSettings.UseBigTextMode ) {	// 큰글씨모드
            btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
        } else {
            btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        }
    }

    @Override
    protected void initialize() {

    }

    private void goLogin() {

        // Sets the in-memory flag and also stores it under the "GoPermissionInfo" key.
        mSettings.GoPermissionInfo = true;
        mSettings.putBooleanItem("GoPermissionInfo", true);

        Intent intent = new Intent(mContext, Login.class);
        mContext.startActivity(intent);

        // Finishing removes this screen, so pressing back on the login screen does not return
        // here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults are not checked, so the user reaches login even after denying permissions.
        if( requestCode == PermissionUtils.REQUEST_CODE )
        {
            goLogin();
        }
    }

}
