/*
 * Gives callers typed fields for the views of one city picker row. The fields stay null until
 * init() looks them up, so init() must run after the row's layout has been inflated into this
 * view.
 */
package com.elsavik.wuliumingpian.toolbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsavik.wuliumingpian.R;

/**
 * One row of the city picker (layout advance_search_cell_value): the located city's slot, or two
 * city slots.
 */
public class AdvanceSearchValueCell extends LinearLayout {
	/**
	 * The located city's slot, used instead of the two city slots.
	 */
	public LinearLayout selectedLayout;
	public TextView specTxt;
	public ImageView specImg;
	public LinearLayout specification_layout_one;
	public TextView specOne;
	public ImageView image1;
	public LinearLayout specification_layout_two;
	public TextView specTwo;
	public ImageView image2;

	public AdvanceSearchValueCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Each lookup searches only this row's own children, so rows never share views; an id absent
	 * from the layout leaves its field null.
	 */
	public void init() {
		selectedLayout = (LinearLayout) findViewById(R.id.specificatin_layou_selected);
		specTxt = (TextView) findViewById(R.id.specification_value_text);
		specImg = (ImageView) findViewById(R.id.specification_value_img);
		specification_layout_one = (LinearLayout) findViewById(R.id.specification_layout_one);
		specOne = (TextView) findViewById(R.id.specification_value_text_one);
		image1 = (ImageView) findViewById(R.id.specification_value_img_one);
		specification_layout_two = (LinearLayout) findViewById(R.id.specification_layout_two);
		specTwo = (TextView) findViewById(R.id.specification_value_text_two);
		image2 = (ImageView) findViewById(R.id.specification_value_img_two);
	}
}
