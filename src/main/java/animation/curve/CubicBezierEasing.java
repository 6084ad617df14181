/*
 * Maps a time fraction through a cubic Bézier curve anchored at (0,0) and (1,1), with control
 * points (x1,y1) and (x2,y2). ease() bisects for the curve parameter whose x coordinate matches
 * the input, then returns the y coordinate at that parameter.
 */
package animation.curve;

import easing.Easing;

public final class CubicBezierEasing implements Easing {
    public final boolean linear;
    public final float x1;
    public final float x2;
    public final float y1;
    public final float y2;

    public CubicBezierEasing(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        // When both control points lie on the diagonal within 0.0001, for example (0.25,0.25) and
        // (0.75,0.75), ease() returns its input unchanged.
        if (Math.abs(x1 - y1) < 0.0001f && Math.abs(x2 - y2) < 0.0001f) {
            this.linear = true;
        } else {
            this.linear = false;
        }
    }

    public static float bezierPoint(float p1, float p2, float t) {
        // Computes one coordinate as 3(1-t)²t·p1 + 3(1-t)t²·p2 + t³. For example, p1=0, p2=1,
        // t=0.5 gives 0.375 + 0.125 = 0.5.
        return (t * t * t) + (3 * p2 * (1 - t) * t * t + p1 * 3 * (1 - t) * (1 - t) * t);
    }

    public final float ease(float x) {
        if (this.linear) {
            return x;
        }
        if (x > 0.0f && x < 1.0f) {
            float low = 0.0f;
            float high = 1.0f;
            // Bisect on t until the curve's x coordinate matches the input.
            while (true) {
                // Example: with x1=0, x2=1 and input 0.5, the first midpoint t=0.5 already has x
                // 0.5, so the y coordinate at t=0.5 is returned at once.
                float t = (low + high) / 2;
                float bezierX = bezierPoint(this.x1, this.x2, t);
                if (Math.abs(x - bezierX) < 0.0001f) {
                    return bezierPoint(this.y1, this.y2, t);
                }
                if (bezierX < x) {
                    low = t;
                } else {
                    high = t;
                }
            }
        }
        // Inputs at or beyond 0 and 1 are returned unchanged.
        return x;
    }
}
