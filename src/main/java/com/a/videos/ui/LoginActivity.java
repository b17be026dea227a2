/*
 * Screen made of one centred button built in code. A tap stores the signed-in flag through
 * LoginManager and finishes the activity, returning to the screen below.
 */
package com.a.videos.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.a.videos.R;
import com.a.videos.manager.LoginManager;

/**
 * Stand-in for the sign-in service, which is not rebuilt here: its button signs the user in on
 * this device through LoginManager and closes the screen.
 */
public class LoginActivity extends BaseActivityVideos {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText(R.string.login);
        button.setOnClickListener(v -> {
            LoginManager.getInstance().login();
            finish();
        });
        // The content view sits in a FrameLayout, so FrameLayout params with Gravity.CENTER centre
        // the wrap-content button.
        setContentView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
