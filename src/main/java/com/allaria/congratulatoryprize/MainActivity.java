/*
 * Shows a gift-amount guide: two spinners pick an age bracket and a relationship, and the button
 * writes the matching suggested amount into the result text view. An interstitial ad is loaded in
 * onCreate and shown when the user presses Back or leaves the app, while a banner ad loads once.
 * The isShowInterstitialAd flag is reset on every start and cleared before the homepage button
 * opens the browser, so that one exit shows no interstitial. Closing the interstitial reloads it
 * and sends the task to the background.
 */
package com.allaria.congratulatoryprize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	Spinner ageSpinner;	
	Spinner relationshipSpinner;
	TextView resultTextView;
	Button culButton;
	
	private InterstitialAd interstitial;
	/**
	 * Gates only the leave-app path in onUserLeaveHint; the Back-key path ignores it.
	 */
	boolean isShowInterstitialAd = true;
	
	@Override
	protected void onStart(){
		super.onStart();
		// Re-enables the interstitial after the browser opened by the homepage button returns
		// control here.
		isShowInterstitialAd = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	
		ageSpinner = findViewById(R.id.age_spinner);
		relationshipSpinner = findViewById(R.id.relationship_spinner);
		culButton = findViewById(R.id.cul_button);
		resultTextView = findViewById(R.id.result_textview);
		culButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Suggested gift amount by age bracket and relationship
				if ((ageSpinner.getSelectedItemPosition()) == 0){
					// Positions 0 to 7 are each matched; any other relationship position changes
					// nothing and leaves the previous result on screen. For example, age 0 with
					// relationship 1 shows 5 (万円).
					if (relationshipSpinner.getSelectedItemPosition() == 0){
						resultTextView.setText("ご祝儀の目安は\n2～3万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 1){
						resultTextView.setText("ご祝儀の目安は\n5万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 2){
						resultTextView.setText("ご祝儀の目安は\n2～3万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 3){
						resultTextView.setText("ご祝儀の目安は\n2～3万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 4){
						resultTextView.setText("ご祝儀の目安は\n3～5万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 5){
						resultTextView.setText("ご祝儀の目安は\n2～3万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 6){
						resultTextView.setText("ご祝儀の目安は\n2～3万円です");
					}else if(relationshipSpinner.getSelectedItemPosition() == 7){
						resultTextView.setText("ご祝儀の目安は\n3万円です");
					}
				}else if((ageSpinner.getSelectedItemPosition()) == 1){
					// Same relationship mapping as age position 0, but with amounts for the second
					// age bracket.
					if (relationshipSpinner.getSelectedItemPosition() == 0){
						resultTextView.setText("ご祝儀の目安は\n3～5万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 1){
						resultTextView.setText("ご祝儀の目安は\n5万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 2){
						resultTextView.setText("ご祝儀の目安は\n3～5万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 3){
						resultTextView.setText("ご祝儀の目安は\n3～5万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 4){
						resultTextView.setText("ご祝儀の目安は\n3～5万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 5){
						resultTextView.setText("ご祝儀の目安は\n3万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 6){
						resultTextView.setText("ご祝儀の目安は\n2～3万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 7){
						resultTextView.setText("ご祝儀の目安は\n3万円です");
					}
				}else{
					// Every age position other than 0 and 1 lands here, including the third
					// bracket.
					if (relationshipSpinner.getSelectedItemPosition() == 0){
						resultTextView.setText("ご祝儀の目安は\n3～5万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 1){
						resultTextView.setText("ご祝儀の目安は\n5～10万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 2){
						resultTextView.setText("ご祝儀の目安は\n5～10万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 3){
						resultTextView.setText("ご祝儀の目安は\n5～10万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 4){
						resultTextView.setText("ご祝儀の目安は\n5～10万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 5){
						resultTextView.setText("ご祝儀の目安は\n3～5万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 6){
						resultTextView.setText("ご祝儀の目安は\n3万円です");
					}else if (relationshipSpinner.getSelectedItemPosition() == 7){
						resultTextView.setText("ご祝儀の目安は\n3～5万円です");
					}
				}
			}
		});
		// Created once per activity instance; onUserLeaveHint and onKeyDown read its isLoaded
		// state before each show.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
	
		interstitial.loadAd(adRequest);
		// Set after the first loadAd call, but it still receives the later close events.
		interstitial.setAdListener(new AdListener(){
			@Override
			public void onAdClosed(){
				// Reuses the same request so that the next Back press or exit has an ad ready.
				interstitial.loadAd(adRequest);
				// Moves the task to the background rather than returning to the calculator once
				// the ad closes.
				moveTaskToBack(true);
			}
		});
			
		
		AdView adView = findViewById(R.id.adView);
		AdRequest bannerAdRequest = new AdRequest.Builder().build();
		adView.loadAd(bannerAdRequest);
		
		Button homepageButton = findViewById(R.id.homepage_button);
		homepageButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Cleared before startActivity, so the onUserLeaveHint fired by leaving for the
				// browser skips the ad.
				isShowInterstitialAd = false;
				Uri uri = Uri.parse("https://homepage.example/#policy");
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(i);
			}
			
		});
	}
	
	
	@Override
	public void onUserLeaveHint() {
	    super.onUserLeaveHint();
	    // Shows nothing if the ad has not finished loading; the exit then goes ahead with no ad.
	    if (interstitial.isLoaded() && isShowInterstitialAd)
			interstitial.show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Shows the ad whenever it is loaded, without checking isShowInterstitialAd, and then
		// passes the key on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK &&
			interstitial.isLoaded()){
			interstitial.show();
		}
		return super.onKeyDown(keyCode, event);
	}


}
