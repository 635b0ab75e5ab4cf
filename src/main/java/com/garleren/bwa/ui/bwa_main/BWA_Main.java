/*
 * Hosts a two-page swipe screen, with a result fragment first and a history fragment second, and a
 * tab strip kept in step with the pager in both directions. onCreate looks up the header and tabs,
 * builds the pager, and then reads the launch intent. An IS_TEST_DONE extra of exactly "true", at
 * launch or in a later intent, jumps to the last page. Activity results are routed to the
 * fragments by request code and result code.
 */
package com.garleren.bwa.ui.bwa_main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.base_view_pager.BaseViewPager;
import com.garleren.base.base_view_pager.ViewPagerAdapter;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.bwa_history.BWA_History;
import com.garleren.bwa.ui.bwa_result.BWA_ResultFragment;
import com.garleren.bwa.ui.bwa_result_filter.BWA_ResultFilter;

import java.util.ArrayList;
import java.util.List;

public class BWA_Main extends BaseActivity {

    private BWA_ResultFragment mBWA_ResultFragment;
    private BWA_History mBWA_HistoryFragment;
    /**
     * Sets the page order for the pager: index 0 is the result fragment and index 1 the history
     * fragment, so the jump-to-last-page logic lands on history.
     */
    private List<Fragment> mListFragment;
    private ViewPagerAdapter mViewPagerAdapter;

    BaseHeader header;

    TabLayout tabLayout;
    BaseViewPager viewPager;

    public static String INTENT_KEY_IS_TEST_DONE = "IS_TEST_DONE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bwa_main);
        // initLayout must run before initViewPager, which registers a listener on tabLayout.
        // checkIsTestDone runs last because it needs the pager and the page list.
        initLayout();
        initViewPager();
        initialize();

        checkIsTestDone();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Applies the same test as checkIsTestDone to the intent delivered to an already running
        // instance, so a repeated launch with "true" also lands on the history page.
        String isCheckDone = intent.getStringExtra(INTENT_KEY_IS_TEST_DONE);
        if (isCheckDone != null && !isCheckDone.isEmpty() && isCheckDone.equals("true")) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getTabCount()-1);
            viewPager.setCurrentItem(mListFragment.size() - 1);
        }
    }

    @Override
    protected void initLayout() {
        header = (BaseHeader) findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(v-> finish());

        tabLayout = (TabLayout) findViewById(R.id.tabs);
    }

    private void initViewPager()
    {
        viewPager = (BaseViewPager) findViewById(R.id.viewPager);

        mBWA_ResultFragment = BWA_ResultFragment.newInstance("","");
        mBWA_HistoryFragment = BWA_History.newInstance("","");

        mListFragment = new ArrayList<Fragment>();
        mListFragment.add(mBWA_ResultFragment);
        mListFragment.add(mBWA_HistoryFragment);

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mListFragment);
        viewPager.setAdapter(mViewPagerAdapter);
        // With two pages the limit is 1, so the hidden page is kept alive instead of being rebuilt
        // on each swipe.
        viewPager.setOffscreenPageLimit(mListFragment.size() - 1);
        // Swipes update the selected tab here, and tab taps move the pager in onTabSelected below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition()) ;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initialize() {
    }

    private void initializeInBodyResultList() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A filter result with RESULT_OK goes only to the result fragment, or closes this activity
        // when it carries no data. Any other request code, or a filter result that is not
        // RESULT_OK, is passed to both fragments.
        if(requestCode == BWA_ResultFilter.REQUEST_CODE && resultCode == RESULT_OK) {
            if(data != null) {
                if (mBWA_ResultFragment != null) {
                    mBWA_ResultFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            else {
                finish();
            }
        }
        else {
            if (mBWA_ResultFragment != null) {
                mBWA_ResultFragment.onActivityResult(requestCode, resultCode, data);
            }
            if (mBWA_HistoryFragment != null) {
                mBWA_HistoryFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void checkIsTestDone() {
        Intent intent = getIntent();

        String isCheckDone = intent.getStringExtra(INTENT_KEY_IS_TEST_DONE);
        if (isCheckDone != null && !isCheckDone.isEmpty() && isCheckDone.equals("true")) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getTabCount()-1);
            viewPager.setCurrentItem(mListFragment.size() - 1);
        }
    }
}
