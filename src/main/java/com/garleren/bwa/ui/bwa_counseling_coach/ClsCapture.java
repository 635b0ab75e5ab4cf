package com.garleren.bwa.ui.bwa_counseling_coach;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Saves a view as an image file.
 */
public class ClsCapture {

    /**
     * Draws every row of the list, not only those on screen, one below the other on a white
     * bitmap as wide as the list, and writes it as PNG to saveDir + fileName. Returns whether the
     * file was written; false also for a list with no adapter (a plan that failed to load).
     */
    public boolean onListViewAllCapture(ListView listView, String saveDir, String fileName) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return false;
        }
        // Width of the list as laid out; it is 0 before the first layout pass.
        int width = listView.getWidth();
        int height = 0;
        ArrayList<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView gives each row its own view. A reused one would be overwritten
            // before the rows are drawn.
            View row = adapter.getView(i, null, listView);
            // Exact list width and unbounded height, so each row takes its full content height.
            row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Layout before draw, or the row's children draw at zero size.
            row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
            height += row.getMeasuredHeight();
            rows.add(row);
        }
        // An empty adapter or an unlaid-out list gives 0, and createBitmap rejects a zero size.
        if (width <= 0 || height <= 0) {
            return false;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB bitmap is transparent, so the background is painted first.
        canvas.drawColor(Color.WHITE);
        for (View row : rows) {
            row.draw(canvas);
            // Each row draws at the current offset. Rows of 120 and 80 px give a 200 px image,
            // with the second row at y 120.
            canvas.translate(0, row.getMeasuredHeight());
        }

        // Plain concatenation, so saveDir must end with a separator.
        try (FileOutputStream out = new FileOutputStream(saveDir + fileName)) {
            // PNG is lossless; the quality 100 is ignored.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Recycled whether or not the write succeeded; the bitmap is not used after this.
            bitmap.recycle();
        }
    }
}
