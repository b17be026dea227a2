/*
 * Keeps a signed-in flag in PreferenceUtil under sp_key_login; isLogin stays false until login
 * runs.
 */
package com.a.videos.manager;

import com.a.videos.PreferenceUtil;

/**
 * Whether the user is signed in on this device; LoginActivity, the sign-in stand-in, signs in.
 */
public class LoginManager {
    private static final String KEY_LOGIN = "sp_key_login";
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        // login stores a Boolean, so get returns it unchanged and the unboxing here holds.
        return PreferenceUtil.get(KEY_LOGIN, false);
    }

    public void login() {
        PreferenceUtil.put(KEY_LOGIN, true);
    }
}
