/*
 * Checks the city picker. Served cities are listed two to a row, and the tapped or located city is
 * returned as the result. An error dialog appears when the list fails to load, unless the user
 * already left.
 */
package com.elsavik.wuliumingpian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.elsavik.wuliumingpian.toolbox.AdvanceSearchValueCell;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class D2_FilterActivityTest extends AppTest {

	private static AdvanceSearchValueCell cell(Activity filter, int layout, int index) {
		return (AdvanceSearchValueCell) ((LinearLayout) filter.findViewById(layout)).getChildAt(index);
	}

	/**
	 * A result is only read after checking that the picker finished with RESULT_OK.
	 */
	private static Intent result(Activity filter) {
		assertTrue(filter.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
		return shadowOf(filter).getResultIntent();
	}

	@Test
	public void listsServedCitiesTwoARowAndReturnsTheTappedOne() throws Exception {
		serve("cityweb.json", "{\"data\":[{\"id\":1,\"cityname\":\"A市\",\"cityurl\":\"http://a\"},"
				+ "{\"id\":2,\"cityname\":\"B市\",\"cityurl\":\"http://b\"},{\"id\":3,\"cityname\":\"C市\",\"cityurl\":\"http://c\"}]}");
		startServer(data.getRoot());
		D2_FilterActivity filter = Robolectric.buildActivity(D2_FilterActivity.class).setup().get();
		LinearLayout rows = filter.findViewById(R.id.category_value);
		// Three cities fill two rows: A and B share the first, and C sits alone in the second.
		waitUntil(() -> rows.getChildCount() == 2);
		assertEquals("A市", cell(filter, R.id.category_value, 0).specOne.getText().toString());
		assertEquals("B市", cell(filter, R.id.category_value, 0).specTwo.getText().toString());
		// The empty second slot of the odd row is hidden with INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, cell(filter, R.id.category_value, 1).specification_layout_two.getVisibility());

		cell(filter, R.id.category_value, 1).specOne.performClick();
		assertEquals("C市", result(filter).getStringExtra("cityname"));
		assertEquals("http://c", result(filter).getStringExtra("cityurl"));
	}

	@Test
	public void locatedCityRowReturnsItWithoutUrl() {
		RuntimeEnvironment.getApplication().getSharedPreferences("cityinfo", Context.MODE_PRIVATE).edit()
				.putString("city", "济南市").commit();
		D2_FilterActivity filter = Robolectric.buildActivity(D2_FilterActivity.class).setup().get();
		AdvanceSearchValueCell located = cell(filter, R.id.brand_value, 0);
		assertEquals("济南市", located.specTxt.getText().toString());
		located.specTxt.performClick();
		assertEquals("济南市", result(filter).getStringExtra("cityname"));
		// The located city comes back with the text "null" as its URL, which MainActivity takes as
		// a cue to build the page from the name.
		assertEquals("null", result(filter).getStringExtra("cityurl"));
	}

	@Test
	public void serverErrorAndBadListShowTheErrorDialogUnlessTheUserLeft() throws Exception {
		startServer(data.getRoot());
		// With null no list file is served, so the request fails; the second list lacks cityurl.
		// Both must end in the same error dialog.
		for (String list : new String[] {null, "{\"data\":[{\"id\":1,\"cityname\":\"A市\"}]}"}) {
			if (list != null) {
				serve("cityweb.json", list);
			}
			ShadowDialog.reset();
			Robolectric.buildActivity(D2_FilterActivity.class).setup();
			// The loading dialog is a ProgressDialog, so waiting until the latest alert is some
			// other kind waits for the error dialog.
			waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
			AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("无法连接网络", shadowOf(error).getMessage().toString());
		}

		ShadowDialog.reset();
		ActivityController<D2_FilterActivity> left = Robolectric.buildActivity(D2_FilterActivity.class);
		// Finishing before create models a user who left: the loading dialog must then close with
		// no error dialog after it.
		left.get().finish();
		left.create();
		AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
		waitUntil(() -> !loading.isShowing());
		assertEquals(loading, ShadowAlertDialog.getLatestAlertDialog());
	}
}
