/*
 * Shows two help web pages in a swipeable pager linked to a tab strip, with a header back button
 * that closes the screen. onCreate must call initLayout before initViewPager, because the pager's
 * listeners use tabLayout. initViewPager must come before initialize, which reads viewPager and
 * mListFragment. Each page URL is built from mSettings.ApiUrl, a Korean or English folder chosen
 * by the country code, and a font-size query taken from the big-text setting.
 */
package com.garleren.bwa.ui.help;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.base_view_pager.BaseViewPager;
import com.garleren.base.base_view_pager.ViewPagerAdapter;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

import java.util.ArrayList;
import java.util.List;

public class BWAHelp extends BaseActivity {

    BaseHeader header;
    TabLayout tabLayout;
    BaseViewPager viewPager;
    /**
     * Intent extra key; initialize compares its value with the string "true".
     */
    public static String DATA_FROM_MAIN = "DATA_FROM_MAIN";

    private ViewPagerAdapter mViewPagerAdapter;

    private List<Fragment> mListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bwa_help);

        initLayout();
        initViewPager();
        initialize();
    }


    @Override
    protected void initLayout() {
        header = (BaseHeader) findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabLayout = (TabLayout) findViewById(R.id.tabs);

    }

    @Override
    protected void initialize() {

        // A missing extra gives null, which is not "true", so any launch without the extra also
        // opens on the last page; with two fragments that is index 1.
        if (!"true".equals(getIntent().getStringExtra(BWAHelp.DATA_FROM_MAIN))) {
            tabLayout.getTabAt(tabLayout.getTabCount() - 1);
            viewPager.setCurrentItem(mListFragment.size() - 1);
        }
    }

    private HelpWebViewFragment helpWebViewFragment1, helpWebViewFragment2;

    private void initViewPager()  {

        viewPager = (BaseViewPager)  findViewById(R.id.viewPager);

        // Example: in big-text mode with country code "82", the first page loads ApiUrl +
        // "/Html/BWA/help-bwa-test.html?fsize=20"; otherwise the size is 16, and any other country
        // uses the BWA_en folder.
        String fontSizeParameter = "";
        if (InterfaceSettings.getInstance(this).UseBigTextMode) {
            fontSizeParameter = "?fsize=20";
        } else {
            fontSizeParameter = "?fsize=16";
        }

        if (mSettings.CountryCode.equals("82")) {
            helpWebViewFragment1 = HelpWebViewFragment.newInstance(mSettings.ApiUrl + "/Html/BWA/help-bwa-test.html" + fontSizeParameter);
            helpWebViewFragment2 = HelpWebViewFragment.newInstance(mSettings.ApiUrl + "/Html/BWA/help-bwa-resultitem.html" + fontSizeParameter);
        } else {
            helpWebViewFragment1 = HelpWebViewFragment.newInstance(mSettings.ApiUrl + "/Html/BWA_en/help-bwa-test.html" + fontSizeParameter);
            helpWebViewFragment2 = HelpWebViewFragment.newInstance(mSettings.ApiUrl + "/Html/BWA_en/help-bwa-resultitem.html" + fontSizeParameter);
        }

        mListFragment = new ArrayList<Fragment>();

        mListFragment.add(helpWebViewFragment1);
        mListFragment.add(helpWebViewFragment2);

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mListFragment);

        viewPager.setAdapter(mViewPagerAdapter);
        // The limit is size minus one, here 1, so with two pages the neighbour stays created and
        // both web views stay loaded while swiping.
        viewPager.setOffscreenPageLimit(mListFragment.size() - 1);

        // tab set
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Together with the page-change listener above, this keeps tabs and pages in step both
        // ways: swiping moves the tab indicator, and tapping a tab moves the pager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
}
