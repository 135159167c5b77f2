/*
 * Models four rectangle sides as enum constants, each holding a float position. Enum constants are
 * singletons, so these positions are process-wide shared state, and getWidth and getHeight read
 * RIGHT minus LEFT and BOTTOM minus TOP. clampPosition keeps a side inside given bounds and at
 * least EDGE_MARGIN from its opposite side, which must already be positioned.
 */
package app.core;

import android.graphics.RectF;
import android.support.annotation.NonNull;

public enum Edge {
    LEFT, TOP, RIGHT, BOTTOM;

    /**
     * Minimum gap, in position units, that clamping keeps between opposite sides.
     */
    final static int EDGE_MARGIN = 80;

    private float position;

    public void setPosition(float px){
        position = px;
    }

    public void offsetPosition(float dx){
        position += dx;
    }

    public float getPosition(){
        return position;
    }

    /**
     * x is used only for LEFT and RIGHT, y only for TOP and BOTTOM.
     */
    public void clampPosition(float x, float y, @NonNull RectF boundaries){
        switch (this){
            case LEFT:
                position = clampLeft(x, boundaries);
                break;

            case TOP:
                position = clampTop(y, boundaries);
                break;

            case RIGHT:
                position = clampRight(x, boundaries);
                break;

            case BOTTOM:
                position = clampBottom(y, boundaries);
                break;
        }
    }

    public static float getWidth() {
        return RIGHT.getPosition() - LEFT.getPosition();
    }

    public static float getHeight() {
        return BOTTOM.getPosition() - TOP.getPosition();
    }

    public boolean isOutside(@NonNull RectF boundaries){
        boolean outside = false;
        switch (this){
            case LEFT:
                outside = position - boundaries.left < 0;
                break;

            case TOP:
                outside = position - boundaries.top < 0;
                break;

            case RIGHT:
                outside = boundaries.right - position < 0;
                break;

            // default covers BOTTOM, the one constant not listed above.
            default:
                outside = boundaries.bottom - position < 0;
                break;
        }

        return outside;
    }

    private static float clampLeft(float x, @NonNull RectF boundaries){
        float minValue = x;
        // The bounds test runs before the margin test, so a value past the bound snaps to
        // boundaries.left even if that lies within the margin of RIGHT. With RIGHT at 500 and x
        // 450, 450 + 80 = 530 >= 500, so the result is 420.
        if( minValue - boundaries.left < 0 ){
            return boundaries.left;
        }
        if( minValue + EDGE_MARGIN >= RIGHT.getPosition() ){
            return RIGHT.getPosition() - EDGE_MARGIN;
        }
        return minValue;
    }

    private static float clampRight(float x, @NonNull RectF boundaries){
        float maxValue = x;
        if( boundaries.right - maxValue < 0 ){
            return boundaries.right;
        }
        // Mirror of clampLeft: with LEFT at 100 and x 150, 150 - 80 = 70 <= 100, so RIGHT becomes
        // 180.
        if( maxValue - EDGE_MARGIN <= LEFT.getPosition() ){
            return LEFT.getPosition() + EDGE_MARGIN;
        }
        return maxValue;
    }

    private static float clampTop(float y, @NonNull RectF boundaries){
        float minValue = y;
        if( minValue - boundaries.top < 0 ){
            return boundaries.top;
        }
        if( minValue + EDGE_MARGIN >= BOTTOM.getPosition() ){
            return BOTTOM.getPosition() - EDGE_MARGIN;
        }
        return minValue;
    }

    private static float clampBottom(float y, @NonNull RectF boundaries){
        float maxValue = y;
        if( boundaries.bottom - maxValue < 0 ){
            return boundaries.bottom;
        }
        if( maxValue - EDGE_MARGIN <= TOP.getPosition() ){
            return TOP.getPosition() + EDGE_MARGIN;
        }
        return maxValue;
    }
}
