/*
 * Builds and fills the header shown above the income detail pages: it inflates a layout for the
 * given container, links a tab strip to the pager, and shows the selected month and a settlement
 * summary. The owning fragment creates it, attaches it, binds the pager, then sets the date and
 * binds detail data once the request returns. Taps on the date label call back into the fragment's
 * showDatePicker.
 */
package com.miroza.userinfo.business.mypacket.child.mili;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvirix.StringHelper;
import com.evdedex.tool.DeviceUtils;
import com.quanevia.uikit.PagerSlidingTabStripUser;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.MiLiJSDetailBean;

import java.text.DecimalFormat;

public class MiLiHeaderView {

    private MiLiIncomeDetailFragment fragment;
    private Activity activity;
    private ViewGroup container;
    private View headerLayout;
    private PagerSlidingTabStripUser tabStrip;
    private TextView creditText;
    private TextView jsTypeText;
    private TextView minCreditText;
    private TextView percentText;
    private TextView dateText;

    /**
     * The activity is taken from fragment.getActivity() and used for inflating, so the fragment
     * must already be attached when this runs.
     */
    MiLiHeaderView(MiLiIncomeDetailFragment fragment,ViewGroup container) {
        this.fragment = fragment;
        this.activity = this.fragment.getActivity();
        this.container = container;
        initHeaderViews();
    }


    private void initHeaderViews() {

        // Inflating with attachToRoot false gives the layout the container's parameters without
        // adding it; attachToContainer does the adding.
        headerLayout = LayoutInflater.from(activity).inflate(R.layout.userinfo_layout_mili_income_detail_list_header, this.container, false);

        tabStrip = (PagerSlidingTabStripUser) headerLayout.findViewById(R.id.tab_view);
        creditText = (TextView) headerLayout.findViewById(R.id.tv_mili_number);
        jsTypeText = (TextView) headerLayout.findViewById(R.id.tv_js_type);
        minCreditText = (TextView) headerLayout.findViewById(R.id.tv_min_js_mili_number);
        percentText = (TextView) headerLayout.findViewById(R.id.tv_js_percent);
        dateText = (TextView) headerLayout.findViewById(R.id.tv_time);




        tabStrip.setIndicatorRound(DeviceUtils.dpToPx(activity, 2.0F));
        tabStrip.setTabSelectTextColor(Color.parseColor(StringHelper.decode("")));

        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.showDatePicker();
            }
        });
    }

    public void attachToContainer() {
        // The indexOfChild check makes repeated calls add the header only once; a null container
        // skips adding.
        if (container != null
                && -1 == container.indexOfChild(headerLayout)) {
            container.addView(headerLayout);
        }

    }

    /**
     * The fragment calls this after giving the pager its adapter.
     */
    public void bindPager(ViewPager pager){
        tabStrip.setViewPager(pager);
    }

    public void setDate(String date){
        dateText.setText(date);
    }

    public void bindDetail(MiLiJSDetailBean jsDetail){

        long credit = jsDetail.getCredit();
        String clearingWat = jsDetail.getClearing_way();
        int percent = jsDetail.getPercent();
        String clearingCredit = jsDetail.getClearing_credit();


        // The credit is shown as the plain digits of the long, with no grouping.
        String creditStr = String.valueOf(credit);
        String jsType = "";

        // Each of the three checks compares the clearing way against a decoded value and
        // overwrites jsType on a match, so a later match wins; if none matches, the type label is
        // set to the empty string.
        if (StringHelper.decode("").equals(clearingWat)){
            jsType = StringHelper.decode("");
        }

        if (StringHelper.decode("").equals(clearingWat)){
            jsType = StringHelper.decode("");
        }

        if (StringHelper.decode("").equals(clearingWat)){
            jsType = StringHelper.decode("");
        }

        // The int percent is formatted with the decoded pattern, and a decoded suffix is appended
        // before display.
        DecimalFormat decimalFormat=new DecimalFormat(StringHelper.decode(""));
        String p =decimalFormat.format(percent);
        String percentStr = p +StringHelper.decode("");

        creditText.setText(creditStr);
        jsTypeText.setText(jsType);
        // The clearing credit string is shown exactly as the bean returns it.
        minCreditText.setText(clearingCredit);
        percentText.setText(percentStr);
    }
}
