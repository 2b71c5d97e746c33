/*
 * Runs a spin-the-wheel game that awards points, saves a running total and shows ads between
 * spins. A tap on spin calls getcoin, which animates the wheel to a random angle. When the
 * animation ends, currentNumber maps the final angle to a sector and adds its points to score, and
 * intValue plus score is saved under the key Activity_Redeem reads. showScoreDialog then reports
 * the result, and its button alternates AdMob and Facebook interstitials, while finish returns to
 * Activity_Main.
 */
package seldato.earnmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Activity_Spin_Wheel extends AppCompatActivity {

    /**
     * Half of a 30-degree sector; sector boundaries sit at odd multiples of this value, from 15 to
     * 345.
     */
    public static final float FACTOR = 15;
    TextView textView, tv_count;
    ImageView imageView_wheel;
    ImageButton imageButton_spin;
    /**
     * degree is the last spin's target angle and may exceed 360; degree_old is where the next
     * animation starts.
     */
    int degree = 0, degree_old = 0;
    String current_score;
    /**
     * Points won since this activity was created; every currentNumber call adds to it.
     */
    int score = 0;
    Random random;

    InterstitialAd interstitial;
    com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * True sends the next dialog press to AdMob, false to Facebook; each press flips it.
     */
    boolean adMobNext = true;
    RelativeLayout rl_go_to_wallet;


    /**
     * Starting total from the launching intent's "INT" extra, 0 when absent.
     */
    int intValue;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity);

        fbInterstitialAds();

        imageView_wheel = findViewById(R.id.wheel);
        imageButton_spin = findViewById(R.id.button);
        textView = findViewById(R.id.textview);


        rl_go_to_wallet = findViewById(R.id.rl_goto_wallet);
        rl_go_to_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go_to_wallet = new Intent(Activity_Spin_Wheel.this, Activity_Redeem.class);
                startActivity(go_to_wallet);
            }
        });

        // With degree still 0 the argument is 360, which lands in the zero-point sector, so this
        // call leaves score unchanged.
        current_score = currentNumber(360 - (degree % 360));
        random = new Random();

        imageButton_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Spin_Wheel.this.getcoin();
            }
        });
    }

    public void setAdMobInterstitialAds() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_int));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitial.show();
            }
        });


    }

    public void fbInterstitialAds() {

        // Called again on every other dialog press, so the previous Facebook ad is destroyed
        // before the field is replaced.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_int));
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

    private void getcoin() {
        // Reducing to 0-359 starts the animation where the wheel visibly stopped, however many
        // turns the last spin made.
        degree_old = degree % 360;
        // Target between 720 and 5719 degrees, so each spin makes at least two full turns.
        degree = random.nextInt(5000) + 720;
        RotateAnimation rotateAnimation = new RotateAnimation(degree_old, degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000);
        // Keeps the wheel at its final angle, matching the sector currentNumber reads.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                textView.setText("Wait..");

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // For degree 1000, 1000 % 360 is 280 and 360 - 280 is 80, which falls in the
                // 75-105 sector worth 10 points.
                textView.setText(currentNumber(360 - (degree % 360)));
                SharedPreferences sharedpreferences = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // The saved value is the intent's starting total plus everything won this session,
                // not the stored value plus this spin: with intValue 50 and spins of 10 then 3,
                // the key holds 60, then 63. commit writes synchronously before the dialog opens.
                editor.putInt("your_int_key", intValue + score);
                editor.commit();

                showScoreDialog();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageView_wheel.startAnimation(rotateAnimation);

    }

    // Each wheel sector spans 30 degrees, offset by FACTOR; also adds the sector's points to score
    private String currentNumber(int degrees) {
        // The argument is always 1 to 360, since callers pass 360 minus a value in 0-359. Sectors
        // run 15-45 for 2, 45-75 for 3, 75-105 for 10, then 5 through 9, 100 at 255-285, then 11
        // and 12; the ranges never overlap, so at most one branch adds points.
        String text = "";
        if (degrees >= FACTOR * 1 && degrees < FACTOR * 3) {
            text = "2";
            score += 2;
        }
        if (degrees >= FACTOR * 3 && degrees < FACTOR * 5) {
            text = "3";
            score += 3;
        }
        if (degrees >= FACTOR * 5 && degrees < FACTOR * 7) {
            text = "10";
            score += 10;
        }
        if (degrees >= FACTOR * 7 && degrees < FACTOR * 9) {
            text = "5";
            score += 5;
        }
        if (degrees >= FACTOR * 9 && degrees < FACTOR * 11) {
            text = "6";
            score += 6;
        }
        if (degrees >= FACTOR * 11 && degrees < FACTOR * 13) {
            text = "7";
            score += 7;
        }
        if (degrees >= FACTOR * 13 && degrees < FACTOR * 15) {
            text = "8";
            score += 8;
        }
        if (degrees >= FACTOR * 15 && degrees < FACTOR * 17) {
            text = "9";
            score += 9;
        }
        if (degrees >= FACTOR * 17 && degrees < FACTOR * 19) {
            text = "100";
            score += 100;
        }
        if (degrees >= FACTOR * 19 && degrees < FACTOR * 21) {
            text = "11";
            score += 11;
        }
        if (degrees >= FACTOR * 21 && degrees < FACTOR * 23) {
            text = "12";
            score += 12;
        }
        // The sector wrapping through 0, 345-360 and 0-15, shows "0 point" and adds nothing.
        if ((degrees >= FACTOR * 23 && degrees <= 360) || (degrees >= 0 && degrees < FACTOR)) {
            text = "0 point";
        }
        return text;
    }










    public void showScoreDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_dialog_custom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button btn_cool = dialog.findViewById(R.id.cool_id);
        TextView tv_score = dialog.findViewById(R.id.dialog_score_id);
        // This local shadows the score field; it holds the sector label just shown, such as "10",
        // not the running total.
        String score = textView.getText().toString();
        tv_score.setText(score + " Points");

        btn_cool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adMobNext)
                {
                    adMobNext=false;
                    setAdMobInterstitialAds();

                }else {
                    adMobNext=true;
                    fbInterstitialAds();
                }

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void finish() {
        // super.finish() is never called, so this activity is not finished here;
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing Activity_Main in the task.
        Intent intent=new Intent(this,Activity_Main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();

        intValue = getIntent().getIntExtra("INT", 0);
    }

    @Override
    protected void onDestroy() {
        // interstitialAd is set in onCreate and only ever replaced, so it is non-null here.
        interstitialAd.destroy();
        super.onDestroy();
    }


}
