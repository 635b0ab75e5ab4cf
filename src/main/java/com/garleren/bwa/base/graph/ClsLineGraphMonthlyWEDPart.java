/*
 * Draws two monthly series on one white view over the shaded normal-range band: the left series in
 * blue and the right series in red. The constructor scans each series for the first, last, highest
 * and lowest positive days. It then maps both series to y positions with one shared piecewise
 * scale taken from the range map. onDraw paints the band and then runs drawGraph. drawGraph draws,
 * in order, the left lines, the left points and labels, the right lines, and the right points and
 * labels. Left labels go above their points and right labels below them, so the two series keep
 * their text apart where they meet.
 */
package com.garleren.bwa.base.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.HashMap;
import java.util.Locale;

public class ClsLineGraphMonthlyWEDPart extends View{
	private Context mContext;
    private float width;
    private float height;
    private double[] numericalL;
    /**
     * Indexed up to numericalL.length, so it must be at least as long as numericalL.
     */
    private double[] numericalR;

    private float heightGraph;
    /**
     * Both arrays have count (31) slots, so each series may hold at most 31 days.
     */
    private float [] heightPixelsL;					//height graph
    private float [] heightPixelsR;					//height graph

    /**
     * Replaced by numericalL.length; count stays fixed at 31 columns.
     */
    private int dataCount = 7;
    private int count = 31;
    private String strFormat = "";
    HashMap<String,String>	mGraphRange;
    String graphUnit = "";
    
    double graphNormalHeight;
    double graphOtherHeight;
     
    private float fpixels;
    private DisplayMetrics metrics;
    
    double graphPaddingTopBtm	= 0;
    double graphCirclePaddingTopBtm	= 0;
    double graphStartPoint = 0;
    boolean	isLeg = false;
    
    /**
     * All eight indices stay -1 when their series has no positive value, which turns off labels
     * for that series.
     */
    int nFirstRIdx = -1;
    int nLastRIdx = -1;
    int nMaxRIdx = -1;
    int nMinRIdx = -1;
    
    int nFirstLIdx = -1;
    int nLastLIdx = -1;
    int nMaxLIdx = -1;
    int nMinLIdx = -1;
    
    public ClsLineGraphMonthlyWEDPart(Context context, float width, float height, double[] numericalL, double[] numericalR, String strformat, HashMap<String,String> mRange, String unit, boolean isCartLeg) {
        super(context);
        mContext = context;	
        this.width	= width;	
        this.height	= height;
        this.numericalL	= numericalL;
        this.numericalR	= numericalR;
         
        // Example with height 500: heightGraph 400, padding 50, start point 100, normal band 160
        // and upper part 240.
        this.heightGraph = height / 5 * 4;
        heightPixelsL 	= new float[count];
        heightPixelsR 	= new float[count];
        dataCount = numericalL.length;
         
        strFormat	= strformat;
        
        mGraphRange = mRange;
        graphUnit	= unit;
        isLeg = isCartLeg;
        
        graphPaddingTopBtm = heightGraph / 8;
        graphStartPoint = height / 5;
        
        graphNormalHeight = 0.32f * height;
        graphOtherHeight = height * 0.48f;
         
        // Must run after the fields above are set and before any onDraw reads the two height
        // arrays.
        searchMaxMin();
        getHeightPixels();	//각 데이터 pixel
    }
     
    private void searchMaxMin(){
    	// Separate max/min trackers per series. Values of 999999 or more can never become a
    	// minimum, and strict comparisons keep the earliest day on ties.
    	double maxR = 0, minR = 999999, maxL = 0, minL = 999999;
    	
    	for(int i = 0; i < dataCount; i++){
    		if(numericalR[i] <= 0) continue;
    		if(nFirstRIdx == -1) nFirstRIdx = i;
    		
    		nLastRIdx = i;
    		
    		if(numericalR[i] > maxR){
    			maxR = numericalR[i];
    			nMaxRIdx = i;
    		}
    		if(numericalR[i] < minR){
    			minR = numericalR[i];
    			nMinRIdx = i;
    		}
    	}
    	// Same scan as the right series, applied to the left one.
    	for(int i = 0; i < dataCount; i++){
    		if(numericalL[i] <= 0) continue;
    		if(nFirstLIdx == -1) nFirstLIdx = i;
    		
    		nLastLIdx = i;
    		
    		if(numericalL[i] > maxL){
    			maxL = numericalL[i];
    			nMaxLIdx = i;
    		}
    		if(numericalL[i] < minL){
    			minL = numericalL[i];
    			nMinLIdx = i;
    		}
    		
    	}
    
    }
     
