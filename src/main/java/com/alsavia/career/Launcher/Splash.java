/*
 * Startup screen that applies the app theme, reads the stored user and institute ids, forwards to
 * Login, Details or BriviVia, and then closes itself. On the Login and Details paths it also asks
 * Firebase Dynamic Links for a link carried by the launch intent. That lookup is asynchronous, so
 * routing finishes first. Its success callback later saves any numeric "institute" query value as
 * "referralCode" in the same preferences file, and a failed lookup reruns the routing.
 */
package com.alsavia.career.Launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.alsavia.career.CGB.BriviVia;
import com.alsavia.career.Details.Details;
import com.alsavia.career.Login.Login;
import com.alsavia.career.R;

public class Splash extends AppCompatActivity {

    public static final int startIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the theme is in place before the window is set up.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Routing runs at once and no layout is set, so this screen shows only its theme while it
        // hands off.
        navigateNext();
    }

    /**
     * Routing rules: a user_id of 0 (also the default when nothing is stored) goes to Login, an
     * institute_id of -1 goes to Details with the user id, and anything else goes to BriviVia.
     */
    public final void navigateNext()
    {

        // This is the same private file the link callback writes "referralCode" into.
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int id = sharedPreferences.getInt("user_id", 0);
        // A missing institute_id also reads 0, which is not -1. For example, a stored user id of
        // 42 with no institute id goes to BriviVia.
        int value = sharedPreferences.getInt("institute_id", 0);
        Intent intent;
        if (id == 0) {
            // Started but not awaited: the intent below is built and launched while the lookup is
            // still pending.
            resolveDynamicLink();
            intent = new Intent(this, Login.class);

        } else {
            if (value == -1) {
                resolveDynamicLink();
                intent = new Intent(this, Details.class);
                intent.putExtra("id", id);
            } else {
                // The BriviVia path never requests the link, so no referral code is stored from
                // it.
                intent = new Intent(this, BriviVia.class);
            }
        }
        // finish() follows startActivity so this screen leaves the back stack and Back from the
        // next screen skips it.
        startActivity(intent);
        finish();
    }

    /**
     * Returns at once and reports only through the two listeners below.
     */
    public final void resolveDynamicLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                    // This listener is added without an activity, so it stays attached after this
                    // screen has finished and can still write preferences then.
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }

                        // Store the institute referral code carried by the link
                        if(deepLink != null)
                        {
                            // Yields null when the link has no "institute" parameter, and nothing
                            // is stored in that case.
                            String referralCode=deepLink.getQueryParameter("institute");
                            if(referralCode!=null)
                            {
                                try {
                                    // For example, "institute=15" stores 15, while "institute=abc"
                                    // throws here and is caught below, leaving any earlier
                                    // referralCode unchanged.
                                    int code=Integer.parseInt(referralCode);
                                    Log.e("referral code:",referralCode + "#################################");
                                    SharedPreferences preferences=getSharedPreferences("user_and_institute_id",Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor=preferences.edit();
                                    editor.putInt("referralCode",code);
                                    // commit() writes synchronously on the callback's thread,
                                    // under a key separate from the institute_id that routing
                                    // reads.
                                    editor.commit();

                                }catch (NumberFormatException e)
                                {
                                    Log.e("referral code:","number format#################################");
                                }

                            }
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    // This listener is registered with the activity, so the Tasks API removes it
                    // once the activity stops.
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("dyn link", "getDynamicLink:onFailure", e);
                        // Rerunning the routing reads preferences again and launches another
                        // screen; on the Login and Details paths it also requests the link again.
                        navigateNext();
                    }
                });
    }
}
