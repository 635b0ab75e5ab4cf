/*
 * Draws one month of daily readings as a line graph on a white view, over a shaded band that marks
 * the normal range. The constructor computes a screen y for each day once, using the range limits
 * from the map. onDraw then paints the band, the connecting lines, the point rings and the labels.
 * Two arrays feed the graph. numerical decides which days count as having data and supplies the
 * label values. numericalP decides each point's height and which days get labels: the first, last,
 * highest and lowest positive ones.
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

public class ClsLineGraphMonthlyWED extends View{
	private Context mContext;
    private float width;
    private float height;
    private double[] numerical;

    private float heightGraph;
    private float [] heightPixels;					//height graph

    /**
     * Overwritten with numerical.length, while count stays at 31 columns. heightPixels has only
     * count slots, so numerical must hold at most 31 entries and numericalP at least as many as
     * numerical.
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
    
    /**
     * These stay -1 unless searchMaxMin finds a positive value in numericalP; with no such value
     * no day gets a label.
     */
    int nFirstIdx = -1;
    int nLastIdx = -1;
    int nMaxIdx = -1;
    int nMinIdx = -1;
    
    private double []	numericalP;
    
    public ClsLineGraphMonthlyWED(Context context, float width, float height, double[] numerical, double [] numericalP, String strformat, HashMap<String,String> mRange, String unit) {
        super(context);
        mContext = context;	
        this.width	= width;	
        this.height	= height;
        this.numerical	= numerical;
        this.numericalP = numericalP;
         
        // Example with height 500: heightGraph 400, padding 50, start point 100, normal band 160
        // and upper part 240.
        this.heightGraph = height / 5 * 4;
        heightPixels 	= new float[count];
        dataCount = numerical.length;
         
        strFormat	= strformat;
        
        mGraphRange = mRange;
        graphUnit	= unit;
        
        graphPaddingTopBtm = heightGraph / 8;
        graphStartPoint = height / 5;
        
        graphNormalHeight = 0.32f * height;
        graphOtherHeight = height * 0.48f;
         
        // Both calls read fields set above, and getHeightPixels must finish before any onDraw uses
        // heightPixels.
        searchMaxMin();
        getHeightPixels();	//각 데이터 pixel
    }
     
    private void searchMaxMin(){
    	// Values at or above 999999 never become the minimum. Because the tests are strict, a tie
    	// keeps the earliest day.
    	double max = 0, min = 999999;
    	
    	for(int i = 0; i < dataCount; i++){
    		if(numericalP[i] <= 0) continue;
    		if(nFirstIdx == -1) nFirstIdx = i;
    		
    		nLastIdx = i;
    		
    		if(numericalP[i] > max){
    			max = numericalP[i];
    			nMaxIdx = i;
    		}
    		if(numericalP[i] < min){
    			min = numericalP[i];
    			nMinIdx = i;
    		}
    	}
    }
     
    /**
     * Maps each value to a y, piecewise. The normal range is spread over the lower band, and
     * values from NORMAL_MAX up to GRAPH_MAX go in the part above it. Example with height 500,
     * NORMAL_MIN 10, NORMAL_MAX 20, GRAPH_MAX 60: scale = 110/10 = 11 and otherScale = 190/40 =
     * 4.75. A value of 15 gives 450 - 55 = 395, a value of 20 gives 340, and 60 or more gives 150.
     * All three keys must parse as doubles, or the constructor throws.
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
		
		for(int i = 0; i < dataCount; i++)
		{
			double data = numericalP[i];
			if(data <= nmBegin)
			{
				// Values at or below NORMAL_MIN, including missing days at 0, sit on the bottom
				// padding line.
				heightPixels[i] = (float)( height - graphPaddingTopBtm );
			}
			else if(nmBegin < data && data < nmEnd)
			{
				heightPixels[i] = (float)( height - graphPaddingTopBtm - scale * ( data - nmBegin ) );
			}
			else if(nmEnd <= data && data < max)
			{
				heightPixels[i] = (float)( height - graphPaddingTopBtm - (graphNormalHeight - graphPaddingTopBtm) - otherScale * ( data - nmEnd ) );
			}
			else if(max <= data)
			{
				heightPixels[i] = (float)( graphStartPoint + graphPaddingTopBtm );
			}
		}
    }
     
    @Override
    public void onDraw(Canvas canvas) {
        // drawGraph reads metrics and fpixels, so they must be set here before it runs.
        metrics = getContext().getResources().getDisplayMetrics();
        fpixels = metrics.density * 1.5f;
         
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(fpixels);
         
        canvas.drawColor(Color.WHITE);
         
        // Columns are always width/31 wide, and point i is centred in its column. For width 620
        // each column is 20, so day 0 sits at x 10.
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
        // This y equals where NORMAL_MAX maps, so the band's top edge lines up with the top of the
        // normal range.
        float rectBottom = height - (float)graphNormalHeight;
        
        canvas.drawRect(0, rectTop , width, rectBottom, paint);
    }
    
    protected void drawGraph(Canvas canvas, Paint paint, float widthColum) {
         
        // Draw Line Path
        paint.setColor(Color.BLACK);
        boolean bConnectLine = false;
        // Counts how far back the last drawn day lies, so a gap is bridged. For [5,0,0,7] the
        // count reaches 3 at i=3 and the line joins day 0 to day 3.
        int nNoDataCount = 1;
		for(int i = 1; i < dataCount; i++)
		{
			if (numerical[i] <= 0)
			{
				nNoDataCount++;
				continue;
			}

			// 첫 데이터가 없으면 첫 선은 이전 점과 잇지 않음
			if (numerical[0] <= 0)
			{
				// When day 0 has no data, the first valid day gets a zero-length segment to itself
				// and is not joined backwards.
				if (bConnectLine == false)
					nNoDataCount = 0;
			}

			bConnectLine = true;
			paint.setColor(Color.rgb(33, 150, 243));
            paint.setStrokeWidth(metrics.density * 1.0f);
            paint.setStyle(Paint.Style.STROKE);
			paint.setPathEffect(null);
	        
			Path path = new Path();
			path.moveTo(((i - nNoDataCount) * widthColum) + (widthColum / 2), heightPixels[i - nNoDataCount]);
			path.lineTo(( i * widthColum) + (widthColum / 2), heightPixels[i]);
		                
			canvas.drawPath(path, paint);
			nNoDataCount = 1;

		}


		for(int i = 0; i < dataCount; i++)
		{
			if (numerical[i] <= 0)
			{
				continue;
			}
	
			// The line loop left the paint in STROKE style, and FILL is needed for solid circles.
			setPaintDash(paint, false);
			
			if (nFirstIdx == i || nLastIdx == i || nMaxIdx == i || nMinIdx == i)
			{
				String data = BWA_Util.getGraphWEDLevel(String.format(Locale.US, strFormat, numerical[i]));
				String strData = graphUnit + data;
				
			    paint.setTextSize(11f * metrics.density);
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setColor(Color.BLACK);
						
				float x = (((i * widthColum) + (widthColum / 2)));
				// fpixels is 1.5×density. At density 2 the two label lines sit 36 and 12 px above
				// the point.
				float y = heightPixels[i] - (12 * fpixels);
				
				canvas.drawText(strData, x, y , paint);
				
				x = (((i * widthColum) + (widthColum / 2)));
				y = heightPixels[i] - (4 * fpixels);
				
				// Unlike the label above, this format uses the device's default locale, so the
				// decimal separator can differ.
				canvas.drawText("(" + String.format(strFormat, numerical[i]) + ")", x, y , paint);
			}
			
                	
			// 포인트 원 그리기
			paint.setColor(Color.rgb(33, 150, 243));
			
			float x = ((i * widthColum) + (widthColum / 2));
			float y = heightPixels[i];
				
            // A blue disc with a white disc of half its radius on top gives a ring.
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
