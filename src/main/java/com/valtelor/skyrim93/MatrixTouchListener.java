/*
 * Pans a ZoomableImageView by rewriting the matrix it shares with that view. Each event goes first
 * to the view's scale detector, and then the current translation is read from the matrix.
 * touchMode tracks the gesture: ACTION_DOWN sets 1, a second pointer sets 2, and any lift sets 0.
 * Moves are clamped against the limits that onMeasure computes, and a lift close to the start
 * point counts as a click.
 */
package com.valtelor.skyrim93;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class MatrixTouchListener implements View.OnTouchListener {


    final ZoomableImageView view;

    MatrixTouchListener(ZoomableImageView imageDisplay) {
        view = imageDisplay;
    }

    public boolean onTouch(View v, MotionEvent event) {
        view.scaleDetector.onTouchEvent(event);

        // Copies the matrix into matrixValues so that x and y hold the current translation used by
        // the clamping below.
        view.matrix.getValues(view.matrixValues);
        float x = view.matrixValues[Matrix.MTRANS_X];
        float y = view.matrixValues[Matrix.MTRANS_Y];

        PointF current_point = new PointF(event.getX(), event.getY());

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                view.currentPoint.set(event.getX(), event.getY());
                view.startPoint.set(view.currentPoint);
                view.touchMode = 1;
                break;
            case MotionEvent.ACTION_UP:
                view.touchMode = 0;
                // Travel of less than 3 px on both axes between down and up, for example 2 px and
                // 1 px, calls performClick; 3 px on either axis does not.
                int xD = (int) Math.abs(current_point.x - view.startPoint.x);
                int yD = (int) Math.abs(current_point.y - view.startPoint.y);
                if (xD < 3 && yD < 3) view.performClick();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers stops panning, so the finger left on screen does not
                // drag until a new down event.
                view.touchMode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                view.currentPoint.set(event.getX(), event.getY());
                view.startPoint.set(view.currentPoint);
                view.touchMode = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                // Two fingers always pan; one finger pans only when zoomed beyond minZoom.
                if (view.touchMode == 2 || (view.touchMode == 1 && view.currentZoom > view.minZoom)) {
                    float deltaX = current_point.x - view.currentPoint.x;
                    float deltaY = current_point.y - view.currentPoint.y;
                    float scaleWidth = Math.round(view.contentWidth * view.currentZoom);
                    float scaleHeight = Math.round(view.contentHeight * view.currentZoom);
                    // If the scaled image is narrower than the view, horizontal movement is
                    // dropped and y is held within [-maxTranslateY, 0]; for example, y = -10 with
                    // deltaY = 25 gives 15 > 0, so deltaY becomes 10 and y lands at 0.
                    if (scaleWidth < view.viewWidth) {
                        deltaX = 0;
                        if (y + deltaY > 0)
                            deltaY = -y;
                        else if (y + deltaY < -view.maxTranslateY)
                            deltaY = -(y + view.maxTranslateY);
                    }
                    else if (scaleHeight < view.viewHeight) {
                        deltaY = 0;
                        if (x + deltaX > 0)
                            deltaX = -x;
                        else if (x + deltaX < -view.maxTranslateX)
                            deltaX = -(x + view.maxTranslateX);
                    }
                    else {
                        if (x + deltaX > 0)
                            deltaX = -x;
                        else if (x + deltaX < -view.maxTranslateX)
                            deltaX = -(x + view.maxTranslateX);

                        if (y + deltaY > 0)
                            deltaY = -y;
                        else if (y + deltaY < -view.maxTranslateY)
                            deltaY = -(y + view.maxTranslateY);
                    }
                    // currentPoint moves only after a pan is applied, so the next delta is
                    // measured from this event.
                    view.matrix.postTranslate(deltaX, deltaY);
                    view.currentPoint.set(current_point.x, current_point.y);
                }
                break;

        }

        view.setImageMatrix(view.matrix);
        view.invalidate();
        return true; // indicate event was handled
    }
}
