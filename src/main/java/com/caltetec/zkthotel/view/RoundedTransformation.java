/*
 * Picasso Transformation that clips a bitmap to a rectangle with a chosen set of rounded corners.
 * transform paints onto a new ARGB_8888 bitmap of the same size with a paint whose BitmapShader
 * samples the source, so only the shapes drawn by drawCorner become opaque and the rest stays
 * transparent. drawCorner insets the shape by margin and picks a helper from cornerType. Each
 * helper pairs rounded rectangles, which round the wanted corners, with plain rectangles that
 * cover the rest with square corners. key includes every parameter, so Picasso caches each
 * configuration separately.
 */
package com.caltetec.zkthotel.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class RoundedTransformation  implements com.squareup.picasso.Transformation{
	/**
	 * radius is the corner radius in pixels; diameter, twice the radius, is the side of the box
	 * one rounded corner needs.
	 */
	private int radius;
    private int diameter;
    private int margin;
    private CornerType cornerType;
    public RoundedTransformation(final int radius, final int margin) {
    	// This constructor always rounds all four corners.
    	this(radius,margin,CornerType.ALL);
    }
    public RoundedTransformation(final int radius, final int margin,CornerType cornerType){
    	 this.radius = radius;
         this.diameter = radius * 2;
         this.margin = margin;
         this.cornerType = cornerType;
    }

    private void drawCorner(Canvas canvas, Paint paint,float width,float height) {
    	// right is width minus margin, the right x edge; bottom is height minus margin, the bottom
    	// y edge. For a 200×100 image with margin 5 these are 195 and 95. The margin band is left
    	// transparent.
    	float right = width-this.margin;
    	float bottom = height-this.margin;
    	// ALL and default draw the same single rounded rectangle; every other case calls its
    	// helper with the inset right and bottom edges.
    	switch(cornerType){

    	case ALL:
            canvas.drawRoundRect(new RectF(this.margin, this.margin, right, bottom), this.radius, this.radius, paint);
            break;
    	case TOP_LEFT:
    		drawTopLeft(canvas, paint, right ,bottom);
    		break;
    	case TOP_RIGHT:
    		drawTopRight(canvas, paint, right ,bottom);
    		break;
    	case BOTTOM_LEFT:
    		drawBottomLeft(canvas, paint, right ,bottom);
    		break;
    	case BOTTOM_RIGHT:
    		drawBottomRight(canvas, paint, right ,bottom);
    		break;
    	case TOP:
    		drawTop(canvas, paint, right ,bottom);
    		break;
    	case BOTTOM:
    		drawBottom(canvas, paint, right ,bottom);
    		break;
    	case LEFT:
    		drawLeft(canvas, paint, right ,bottom);
    		break;
    	case RIGHT:
    		drawRight(canvas, paint, right ,bottom);
    		break;
    	case OTHER_TOP_LEFT:
    		drawOtherTopLeft(canvas, paint, right ,bottom);
    		break;
    	case OTHER_TOP_RIGHT:
    		drawOtherTopRight(canvas, paint, right ,bottom);
    		break;
    	case OTHER_BOTTOM_LEFT:
    		drawOtherBottomLeft(canvas, paint, right ,bottom);
    		break;
    	case OTHER_BOTTOM_RIGHT:
    		drawOtherBottomRight(canvas, paint, right ,bottom);
    		break;
    	case DIAGONAL_FROM_TOP_LEFT:
    		drawDiagonalFromTopLeft(canvas, paint, right ,bottom);
    		break;
    	case DIAGONAL_FROM_TOP_RIGHT:
    		drawDiagonalFromTopRight(canvas, paint, right ,bottom);
    		break;
    	default:
    		 canvas.drawRoundRect(new RectF(this.margin, this.margin, right, bottom), this.radius, this.radius, paint);
    	}
    }
    
    private void drawTopLeft(Canvas canvas, Paint paint,float right,float bottom) {
        // For radius 10 and margin 0 on a 200×100 image: the rounded 20×20 box rounds the top-left
        // corner, the strip (0,10)-(10,100) fills below it, and (10,0)-(200,100) fills the rest
        // with square corners.
        canvas.drawRoundRect(new RectF(this.margin, this.margin, this.diameter + this.margin, this.diameter + this.margin), this.radius, this.radius, paint);
        canvas.drawRect(new RectF(this.margin, this.margin+this.radius, this.margin+this.radius, bottom), paint);
        canvas.drawRect(new RectF(this.margin+this.radius, this.margin,right, bottom), paint);

    }
    private void drawTopRight(Canvas canvas, Paint paint,float right,float bottom) {
    	 // Mirror of drawTopLeft: a rounded box at the top-right, a block to its left, and a strip
    	 // under it.
    	 canvas.drawRoundRect(new RectF(right - this.diameter,this.margin ,right, this.margin+this.diameter), this.radius, this.radius, paint);
         canvas.drawRect(new RectF(this.margin,this.margin ,right-this.radius, bottom), paint);
         canvas.drawRect(new RectF(right-this.radius,this.margin+this.radius , right, bottom), paint);
    }
    private void drawBottomLeft(Canvas canvas, Paint paint,float right,float bottom) {
        // Rounded box at the bottom-left, a strip above it, and a block to its right.
        canvas.drawRoundRect(new RectF(this.margin,bottom - this.diameter, this.diameter + this.margin, bottom), this.radius, this.radius, paint);
        canvas.drawRect(new RectF(this.margin,this.margin , this.diameter + this.margin, bottom-this.radius), paint);
        canvas.drawRect(new RectF(this.margin+this.radius,this.margin , right, bottom), paint);
    }
    private void drawBottomRight(Canvas canvas, Paint paint,float right,float bottom) {
    	 // Rounded box at the bottom-right, a block to its left, and a strip above it.
    	 canvas.drawRoundRect(new RectF(right - this.diameter,bottom - this.diameter ,right, bottom), this.radius, this.radius, paint);
         canvas.drawRect(new RectF(this.margin,this.margin ,right-this.radius, bottom), paint);
         canvas.drawRect(new RectF(right-this.radius,this.margin , right, bottom-this.radius), paint);
    }
    private void drawTop(Canvas canvas, Paint paint,float right,float bottom) {
    	 // A band of height diameter rounds both top corners, and the rectangle from margin+radius
    	 // down squares the bottom ones.
    	 canvas.drawRoundRect(new RectF(this.margin,this.margin ,right, this.margin+this.diameter), this.radius, this.radius, paint);
         canvas.drawRect(new RectF(this.margin,this.margin+this.radius ,right, bottom), paint);
    }
    private void drawBottom(Canvas canvas, Paint paint,float right,float bottom) {
    	 // A band at the bottom rounds both bottom corners, and the rectangle above it squares the
    	 // top ones.
    	 canvas.drawRoundRect(new RectF(this.margin,bottom - this.diameter ,right,bottom), this.radius, this.radius, paint);
         canvas.drawRect(new RectF(this.margin,this.margin ,right, bottom-this.radius), paint);
    }
    private void drawLeft(Canvas canvas, Paint paint,float right,float bottom) {
    		// A full-height band of width diameter rounds both left corners, and the block
    		// starting at its midline squares the right ones.
    		canvas.drawRoundRect(new RectF(this.margin,this.margin,this.margin+this.diameter,bottom), this.radius, this.radius, paint);
    		canvas.drawRect(new RectF(this.margin+this.radius,this.margin ,right, bottom), paint);
    }
    private void drawRight(Canvas canvas, Paint paint,float right,float bottom) {
		// A full-height band at the right rounds both right corners, and the block left of its
		// midline squares the left ones.
		canvas.drawRoundRect(new RectF(right - this.diameter,this.margin,right,bottom), this.radius, this.radius, paint);
		canvas.drawRect(new RectF(this.margin,this.margin ,right-this.radius, bottom), paint);
    }
    
    private void drawOtherTopLeft(Canvas canvas, Paint paint,float right,float bottom) {
    	// The OTHER_ variants round three corners and leave the named one square: here the bottom
    	// band rounds the bottom corners, the right band rounds the top-right, and the rectangle
    	// ending radius short of right and bottom squares the top-left.
    	canvas.drawRoundRect(new RectF(this.margin,bottom - this.diameter,right,bottom), this.radius, this.radius, paint);
		canvas.drawRoundRect(new RectF(right - this.diameter,this.margin,right,bottom), this.radius, this.radius, paint);
		canvas.drawRect(new RectF(this.margin,this.margin ,right-this.radius, bottom-this.radius), paint);
    }
    
    private void drawOtherTopRight(Canvas canvas, Paint paint,float right,float bottom) {
    	// Left and bottom bands round three corners; the rectangle from margin+radius to right
    	// squares the top-right.
    	canvas.drawRoundRect(new RectF(this.margin,this.margin,this.margin+this.diameter,bottom), this.radius, this.radius, paint);
		canvas.drawRoundRect(new RectF(this.margin,bottom - this.diameter,right,bottom), this.radius, this.radius, paint);
		canvas.drawRect(new RectF(this.margin+this.radius,this.margin ,right, bottom-this.radius), paint);
    }
    
    private void drawOtherBottomLeft(Canvas canvas, Paint paint,float right,float bottom) {
    	// Top and right bands round three corners; the rectangle reaching bottom on the left
    	// squares the bottom-left.
    	canvas.drawRoundRect(new RectF(this.margin,this.margin,right,this.margin+this.diameter), this.radius, this.radius, paint);
		canvas.drawRoundRect(new RectF(right - this.diameter,this.margin,right,bottom), this.radius, this.radius, paint);
		canvas.drawRect(new RectF(this.margin,this.margin+this.radius ,right-this.radius, bottom), paint);
    }
    
    private void drawOtherBottomRight(Canvas canvas, Paint paint,float right,float bottom) {
    	// Top and left bands round three corners; the rectangle starting radius in from both edges
    	// squares the bottom-right.
    	canvas.drawRoundRect(new RectF(this.margin,this.margin,right,this.margin+this.diameter), this.radius, this.radius, paint);
		canvas.drawRoundRect(new RectF(this.margin,this.margin,this.margin+this.diameter,bottom), this.radius, this.radius, paint);
		canvas.drawRect(new RectF(this.margin+this.radius,this.margin+this.radius ,right, bottom), paint);
    }
    
    private void drawDiagonalFromTopLeft(Canvas canvas, Paint paint,float right,float bottom) {
    	// Rounds top-left and bottom-right with two corner boxes; the rectangle below the first
    	// box squares the bottom-left, and the one right of it squares the top-right.
    	canvas.drawRoundRect(new RectF(this.margin,this.margin,this.margin+this.diameter,this.margin+this.diameter), this.radius, this.radius, paint);
		canvas.drawRoundRect(new RectF(right - this.diameter,bottom - this.diameter,right,bottom), this.radius, this.radius, paint);
		canvas.drawRect(new RectF(this.margin,this.margin+this.radius,right-this.diameter,bottom), paint);
		canvas.drawRect(new RectF(this.margin+this.diameter,this.margin,right,bottom-this.radius), paint);
    }
    private void drawDiagonalFromTopRight(Canvas canvas, Paint paint,float right,float bottom) {
    	// Rounds top-right and bottom-left; the two rectangles, each stopping radius short at
    	// opposite ends, square the top-left and bottom-right.
    	canvas.drawRoundRect(new RectF(right - this.diameter,this.margin,right,this.margin+this.diameter), this.radius, this.radius, paint);
		canvas.drawRoundRect(new RectF(this.margin,bottom - this.diameter,this.margin+this.diameter,bottom), this.radius, this.radius, paint);
		canvas.drawRect(new RectF(this.margin,this.margin,right-this.radius,bottom-this.radius), paint);
		canvas.drawRect(new RectF(this.margin+this.radius,this.margin+this.radius,right,bottom), paint);
    }
    
    @Override
    public String key() {
        // Picasso caches results under this string, so two instances with equal parameters share
        // cached bitmaps.
        return "RoundedTransformation(radius=" + this.radius + ", margin=" + this.margin + ", diameter=" + this.diameter + ", cornerType=" + this.cornerType.name() + ")";
    }
	@Override
	public Bitmap transform(Bitmap source) {
		int width = source.getWidth();  
	    int height = source.getHeight();  
	    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);  
	    Canvas canvas = new Canvas(result);  
	  
	    Paint paint = new Paint();  
	    paint.setAntiAlias(true);  
	    // The shader samples source at the same coordinates, so each shape drawn is filled with
	    // the image pixels under it.
	    paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));  

	    this.drawCorner(canvas, paint, width, height);

	    // Picasso expects the source to be recycled when transform returns a different bitmap;
	    // source must not be used after this.
	    source.recycle();  
		return result;
	}

}
