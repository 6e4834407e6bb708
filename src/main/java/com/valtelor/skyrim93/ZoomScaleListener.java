/*
 * Pinch-zoom handler for ZoomableImageView that multiplies the view's zoom by each gesture step,
 * keeps it within minZoom and maxZoom, and applies the scale to the view's matrix. When zooming
 * out it shifts the image back inside translation limits it recomputes each step. It writes
 * straight into the view's fields, so the listener and the view share that state; onScaleBegin
 * runs first, then onScale runs once per step.
 */
package com.valtelor.skyrim93;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ZoomableImageView view;

    ZoomScaleListener(ZoomableImageView view) {
        this.view = view;
    }

    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // The zoom before this step is kept so that a clamped step can be turned back into the
        // exact factor still allowed.
        float previousZoom = this.view.currentZoom;
        this.view.currentZoom *= scaleFactor;
        if(this.view.currentZoom > this.view.maxZoom) {
            this.view.currentZoom = this.view.maxZoom;
            // Example: previousZoom 2.5 and a step of 1.6 give 4.0; with maxZoom 3 the zoom
            // becomes 3 and the factor 3 / 2.5 = 1.2.
            scaleFactor = this.view.maxZoom / previousZoom;
        } else if(this.view.currentZoom < this.view.minZoom) {
            this.view.currentZoom = this.view.minZoom;
            scaleFactor = this.view.minZoom / previousZoom;
        }

        // Largest left shift allowed: with viewWidth 1000, zoom 2 and offsetX 0 this is 1000, so
        // MTRANS_X should stay between -1000 and 0.
        this.view.maxTranslateX = this.view.viewWidth * this.view.currentZoom - this.view.viewWidth - 2.0F * this.view.offsetX * this.view.currentZoom;
        this.view.maxTranslateY = this.view.viewHeight * this.view.currentZoom - this.view.viewHeight - 2.0F * this.view.offsetY * this.view.currentZoom;
        // Zooms around the focus only when both scaled dimensions exceed the view; otherwise the
        // centre branch runs.
        if(!(this.view.contentWidth * this.view.currentZoom <= this.view.viewWidth) && !(this.view.contentHeight * this.view.currentZoom <= this.view.viewHeight)) {
            // Image larger than the view: zoom around the gesture focus
            this.view.matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            this.view.matrix.getValues(this.view.matrixValues);
            float transX = this.view.matrixValues[Matrix.MTRANS_X];
            float transY = this.view.matrixValues[Matrix.MTRANS_Y];
            if(scaleFactor < 1.0F) {
                // When zooming out, pull the image back so no empty border shows
                if(transX < -this.view.maxTranslateX) {
                    this.view.matrix.postTranslate(-(transX + this.view.maxTranslateX), 0.0F);
                } else if(transX > 0.0F) {
                    this.view.matrix.postTranslate(-transX, 0.0F);
                }
                if(transY < -this.view.maxTranslateY) {
                    this.view.matrix.postTranslate(0.0F, -(this.view.maxTranslateY + transY));
                } else if(transY > 0.0F) {
                    this.view.matrix.postTranslate(0.0F, -transY);
                }
            }
        } else {
            // Image fits the view in one direction: zoom around the view centre
            this.view.matrix.postScale(scaleFactor, scaleFactor, this.view.viewWidth / 2.0F, this.view.viewHeight / 2.0F);
            if(scaleFactor < 1.0F) {
                this.view.matrix.getValues(this.view.matrixValues);
                float transX = this.view.matrixValues[Matrix.MTRANS_X];
                float transY = this.view.matrixValues[Matrix.MTRANS_Y];
                if(scaleFactor < 1.0F) {
                    // If the scaled width rounds below the view width, only the vertical shift is
                    // corrected; otherwise only the horizontal one is.
                    if(Math.round(this.view.contentWidth * this.view.currentZoom) < this.view.viewWidth) {
                        if(transY < -this.view.maxTranslateY) {
                            this.view.matrix.postTranslate(0.0F, -(this.view.maxTranslateY + transY));
                        } else if(transY > 0.0F) {
                            this.view.matrix.postTranslate(0.0F, -transY);
                        }
                    } else if(transX < -this.view.maxTranslateX) {
                        this.view.matrix.postTranslate(-(transX + this.view.maxTranslateX), 0.0F);
                    } else if(transX > 0.0F) {
                        this.view.matrix.postTranslate(-transX, 0.0F);
                    }
                }
            }
        }
        // Returning true marks the step handled, so the detector measures the next factor from
        // this event.
        return true;
    }

    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Mode 2 is set before any scaling; returning true lets the detector go on delivering
        // onScale for this gesture.
        this.view.touchMode = 2;
        return true;
    }
}
