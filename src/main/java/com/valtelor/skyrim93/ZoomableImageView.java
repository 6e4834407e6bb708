/*
 * ImageView that fits its bitmap inside the view and centres it through a matrix. Panning is
 * handled by MatrixTouchListener, and pinch input goes to a ScaleGestureDetector. The
 * package-visible zoom and pan fields are state shared with those listeners. onMeasure recomputes
 * the fit, offsets and pan limits, resets currentZoom to 1, and relies on setImageBitmap having
 * set the bitmap size first.
 */
package com.valtelor.skyrim93;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class ZoomableImageView extends ImageView {

    Matrix matrix = new Matrix();
    Context context;

    int touchMode = 0;
    PointF currentPoint = new PointF();
    PointF startPoint = new PointF();
    float minZoom = 1f;
    float maxZoom = 4f;
    float currentZoom = 1f;
    float viewWidth, viewHeight;
    float imageWidth, imageHeight;
    float offsetX, offsetY;
    float maxTranslateY, maxTranslateX;
    float contentWidth, contentHeight;

    ScaleGestureDetector scaleDetector;
    float[] matrixValues;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));



        // onMeasure replaces this with setScale, which resets the whole matrix.
        matrix.setTranslate(1f, 1f);

        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ImageView.ScaleType.MATRIX);

        setOnTouchListener(new MatrixTouchListener(this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        float scale;
        // For example, a 1000x500 bitmap in a 500x500 view gives min(0.5, 1) = 0.5, so it is drawn
        // at 500x250, with offsetY = (500 - 250) / 2 = 125 and offsetX = 0.
        scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
        currentZoom = 1;
        offsetY = viewHeight - (imageHeight * scale);
        offsetX = viewWidth - (imageWidth * scale);
        offsetY /= 2;
        offsetX /= 2;
        matrix.postTranslate(offsetX, offsetY);

        // This is the fitted image size, 500x250 in the example above.
        contentWidth = viewWidth - (offsetX * 2);
        contentHeight = viewHeight - (offsetY * 2);

        // Because currentZoom has just been reset to 1, each limit comes out as minus twice its
        // offset: maxTranslateY = -250 and maxTranslateX = 0 in the example.
        maxTranslateX = (viewWidth * currentZoom - viewWidth) -
                (offsetX * 2 * currentZoom);
        maxTranslateY = (viewHeight * currentZoom - viewHeight)
                - ((offsetY * 2) * currentZoom);

        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);

        // These sizes feed the next onMeasure fit; a null bitmap throws here.
        imageWidth = bm.getWidth();
        imageHeight = bm.getHeight();

    }

    public void setMaxZoom(float x) {
        maxZoom = x;
    }

}
