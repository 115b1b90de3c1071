/*
 * Signs the user in to Firebase through Facebook or Google and reports the outcome to script code
 * as Skin.firebase callbacks evaluated on the GL thread. login starts the chosen provider flow.
 * The host activity must forward results to onActivityResult, which hands them to the Facebook
 * callback manager or reads the Google account itself. Both paths turn the provider result into a
 * Firebase credential for accessAuth, and doLoginSuccess then fetches the ID token and provider
 * uid before calling onLoginSuccess. The static type field records the provider in use; it routes
 * activity results and is sent with failure reports from accessAuth and doLoginSuccess.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.a_2;
import com.google.android.gms.auth.api.signin.c;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.f.h;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserInfo;
import com.wngame.dressup.R;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class FBWrapper {
    private static FirebaseAuth mAuth;
    private static CallbackManager mCallbackManager;
    private static c mGoogleSignInClient;
    private static AppActivity app;
    /**
     * 0 means no provider flow is in progress. login sets it to 1 or 2, logout resets it to 0, and
     * doLoginSuccess overwrites it from the user's linked providers.
     */
    private static int type;

    private static final String TAG = "FireBase";
    private static final int FACEBOOK_TYPE = 1;
    private static final int GOOGLE_TYPE = 2;
    /**
     * Request code for the Google sign-in activity; while type is Google, onActivityResult ignores
     * any other code.
     */
    private static final int RC_SIGN_IN = 9001;

    public static void init(AppActivity context) {
        app = context;
        mAuth = FirebaseAuth.getInstance();
        // This manager is the one that onActivityResult feeds, which is how the callback
        // registered below gets Facebook results.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.d(TAG, "facebook:onSuccess:" + loginResult);
                        // The Facebook access token string becomes a Firebase credential, so both
                        // providers finish through the same accessAuth path.
                        AuthCredential credential = FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken());
                        accessAuth(credential);
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG, "facebook:onCancel");
                        doLoginFail(FACEBOOK_TYPE);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.d(TAG, "facebook:onError", error);
                        doLoginFail(FACEBOOK_TYPE);
                    }
                });
        // The web client ID from the app's string resources is passed into the Google options
        // builder.
        GoogleSignInOptions gso = new GoogleSignInOptions.a_2(GoogleSignInOptions.f)
                .a(app.getString(R.string.default_web_client_id))
                .b()
                .d();
        // The client is kept so that login can take its sign-in intent and logout can use it.
        mGoogleSignInClient = a_2.a(app, gso);
    }

    private static void runOnUiThread(Runnable r) {
        app.runOnUiThread(r);
    }

    private static void evalString(final String js) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    public static void checkLogin() {
        Log.d(TAG, "checkLogin");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A user already signed in to Firebase is reported as a success without any
                // provider flow; otherwise the script gets onLoginFail(0).
                FirebaseUser currentUser = mAuth.getCurrentUser();
                if (currentUser != null) {
                    doLoginSuccess(currentUser);
                } else {
                    doLoginFail(0);
                }
            }
        });
    }

    public static void login(final int loginType) {
        Log.d(TAG, "do login");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "login type=" + loginType);
                if (loginType == FACEBOOK_TYPE) {
                    type = FACEBOOK_TYPE;
                    LoginManager.getInstance().logInWithReadPermissions(app, Arrays.asList("email", "public_profile"));
                } else if (loginType == GOOGLE_TYPE) {
                    type = GOOGLE_TYPE;
                    Intent signInIntent = mGoogleSignInClient.a();
                    app.startActivityForResult(signInIntent, RC_SIGN_IN);
                } else {
                    // Any other value is echoed back as the failure type, e.g. login(3) produces
                    // onLoginFail(3).
                    doLoginFail(loginType);
                }
            }
        });
    }

    public static void logout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAuth.signOut();
                LoginManager.getInstance().logOut();
                mGoogleSignInClient.b();
                // With type at 0, onActivityResult ignores any results that arrive later.
                type = 0;
            }
        });
    }

    private static void accessAuth(AuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .a(app, new com.google.android.gms.f.c<AuthResult>() {
                    @Override
                    public void a(h<AuthResult> task) {
                        // A successful task with no current user falls through to the failure
                        // report below, as a failed task does.
                        if (task.b()) {
                            Log.d(TAG, "accessAuth:success");
                            FirebaseUser user = mAuth.getCurrentUser();
                            if (user != null) {
                                doLoginSuccess(user);
                                return;
                            }
                        } else {
                            Log.w(TAG, "accessAuth:failure", task.e());
                        }
                        doLoginFail(type);
                    }
                });
    }

    private static void doLoginFail(int type) {
        evalString("Skin.firebase.onLoginFail(" + type + ")");
    }

    private static void doLoginSuccess(final FirebaseUser user) {

        String token = null;
        h<GetTokenResult> tokenTask = user.getIdToken(false);
        if (!tokenTask.a()) {
            // The cached token is being refreshed: come back once the refresh has finished.
            tokenTask.a(app, new com.google.android.gms.f.c<GetTokenResult>() {
                @Override
                public void a(h<GetTokenResult> task) {
                    // On success the method starts over with the same user and asks for the token
                    // again; on failure the script gets onLoginFail with the current type.
                    if (task.b()) {
                        doLoginSuccess(user);
                    } else {
                        Log.d(TAG, "get login token fail");
                        doLoginFail(type);
                    }
                }
            });
            return;
        }

        // Any exception while reading the token result is reported as a failure.
        try {
            token = tokenTask.d().getToken();
        } catch (Exception e) {
            Log.d(TAG, "get login token fail");
            doLoginFail(type);
            return;
        }

        if (token == null) {
            Log.d(TAG, "login token is null");
            doLoginFail(type);
            return;
        }

        String uid = null;
        // Only facebook.com and google.com providers count. If both are linked, whichever comes
        // later in the list wins and sets both uid and type. A user linked to neither ends with
        // uid null and fails below.
        for (UserInfo user_info : user.getProviderData()) {
            String providerId = user_info.getProviderId();
            if (providerId.equals("facebook.com")) {
                uid = user_info.getUid();
                type = FACEBOOK_TYPE;
            } else if (providerId.equals("google.com")) {
                uid = user_info.getUid();
                type = GOOGLE_TYPE;
            }
        }

        if (uid == null) {
            Log.d(TAG, "login uid is null");
            doLoginFail(type);
            return;
        }

        Log.d(TAG, "login success");
        // The uid and token are wrapped in single quotes inside the script text, e.g.
        // onLoginSuccess(2,'123','abc').
        evalString("Skin.firebase.onLoginSuccess(" + type + ",'" + uid + "','" + token + "')");
    }

    public static void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Routing uses the type set by login rather than the request code, so Facebook receives
        // every result while type is 1.
        if (type == FACEBOOK_TYPE) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        } else if (type == GOOGLE_TYPE) {
            if (requestCode == RC_SIGN_IN) {
                h<GoogleSignInAccount> task = a_2.a(data);
                try {
                    // Google Sign In was successful, authenticate with Firebase
                    GoogleSignInAccount account = task.a(b_2.class);
                    // The account's b() value is passed as GoogleAuthProvider's ID-token argument,
                    // with no access token.
                    AuthCredential credential = GoogleAuthProvider.getCredential(account.b(), null);
                    accessAuth(credential);
                } catch (b_2 e) {
                    // Google Sign In failed, report the failure to the script side
                    Log.w(TAG, "Google sign in failed", e);
                    Log.d(TAG, "code " + e.a() + " msg " + e.getMessage());
                    doLoginFail(GOOGLE_TYPE);
                }
            }
        }
    }

}
