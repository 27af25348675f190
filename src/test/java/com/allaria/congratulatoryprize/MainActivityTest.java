/*
 * Checks MainActivity under Robolectric by driving its views, back key and lifecycle. Each test
 * asserts on the result text, the started intent, or the shadow's flag that records whether the
 * task moved to back.
 */
package com.allaria.congratulatoryprize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new instance for each test, so every test starts from a freshly resumed
	 * activity.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();

	/**
	 * Spinner indexes follow the order of each spinner's entries, so reordering them changes these
	 * results.
	 */
	private String estimate(int age, int relationship) {
		((Spinner)activity.findViewById(R.id.age_spinner)).setSelection(age);
		((Spinner)activity.findViewById(R.id.relationship_spinner)).setSelection(relationship);
		activity.findViewById(R.id.cul_button).performClick();
		return ((TextView)activity.findViewById(R.id.result_textview)).getText().toString();
	}

	@Test
	public void estimateFollowsAgeAndRelationship() {
		assertEquals("ご祝儀の目安は\n2～3万円です", estimate(0, 0));
		assertEquals("ご祝儀の目安は\n3～5万円です", estimate(1, 4));
		assertEquals("ご祝儀の目安は\n5～10万円です", estimate(2, 1));
	}

	@Test
	public void leavingShowsInterstitialAndMovesTaskBack() {
		controller.userLeaving();
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		// The flag stays set after the first move and is cleared here, so the next assertion needs
		// a second move.
		ReflectionHelpers.setField(shadowOf(activity), "isTaskMovedToBack", false);
		// Stopping and restarting back to resume stands for returning to the screen.
		controller.pause().stop().restart().resume();
		controller.userLeaving();
		assertTrue(shadowOf(activity).isTaskMovedToBack());
	}

	@Test
	public void homepageOpensBrowserWithoutInterstitialUntilScreenReturns() {
		activity.findViewById(R.id.homepage_button).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://homepage.example/#policy", intent.getDataString());
		controller.userLeaving();
		// Leaving just after the homepage click must not move the task back; after the restart
		// cycle below it must again.
		assertFalse(shadowOf(activity).isTaskMovedToBack());
		controller.pause().stop().restart().resume();
		controller.userLeaving();
		assertTrue(shadowOf(activity).isTaskMovedToBack());
	}

	@Test
	public void backKeyShowsInterstitialAndMovesTaskBack() {
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(shadowOf(activity).isTaskMovedToBack());
	}

	@Test
	public void bannerLoadsItsPlaceholder() {
		// Passes only if loading the banner gave it a background.
		assertNotNull(activity.findViewById(R.id.adView).getBackground());
	}
}