    /**
     * One scale serves both series, so equal values land at equal heights. Example with height
     * 500, NORMAL_MIN 10, NORMAL_MAX 20, GRAPH_MAX 60: scale 11 and otherScale 4.75. So 15 maps to
     * 395, 20 to 340, 40 to 245, and 60 or above to 150. All three keys must parse as doubles, or
     * the constructor throws.
     */
    private void getHeightPixels(){
    	String strMax = mGraphRange.get("GRAPH_MAX");
		String strNmBegin = mGraphRange.get("NORMAL_MIN");
		String strNmEnd = mGraphRange.get("NORMAL_MAX");
		
		double max = Double.parseDouble(strMax);
		double nmBegin = Double.parseDouble(strNmBegin);
		double nmEnd = Double.parseDouble(strNmEnd);
		
		float otherScale = (float)(graphOtherHeight - graphPaddingTopBtm) / (float)(max - nmEnd);			// 정상범위를 제외한 나머지 부분
		float scale = (float)(graphNormalHeight - graphPaddingTopBtm) / (float)(nmEnd - nmBegin);		// 정상범위에 대한 값
		
		double dataL;
		
		for(int i = 0; i < dataCount; i++)
		{
			dataL = numericalL[i];
			
			if(dataL <= nmBegin)
			{
				// Values at or below NORMAL_MIN, including missing days at 0, rest on the bottom
				// padding line.
				heightPixelsL[i] = (float)( height - graphPaddingTopBtm );
			}
			else if(nmBegin < dataL && dataL < nmEnd)
			{
				heightPixelsL[i] = (float)( height - graphPaddingTopBtm - scale * ( dataL - nmBegin ) );
			}
			else if(nmEnd <= dataL && dataL < max)
			{
				heightPixelsL[i] = (float)( height - graphPaddingTopBtm - (graphNormalHeight - graphPaddingTopBtm) - otherScale * ( dataL - nmEnd ) );
			}
			else if(max <= dataL)
			{
				heightPixelsL[i] = (float)( graphStartPoint + graphPaddingTopBtm );
			}


			// The same variable is reused for the right series, with identical branches writing
			// heightPixelsR.
			dataL = numericalR[i];
			
			if(dataL <= nmBegin)
			{
				heightPixelsR[i] = (float)( height - graphPaddingTopBtm );
			}
			else if(nmBegin < dataL && dataL < nmEnd)
			{
				heightPixelsR[i] = (float)( height - graphPaddingTopBtm - scale * ( dataL - nmBegin ) );
			}
			else if(nmEnd <= dataL && dataL < max)
			{
				heightPixelsR[i] = (float)( height - graphPaddingTopBtm - (graphNormalHeight - graphPaddingTopBtm) - otherScale * ( dataL - nmEnd ) );
			}
			else if(max <= dataL)
			{
				heightPixelsR[i] = (float)( graphStartPoint + graphPaddingTopBtm );
			}
		}
    }
     
    @Override
    public void onDraw(Canvas canvas) {
        // drawGraph uses metrics and fpixels, so they are refreshed here before drawing.
        metrics = getContext().getResources().getDisplayMetrics();
        fpixels = metrics.density * 1.5f;
         
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(fpixels);
         
        canvas.drawColor(Color.WHITE);
         
        // Fixed 31 columns, so a day's x does not depend on how many days are given. For width
        // 620, day i is at 20i + 10.
        float widthColum = width / (float)count;
         
        try	{
        	drawFrame(canvas, paint, widthColum);
            drawGraph(canvas, paint, widthColum);
        } catch(Exception e) { e.printStackTrace(); }
    }

    protected void drawFrame(Canvas canvas, Paint paint, float widthColum)
    {
    	paint.setColor(Color.rgb(227, 242, 253));
    	
    	float rectTop = height;
        // Equals the y where NORMAL_MAX maps (height - graphNormalHeight), so the band's top marks
        // the top of the normal range.
        float rectBottom = height - (float)graphNormalHeight;
        
        canvas.drawRect(0, rectTop , width, rectBottom, paint);
    }
    
