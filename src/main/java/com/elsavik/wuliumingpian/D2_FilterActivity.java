/*
 * Lets the user pick a city and hands the choice back to the calling screen as an activity result.
 * onCreate reads the saved city from the "cityinfo" preferences and shows it as a single tappable
 * entry. It then shows a progress dialog and fetches the city list with a Volley GET. The success
 * listener fills mEntries from the reply's "data" array and builds the list two names per cell;
 * the error listener and JSON failures show a message instead. Tapping the saved city or a listed
 * one fills filter and calls callView, which returns "cityname" and "cityurl" as the result and
 * closes the screen.
 */
package com.elsavik.wuliumingpian;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elsavik.wuliumingpian.model.CityListModel;
import com.elsavik.wuliumingpian.model.FilterModel;
import com.elsavik.wuliumingpian.toolbox.AdvanceSearchValueCell;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class D2_FilterActivity extends Activity implements View.OnClickListener {

	private SharedPreferences shared;
	/**
	 * Set in onCreate before BrandView runs, since BrandView shows this value and
	 * selectedBrandView returns it; 临沂市 is used when no "city" is saved.
	 */
	public String city;
	ScrollView scrollView;
	LinearLayout brandLayout, categoryLayout, parentPriceLayout, category_parent_layout;
	ImageView brandArrow, priceArrow, categoryArrow;
	RelativeLayout brand_title_layout, category_title_layout, price_title_layout;
	Button advanceSearchButton;

	private ProgressDialog pDialog;
	/**
	 * The reply must be a JSON object whose "data" array holds one object per city with
	 * "cityname", "cityurl" and an integer "id", or the success listener falls into its
	 * JSONException path.
	 */
	private static String url = "http://m.cards.example/appfile/api.php?act=cityweb";

	/**
	 * categoryHolderList is appended in mEntries order, so position i in it corresponds to entry i
	 * of mEntries, which selectCategory relies on to find the clicked city.
	 */
	ArrayList<SearchHolder> brandHolderList = new ArrayList<>();
	ArrayList<SearchHolder> categoryHolderList = new ArrayList<>();

	/**
	 * Cities in the order the server sent them; only the success listener adds to it.
	 */
	private ArrayList<CityListModel> mEntries = new ArrayList<CityListModel>();

	private ImageView backBgImg;

	FilterModel filter = new FilterModel();
	String predefine_category_id;

	LinearLayout priceRangeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before BrandView, which puts this city in the first entry.
		shared = getSharedPreferences("cityinfo", Context.MODE_PRIVATE);
		city = shared.getString("city", "临沂市");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.d2_filter);
		backBgImg = (ImageView) findViewById(R.id.top_view_back);
		backBgImg.setVisibility(View.VISIBLE);
		backBgImg.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
            	onBackPressed();
                return false;
            }
        });
		brandLayout = (LinearLayout) findViewById(R.id.brand_value);
		brand_title_layout = (RelativeLayout) findViewById(R.id.brand_title_layout);
		categoryLayout = (LinearLayout) findViewById(R.id.category_value);
		category_title_layout = (RelativeLayout) findViewById(R.id.category_title_layout);
		category_parent_layout = (LinearLayout) findViewById(R.id.category_parent_layout);

		if (predefine_category_id != null && predefine_category_id.length() > 0) {
			category_parent_layout.setVisibility(View.GONE);
		}
		scrollView = (ScrollView) findViewById(R.id.search_scroll);
		BrandView();
		// The dialog stays up until one of the two Volley listeners dismisses it.
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("正在加载...");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(true);
		pDialog.show();
		loadPage();
	}

	/**
	 * Queues the city-list request and returns at once; results arrive only through the two
	 * listeners built below.
	 */
	private void loadPage() {
		RequestQueue queue = MyVolley.getRequestQueue();

		JsonObjectRequest myReq = new JsonObjectRequest(Method.GET, url, null,
				createMyReqSuccessListener(), createMyReqErrorListener());
		queue.add(myReq);
	}

	/**
	 * 解析服务端返回的数据
	 */
	private Response.Listener<JSONObject> createMyReqSuccessListener() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					// A missing key or wrong type anywhere throws JSONException, which skips
					// building the list and shows the network message instead; entries parsed
					// before the failure stay in mEntries.
					JSONArray entries = response.getJSONArray("data");
					for (int i = 0; i < entries.length(); i++) {
						JSONObject entry = entries.getJSONObject(i);
						String name = entry.getString("cityname");
						String url = entry.getString("cityurl");
						int id = entry.getInt("id");
						mEntries.add(new CityListModel(id,name, url));

					}
					// The list is built only after every entry is parsed, so CategoryView sees the
					// full set.
					pDialog.dismiss();
					CategoryView();
				} catch (JSONException e) {
					showErrorDialog();
					pDialog.dismiss();
				}
			}
		};
	}

	/**
	 * 网络连接错误处理
	 */
	private Response.ErrorListener createMyReqErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Any Volley failure, such as no connection or a non-success reply, ends here with
				// the same message as a malformed reply.
				pDialog.dismiss();
				showErrorDialog();
			}
		};
	}

	/**
	 * 异常提示
	 *
	 */
	private void showErrorDialog() {
		// A screen the user has left has no window to show it on.
		if (isFinishing()) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("无法连接网络");
		builder.show();
	}

	/**
	 * 城市
	 */
	private void BrandView() {
		// Builds a single cell holding only the saved city: selectedLayout is shown with the name,
		// and both spec slots are hidden.
		Resources resource = getBaseContext().getResources();
		ColorStateList normalTextColor = resource
				.getColorStateList(R.color.spec_text_color);
		resource.getColorStateList(R.color.colorPrimary);

		// Clearing first means a repeat call replaces the entry instead of adding a second one.
		brandLayout.removeAllViewsInLayout();
		brandHolderList.clear();
		AdvanceSearchValueCell itemCell = (AdvanceSearchValueCell) LayoutInflater.from(this)
				.inflate(R.layout.advance_search_cell_value, null);
		itemCell.init();
		//显示第二个
		itemCell.selectedLayout.setVisibility(View.VISIBLE);
		itemCell.specTxt.setText(city); //设置内容
		itemCell.specTxt.setTextColor(normalTextColor);
		itemCell.specImg.setVisibility(View.GONE);
		//存储数据
		SearchHolder searchHolder = new SearchHolder();
		searchHolder.searchName = itemCell.specTxt;
		searchHolder.searchImage = itemCell.specImg;
		searchHolder.index = 0;
		searchHolder.searchImage.setVisibility(View.VISIBLE);
		brandHolderList.add(searchHolder);
		itemCell.setTag(0);
		itemCell.specTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedBrandView(v);
			}
		});
		//隐藏第一个和第三个
		itemCell.specification_layout_one.setVisibility(View.GONE);
		itemCell.specification_layout_two.setVisibility(View.INVISIBLE);
		//添加
		brandLayout.addView(itemCell);
	}

	/**
	 * Returns the saved city with the literal string "null", not a Java null, as its url.
	 */
	public void selectedBrandView(View v) {
		filter.setmCityname(city);
		filter.setmCityurl("null");
		callView();
	}
	/**
	 * 所有城市
	 */
	private void CategoryView() {
		Resources resource = getBaseContext().getResources();
		ColorStateList normalTextColor = resource
				.getColorStateList(R.color.spec_text_color);

		categoryLayout.removeAllViewsInLayout();

		// Lays the cities out two per cell: entry i goes in the first slot and entry i+1, if there
		// is one, in the second. With 5 cities, i takes 0, 2 and 4, giving three cells; the last
		// has no partner, so its second slot is made INVISIBLE, which keeps its width and leaves
		// the lone name in the left column.
		for (int i = 0; i < mEntries.size(); i += 2) {
			//获取Cell
			AdvanceSearchValueCell itemCell = (AdvanceSearchValueCell) LayoutInflater.from(this)
					.inflate(R.layout.advance_search_cell_value, null);
			itemCell.init();
			itemCell.selectedLayout.setVisibility(View.GONE);
			//设置第一个
			CityListModel category = mEntries.get(i);
			itemCell.specOne.setText(category.getmCityname());
			itemCell.specOne.setTextColor(normalTextColor);
			itemCell.image1.setVisibility(View.GONE);
			itemCell.specOne.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectCategory(v);
				}
			});
			SearchHolder searchHolder = new SearchHolder();
			searchHolder.searchName = itemCell.specOne;
			searchHolder.searchImage = itemCell.image1;
			searchHolder.index = i;
			categoryHolderList.add(searchHolder);
			//是否存在第二个
			if (i + 1 < mEntries.size()) {
				CityListModel category2 = mEntries.get(i + 1);
				itemCell.specTwo.setText(category2.getmCityname());
				itemCell.specTwo.setTextColor(normalTextColor);
				itemCell.image2.setVisibility(View.GONE);
				itemCell.specTwo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectCategory(v);
					}
				});
				SearchHolder searchHolder2 = new SearchHolder();
				searchHolder2.searchName = itemCell.specTwo;
				searchHolder2.searchImage = itemCell.image2;
				searchHolder2.index = i + 1;
				categoryHolderList.add(searchHolder2);
			} else {
				itemCell.specification_layout_two.setVisibility(View.INVISIBLE);
			}
			//添加
			categoryLayout.addView(itemCell);
		}
	}

	/**
	 * Finds the clicked view by identity among the holders, and its list position is the index
	 * into mEntries. If no holder matches, filter keeps whatever it held before and callView still
	 * returns it.
	 */
	public void selectCategory(View v) {
		for (int i = 0; i < categoryHolderList.size(); i++) {
			SearchHolder itemHolder = categoryHolderList.get(i);
			if (itemHolder.searchName == v) {
				CityListModel category = mEntries.get(i);
				filter.setmCityname(category.getmCityname());
				filter.setmCityurl(category.getmCityurl());
			}
		}
		callView();
	}


	/**
	 * setResult has to come before onBackPressed, whose default handling finishes the activity and
	 * delivers the result set at that point.
	 */
	private void callView() {
		Intent intent = new Intent();
		try {
			intent.putExtra("cityname", filter.getmCityname());
			intent.putExtra("cityurl", filter.getmCityurl());
			setResult(RESULT_OK, intent);
			onBackPressed();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every close goes through here, whether by the back key, the back image or a selection, so
	 * the screen always slides out at the bottom.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.no_change, R.anim.slide_out_bottom);
	}

	@Override
	public void onClick(View v) {
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Ties a shown name view to its entry; only searchName, searchImage and index are set in this
	 * class.
	 */
	public class SearchHolder {
		TextView searchName;
		ImageView searchImage;
		public String id;
		public String name;
		public int index;
		ImageView selectImage;
	}
}
