/*
 * Lets the user enter a number and claim a payout once enough points are stored, while showing ads
 * on this screen. onCreate shows a Facebook interstitial and loads a banner. It reads the stored
 * point total once, from the preferences key that Activity_Spin_Wheel writes, and wires the submit
 * button to check the input and that total. Confirming the dialog closes the activity, pressing
 * back starts an AdMob interstitial, and onDestroy releases the Facebook ad.
 */
package seldato.earnmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Activity_Redeem extends AppCompatActivity {

    EditText redeem_no;
    Button btn_submit;
    String user_no;

    /**
     * AdMob interstitial, assigned only when back is pressed; it is kept as a field so its load
     * listener can show it.
     */
    com.google.android.gms.ads.InterstitialAd interstitials;

    /**
     * Facebook interstitial created in onCreate, so it is already set when onDestroy destroys it.
     */
    InterstitialAd interstitialAd;

    private AdView mAdView;
    private NativeAd nativeAd;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_activity);

        fbInterstitialAds();

        mAdView = findViewById(R.id.adView_reddem);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        redeem_no = findViewById(R.id.redeem_mob_number);
        btn_submit = findViewById(R.id.redeem_submit);

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        databaseReference.child("users");

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

        SharedPreferences sharedpreferences = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
        // Read only once, when the activity is created, and captured as final for the click
        // listener, so points saved later by the wheel are not seen until the activity is
        // recreated. A missing key gives -1, which fails the threshold check below.
        final int myIntValue = sharedpreferences.getInt("your_int_key", -1); // -1 = not found

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_no = redeem_no.getText().toString();


                // Only an empty field is rejected; any non-empty text goes on to the point check.
                if (TextUtils.isEmpty(user_no)) {
                    Toast.makeText(Activity_Redeem.this, "Fill The Detail", Toast.LENGTH_SHORT).show();
                } else {
                    // The comparison is strict: a stored 20000 gets the minimum-points toast,
                    // while 20001 opens the dialog.
                    if (myIntValue > 20000) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_Redeem.this);
                        alertDialog.setTitle("Congratulation !,PayTm Money ");
                        alertDialog.setMessage("You Money Credited Within 48 Hours");
                        alertDialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(Activity_Redeem.this, "Congrets..", Toast.LENGTH_LONG).show();
                                // Besides the toast, confirming just closes this screen; the
                                // dialog offers no other button.
                                Activity_Redeem.this.finish();
                            }
                        });
                        AlertDialog alertdialog = alertDialog.create();
                        alertdialog.show();
                    } else {
                        Toast.makeText(Activity_Redeem.this, "You need minimum 20,000 points", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });


    }


    public void fbInterstitialAds() {

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_int));
        interstitialAd.loadAd();
        interstitialAd.show();

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the interstitial as soon as loading completes.
                interstitialAd.show();


            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    public void setAdMobInterstitialAds() {
        interstitials = new com.google.android.gms.ads.InterstitialAd(this);
        interstitials.setAdUnitId(getResources().getString(R.string.admob_int));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitials.loadAd(adRequest);

        interstitials.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Display waits for the AdMob load to finish, so the ad appears some time after
                // the request.
                interstitials.show();
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after the default back handling, so the ad request is made while this activity is
        // closing.
        setAdMobInterstitialAds();

    }

    @Override
    protected void onDestroy() {
        // Releases the Facebook ad before the superclass teardown.
        interstitialAd.destroy();
        super.onDestroy();
    }


}
