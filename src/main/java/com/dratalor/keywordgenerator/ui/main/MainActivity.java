/*
 * Hosts the main screen, putting either TagFragment or RewardFragment into R.id.main_container
 * according to the persisted AppPreference counter, where a multiple of five shows the reward
 * screen. onCreate adds no fragment, so onResume places the first one. onResume also re-checks the
 * counter after every return, for example from TagResultActivity, which opens after TagFragment
 * has raised the counter.
 */
package com.dratalor.keywordgenerator.ui.main;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dratalor.keywordgenerator.R;
import com.dratalor.keywordgenerator.ui.main.tag.TagFragment;
import com.dratalor.keywordgenerator.ui.main.reward.RewardFragment;
import com.dratalor.keywordgenerator.ui.main.reward.RewardListener;
import com.dratalor.keywordgenerator.utils.AppPreference;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.j;

public class MainActivity extends AppCompatActivity implements RewardListener {

    private AdView adView;

    private j interstitialAd;


    /**
     * If interstitialAd.b() returns true, only interstitialAd.i() runs; otherwise the counter
     * rises and the fragment is chosen at once. Example: counter 9 becomes 10, so RewardFragment
     * is shown; 10 becomes 11, so TagFragment is shown.
     */
    @Override
    public void onRewardClicked() {
        if (interstitialAd.b()){
            interstitialAd.i();
        }else {
            AppPreference.getInstance(MainActivity.this).increaseCounter();

            // Every fifth count shows the reward screen instead of the tag screen
            if (AppPreference.getInstance(MainActivity.this).getCounter()%5==0){

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, new RewardFragment());
                transaction.commit();
            }else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, new TagFragment());
                transaction.commit();
            }
        }
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // getInsetsController exists only from API 30, so older versions hide the status bar with
        // FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().hide(WindowInsets.Type.statusBars());
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        adView = findViewById(R.id.adView);

        e_2 adRequest = new e_2.a_2().d();
        adView.b(adRequest);



        interstitialAd = new j(this);
        interstitialAd.f(getString(R.string.inter_ad_unit));

        interstitialAd.c(new e_2.a_2().d());
        // Inside this listener, f() calls interstitialAd.c() again with a new e_2 and raises the
        // counter, which onResume and onRewardClicked then read.
        interstitialAd.d(new c_2(){
            @Override
            public void f() {
                super.f();

                interstitialAd.c(new e_2.a_2().d());

                AppPreference.getInstance(MainActivity.this.getApplicationContext()).increaseCounter();

            }

            @Override
            public void j() {
                super.j();
            }

            @Override
            public void k() {
                super.k();
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null while the container is empty, so neither instanceof check matches and a fragment is
        // added.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (AppPreference.getInstance(MainActivity.this).getCounter()%5==0){
            // Returning early keeps the shown instance; replacing it with a fresh one would drop
            // its current views and typed text.
            if (shown instanceof RewardFragment){
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_container, new RewardFragment());
            transaction.commit();
        }else {
            if (shown instanceof TagFragment){
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_container, new TagFragment());
            transaction.commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

}
