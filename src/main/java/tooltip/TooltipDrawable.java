/*
 * Draws a tooltip bubble on top of MaterialShapeDrawable, with an arrow marker on its bottom edge
 * and one line of centered text. anchorListener records where the anchor view sits on screen.
 * computeXOffset compares that rectangle with the bounds to shift the bubble sideways, and
 * createArrowShape shifts the arrow the opposite way. onBoundsChange rebuilds the arrow edge, and
 * draw applies the scale, the shift and the text on a saved canvas.
 */
package tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.OffsetEdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class TooltipDrawable extends MaterialShapeDrawable implements TextDrawableHelper.TextDrawableDelegate {
    public int arrowOffset;
    public int arrowSize;
    public final Context context;
    public int horizontalPadding;
    public int margin;
    public int minHeight;
    public int minWidth;
    /**
     * The fraction of the height used as the vertical scaling pivot; 0.5 scales around the middle.
     */
    public float pivotYFraction;
    public float scaleX;
    public float scaleY;
    public CharSequence text;
    /**
     * Text opacity from 0 to 1. It is applied as an alpha of 0–255, and only when a text
     * appearance is set.
     */
    public float textAlpha;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public final TextDrawableHelper textAppearanceHelper = new TextDrawableHelper(this);
    // Keeps anchorRect on the anchor view's place on screen as its layout changes.
    public final View.OnLayoutChangeListener anchorListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        this.anchorRect.set(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
    };
    /**
     * Screen coordinates of the anchor view; they stay all zero until the layout listener first
     * fires.
     */
    public final Rect anchorRect = new Rect();

    public TooltipDrawable(Context context, int defStyleRes) {
        super(context, null, 0, defStyleRes);
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.pivotYFraction = 0.5f;
        this.textAlpha = 1.0f;
        this.context = context;
        this.textAppearanceHelper.getTextPaint().density = context.getResources().getDisplayMetrics().density;
        // With center alignment, drawText's x coordinate marks the middle of the text, so draw
        // passes the bounds' center x.
        this.textAppearanceHelper.getTextPaint().setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        float xOffset = computeXOffset();
        double size = this.arrowSize;
        double sqrt2 = Math.sqrt(2.0d);
        // Lifts the drawing by (√2 − 1) × arrowSize; with an arrowSize of 10 that is about −4.14
        // pixels.
        float yOffset = (float) (-(sqrt2 * size - size));
        // Scales around the bounds' horizontal center and the pivotYFraction height point. The
        // translate that follows is therefore measured in scaled units.
        canvas.scale(this.scaleX, this.scaleY, getBounds().left + (getBounds().width() * 0.5f), getBounds().top + (getBounds().height() * this.pivotYFraction));
        canvas.translate(xOffset, yOffset);
        super.draw(canvas);
        if (this.text != null) {
            float fCenterY = getBounds().centerY();
            TextDrawableHelper helper = this.textAppearanceHelper;
            helper.getTextPaint().getFontMetrics(this.fontMetrics);
            // Centers the text vertically. Ascent is negative, so an ascent of −30 and a descent
            // of 8 put the baseline at centerY + 11.
            int baseline = (int) (fCenterY - ((this.fontMetrics.descent + this.fontMetrics.ascent) / 2.0f));
            TextAppearance textStyle = this.textAppearanceHelper.getTextAppearance();
            TextPaint textPaint = this.textAppearanceHelper.getTextPaint();
            if (textStyle != null) {
                this.textAppearanceHelper.getTextPaint().drawableState = getState();
                Context context = this.context;
                this.textAppearanceHelper.updateTextPaintDrawState(context);
                this.textAppearanceHelper.getTextPaint().setAlpha((int) (this.textAlpha * 255.0f));
            }
            CharSequence charSequence = this.text;
            canvas.drawText(charSequence, 0, charSequence.length(), getBounds().centerX(), baseline, this.textAppearanceHelper.getTextPaint());
        }
        canvas.restore();
    }

    // The text size changed, so the bubble is drawn again.
    @Override
    public final void onTextSizeChange() {
        invalidateSelf();
    }

    @Override
    public final boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }

    @Override
    public final int getIntrinsicHeight() {
        return (int) Math.max(this.textAppearanceHelper.getTextPaint().getTextSize(), this.minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        float padding = this.horizontalPadding * 2;
        CharSequence charSequence = this.text;
        // The width is the text width plus padding on both sides, with minWidth as the floor. For
        // example, padding 12 and text width 50 give 74, which rises to 100 if minWidth is 100.
        return (int) Math.max(padding + (charSequence == null ? 0.0f : this.textAppearanceHelper.getTextWidth(charSequence.toString())), this.minWidth);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The arrow's offset depends on the bounds, so the bottom edge is rebuilt on every bounds
        // change.
        ShapeAppearanceModel.Builder builder = getShapeAppearanceModel().toBuilder();
        builder.setBottomEdge(createArrowShape());
        setShapeAppearanceModel(builder.build());
    }

    // Horizontal shift applied to the drawable, measured against anchorRect
    public final float computeXOffset() {
        int offset;
        // When anchor right minus bounds right, margin and arrowOffset is negative, that value is
        // a shift to the left. For example, anchor right 480, bounds right 500, margin 8 and
        // arrowOffset 0 give −28.
        if (this.anchorRect.right - getBounds().right - this.margin - this.arrowOffset < 0) {
            offset = this.anchorRect.right - getBounds().right - this.margin - this.arrowOffset;
        } else {
            // Otherwise a positive left-side difference shifts right, and zero or a negative value
            // means no shift.
            if (this.anchorRect.left - getBounds().left - this.margin + this.arrowOffset <= 0) {
                return 0.0f;
            }
            offset = this.anchorRect.left - getBounds().left - this.margin + this.arrowOffset;
        }
        return offset;
    }

    public final OffsetEdgeTreatment createArrowShape() {
        // The arrow moves opposite to the body shift and is clamped to ±(width − √2 ×
        // arrowSize)/2, so the marker stays within the edge. With width 200 and arrowSize 10, that
        // allows about ±92.9.
        float xOffset = -computeXOffset();
        double width = getBounds().width();
        double sqrt2 = Math.sqrt(2.0d);
        double size = this.arrowSize;
        float maxOffset = (float) (width - (sqrt2 * size)) / 2.0f;
        return new OffsetEdgeTreatment(new MarkerEdgeTreatment(this.arrowSize), Math.min(Math.max(xOffset, -maxOffset), maxOffset));
    }
}
