/*
 * Hosts four tutorial pages in a ViewPager, with previous/next arrows and four page-indicator
 * dots. Swipes and arrow taps both end in onPageSelected, which calls setPage. setPage marks the
 * matching dot and hides the arrow that would go past either end. initLayout must run before
 * initialize, because initialize attaches the adapter to viewPager and setPage uses the dots and
 * arrows.
 */
package com.garleren.bwa.ui.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.base_view_pager.ViewPagerAdapter;
import com.garleren.bwa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * [차세대 BWA] 튜토리얼 (자세 및 측정방법)
 */
public class Tutorial extends BaseActivity {
    BaseHeader header;

    ViewPager viewPager;
    ImageView imgTutorialPrev;
    ImageView imgTutorialNext;

    private TutorialStep1 fragmentStep1;
    private TutorialStep2 fragmentStep2;
    private TutorialStep3 fragmentStep3;
    private TutorialStep4 fragmentStep4;

    private List<Fragment> mListFragment = new ArrayList<>();

    private ViewPagerAdapter mViewPagerAdapter;

    /**
     * Indexed by page position, so its four entries must match the four fragments given to the
     * adapter.
     */
    private ImageView[] imgPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        initLayout();
        // initialize needs the views that initLayout binds.
        initialize();
    }

    @Override
    protected void initLayout() {
        header = findViewById(R.id.header);
        header.btnHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewPager = findViewById(R.id.viewPager);

        imgPage = new ImageView[4];
        imgPage[0] = findViewById(R.id.imgPage1);
        // Marks the first dot before the adapter exists; setPage(0) later sets the same state.
        imgPage[0].setSelected(true);
        imgPage[1] = findViewById(R.id.imgPage2);
        imgPage[2] = findViewById(R.id.imgPage3);
        imgPage[3] = findViewById(R.id.imgPage4);

        imgTutorialPrev = findViewById(R.id.imgTutorialPrev);
        imgTutorialPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int curPage = viewPager.getCurrentItem() - 1;
                // On page 0 this keeps the index at 0 instead of passing −1.
                if (curPage < 0) curPage = 0;
                viewPager.setCurrentItem(curPage);
            }
        });
        imgTutorialNext = findViewById(R.id.imgTutorialNext);
        imgTutorialNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int curPage = viewPager.getCurrentItem() + 1;
                // With four pages the index is capped at 3, so tapping next on the last page stays
                // there.
                if (curPage > mViewPagerAdapter.getCount() - 1) curPage = mViewPagerAdapter.getCount() - 1;
                viewPager.setCurrentItem(curPage);
            }
        });
    }

    @Override
    protected void initialize() {
        fragmentStep1 = new TutorialStep1();
        fragmentStep2 = new TutorialStep2();
        fragmentStep3 = new TutorialStep3();
        fragmentStep4 = new TutorialStep4();

        // Replaces the list created at the field declaration, so the adapter gets only these four
        // fragments.
        mListFragment = new ArrayList<>();
        mListFragment.add(fragmentStep1);
        mListFragment.add(fragmentStep2);
        mListFragment.add(fragmentStep3);
        mListFragment.add(fragmentStep4);

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mListFragment);
        viewPager.setAdapter(mViewPagerAdapter);
        viewPager.setCurrentItem(0, false);
        // Keeps up to two pages on each side of the current one, so all four pages stay in memory
        // from pages 1 and 2.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is added after setCurrentItem(0), so the starting dot and arrow state is
        // set directly here.
        setPage(0);
    }

    /**
     * Clears every dot, then selects one; a page of 4 or more would throw on imgPage.
     */
    private void setPage(int page) {
        for (ImageView img : imgPage) {
            img.setSelected(false);
        }
        imgPage[page].setSelected(true);

        // The first-page check comes first, so with a single page both arrows would fall into that
        // branch and next would stay visible.
        if (page == 0) {
            imgTutorialPrev.setVisibility(View.GONE);
            imgTutorialNext.setVisibility(View.VISIBLE);
        } else if (page == mViewPagerAdapter.getCount() - 1) {
            imgTutorialPrev.setVisibility(View.VISIBLE);
            imgTutorialNext.setVisibility(View.GONE);
        } else {
            imgTutorialPrev.setVisibility(View.VISIBLE);
            imgTutorialNext.setVisibility(View.VISIBLE);
        }
    }
}
