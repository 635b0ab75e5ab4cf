/*
 * ViewPager whose touch paging can be switched off. While the flag is false, both touch hooks
 * return false, so the pager neither intercepts nor consumes touches and its children keep
 * receiving them. The flag starts true, so by default it behaves like ViewPager.
 */
package com.garleren.base.base_view_pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BaseViewPager extends ViewPager 
{


	public BaseViewPager(Context context){
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    /////////Variable for Usage/////////
    //Setting for Enabling
    private boolean m_bIsEnabled=true;
    /////////Variable for Usage/////////

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if(m_bIsEnabled)
        {
            return super.onInterceptTouchEvent(event);
        }
        else
        {
            return false;
        }

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(m_bIsEnabled)
        {
            return super.onTouchEvent(event);
        }
        else
        {
            return false;
        }

    }

    /**
     * Only the two touch hooks read this flag, so page changes made through setCurrentItem still
     * work when paging is disabled.
     */
    public void setPagingEnabled(boolean bIsEnabled) {
        this.m_bIsEnabled = bIsEnabled;
    }
}