    protected void drawGraph(Canvas canvas, Paint paint, float widthColum) {
         
        // Draw Line Path
        paint.setColor(Color.BLACK);
         
		// Distance back to the last drawn day. Each missing day adds one, so a line bridges the
		// gap. For left values [3,0,0,8] it joins day 0 to day 3.
		int nNoDataCount = 1;
		boolean bConnectLine = false;

		// =================================================================================================================================================================
		// left
		//========================================================
		for(int i = 1; i < dataCount; i++)
		{
			if (numericalL[i] <= 0)
			{
				nNoDataCount++;
				continue;
			}

			// 첫 데이터가 없으면 첫 선은 이전 점과 잇지 않음
			if (numericalL[0] <= 0)
			{
				// With no day 0, the first valid day gets a zero-length segment instead of a line
				// back to the empty day 0.
				if (bConnectLine == false)
					nNoDataCount = 0;
			}

			bConnectLine = true;
			paint.setColor(Color.rgb(33, 150, 243));
            paint.setStrokeWidth(metrics.density * 1.0f);
            paint.setStyle(Paint.Style.STROKE);
			paint.setPathEffect(null);
	        
			Path path = new Path();
			// Positions come from heightPixelsL, whose entries were filled for every index below
			// dataCount.
			path.moveTo(((i - nNoDataCount) * widthColum) + (widthColum / 2), heightPixelsL[i - nNoDataCount]);
			path.lineTo(( i * widthColum) + (widthColum / 2), heightPixelsL[i]);
					                
			canvas.drawPath(path, paint);
			nNoDataCount = 1;
		}


		// 그래프 포인트만 출력
		for(int i = 0; i < dataCount; i++)
		{
			if (numericalL[i] <= 0)
			{
				continue;
			}
	
			// Resets the STROKE style left by the line loop, so the circles below are filled.
			setPaintDash(paint, false);
			
			if (nFirstLIdx == i || nLastLIdx == i || nMaxLIdx == i || nMinLIdx == i)
			{
				String data = BWA_Util.getGraphWEDLevel(String.format(Locale.US, strFormat, numericalL[i]));
				String strData = graphUnit + data;
				
			    paint.setTextSize(11f * metrics.density);
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setColor(Color.BLACK);
						
				float x = (((i * widthColum) + (widthColum / 2)));
				// Left labels sit 4×fpixels above the point. At density 2 that is 12 px.
				float y = heightPixelsL[i] - (4 * fpixels);
						
				canvas.drawText(strData, x, y , paint);
			}
				
			// 포인트 원 그리기
			paint.setColor(Color.rgb(33, 150, 243));
			
			float x = ((i * widthColum) + (widthColum / 2)) ;
			float y = heightPixelsL[i];
				
            // Outer disc of radius 2×fpixels with a white inner disc of fpixels, which leaves a
            // ring.
            canvas.drawCircle(x, y, fpixels * 2, paint);
                
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, fpixels * 1, paint);
			
            setPaintDash(paint, false);
            
        }
        
		// =================================================================================================================================================================
		// right
		//========================================================

		nNoDataCount = 1;
		// Both gap trackers are reset so the right series does not inherit the left series' state.
		bConnectLine = false;
		for (int i = 1; i < dataCount; i++)
		{
			if (numericalR[i] <= 0)
			{
				nNoDataCount++;
				continue;
			}

			// 첫 데이터가 없으면 첫 선은 이전 점과 잇지 않음
			if (numericalR[0] <= 0)
			{
				if (bConnectLine == false)
					nNoDataCount = 0;
			}

			bConnectLine = true;
			// Red marks the right series; otherwise these lines follow the same gap rules as the
			// left loop.
			paint.setColor(Color.rgb(244, 67, 54));
            paint.setStrokeWidth(metrics.density * 1.0f);
            paint.setStyle(Paint.Style.STROKE);
			paint.setPathEffect(null);
	        
			Path path = new Path();
			path.moveTo(((i - nNoDataCount) * widthColum) + (widthColum / 2), heightPixelsR[i - nNoDataCount]);
			path.lineTo(( i * widthColum) + (widthColum / 2), heightPixelsR[i]);
					                
			canvas.drawPath(path, paint);
			nNoDataCount = 1;
		}


		// 그래프 포인트만 출력
		for(int i = 0; i < dataCount; i++)
		{
			if (numericalR[i] <= 0)
			{
				continue;
			}
	
			setPaintDash(paint, false);
			
			// Uses the right series' own first, last, max and min days, so the two series can
			// label different days.
			if (nFirstRIdx == i || nLastRIdx == i || nMaxRIdx == i || nMinRIdx == i)
			{
				String data = BWA_Util.getGraphWEDLevel(String.format(Locale.US, strFormat, numericalR[i]));
				String strData = graphUnit + data;
				
			    paint.setTextSize(11f * metrics.density);
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setColor(Color.BLACK);
				
				getDrawTextHeight(paint, strData);

				float x = (((i * widthColum) + (widthColum / 2)));
				// Right labels go 8×fpixels below the point. With text drawn from its baseline
				// this keeps them under the ring, while left labels sit above it.
				float y = heightPixelsR[i] + (8 * fpixels);
						
				canvas.drawText(strData, x, y , paint);
			}
                	
			// 포인트 원 그리기
			paint.setColor(Color.rgb(244, 67, 54));
			
			float x = ((i * widthColum) + (widthColum / 2)) ;
			float y = heightPixelsR[i];
				
            canvas.drawCircle(x, y, fpixels * 2, paint);
                
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, fpixels * 1, paint);
			
            setPaintDash(paint, false);
        }
    }
     
    private void setPaintDash(Paint paint, boolean isDash){
        if(isDash){
            paint.setPathEffect(new DashPathEffect(new float[]{5f, 5f}, 2f));
            paint.setStyle(Paint.Style.STROKE);
        }
        else{
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect( null );
        }
    }
     
    private float getDrawTextHeight(Paint paint, String text){
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return (float)rect.height();
    }
    private float getDrawTextWidth(Paint paint, String text){
        return paint.measureText(text, 0, text.length());
    }
}
