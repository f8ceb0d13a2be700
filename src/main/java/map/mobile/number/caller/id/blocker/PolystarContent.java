/*
 * Builds the outline of a star or polygon for a Lottie drawable from animated values for point
 * count, position, rotation, radii and roundness. The constructor creates one animation per
 * property from the shape model, registers each with the AnimationManager and subscribes to it.
 * Any value change, or a change in an attached trim observer, clears pathCached and invalidates
 * the drawable, so the next getPath call rebuilds the path. getPath picks star or polygon
 * construction through PriceFormatter.ordinalOf(type), then closes the path, applies the trim
 * paths gathered by setContents and caches the result. addValueCallback lets a key-path lookup
 * replace the values of a single property.
 */
package map.mobile.number.caller.id.blocker;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PolystarContent implements KeyPathElement, VoidCallback, PathContent {
    public final String name;
    public final int type;
    public final CornerRadiusAnimation points;
    public final AnimatableValue position;
    public final CornerRadiusAnimation rotation;
    public final CornerRadiusAnimation outerRadius;
    public final CornerRadiusAnimation outerRoundness;
    public final CornerRadiusAnimation innerRadius;
    /**
     * Inner radius and inner roundness are created only when type is 1 and stay null otherwise.
     */
    public final CornerRadiusAnimation innerRoundness;
    public final boolean hidden;
    /**
     * This one Path is reused; each rebuild resets and refills it, and getPath returns it
     * directly.
     */
    public final Path path = new Path();
    public final ContentsCache trimPaths = new ContentsCache(0);
    public final LottieDrawable drawable;
    /**
     * True while path matches the current animated values; invoke clears it.
     */
    public boolean pathCached;

    public PolystarContent(LottieDrawable drawable, AnimationManager animationManager, PolystarShape polystarShape) {
        this.drawable = drawable;
        this.name = polystarShape.name;
        this.type = polystarShape.type;
        this.hidden = polystarShape.hidden;
        this.points = (CornerRadiusAnimation) polystarShape.points.createAnimation();
        this.position = polystarShape.position.createAnimation();
        this.rotation = (CornerRadiusAnimation) polystarShape.rotation.createAnimation();
        this.outerRadius = (CornerRadiusAnimation) polystarShape.outerRadius.createAnimation();
        this.outerRoundness = (CornerRadiusAnimation) polystarShape.outerRoundness.createAnimation();
        // The inner animations are built, registered and subscribed only for type 1, so all three
        // steps must keep the same condition.
        if (type == 1) {
            innerRadius = (CornerRadiusAnimation) polystarShape.innerRadius.createAnimation();
            innerRoundness = (CornerRadiusAnimation) polystarShape.innerRoundness.createAnimation();
        } else {
            innerRadius = null;
            innerRoundness = null;
        }

        animationManager.addAnimation(this.points);
        animationManager.addAnimation(this.position);
        animationManager.addAnimation(this.rotation);
        animationManager.addAnimation(this.outerRadius);
        animationManager.addAnimation(this.outerRoundness);
        if (type == 1) {
            animationManager.addAnimation(this.innerRadius);
            animationManager.addAnimation(this.innerRoundness);
        }

        this.points.addUpdateListener(this);
        this.position.addUpdateListener(this);
        this.rotation.addUpdateListener(this);
        this.outerRadius.addUpdateListener(this);
        this.outerRoundness.addUpdateListener(this);
        if (type == 1) {
            this.innerRadius.addUpdateListener(this);
            this.innerRoundness.addUpdateListener(this);
        }
    }

    @Override
    public void invoke() {
        // Marking the path stale only defers the rebuild to the next getPath, triggered by the
        // invalidate that follows.
        this.pathCached = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List list, List list1) {
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item instanceof CompositeObserver) {
                CompositeObserver compositeObserver = (CompositeObserver) item;
                // Only CompositeObserver items with priority 1 become trim paths, and this content
                // subscribes to each so trim changes also force a rebuild.
                if (compositeObserver.priority == 1) {
                    this.trimPaths.items.add(compositeObserver);
                    compositeObserver.addListener(this);
                }
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        GeometryUtils.collectMatching(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void addValueCallback(ColorFilter propertyKey, KeyframeValueCallback callback) {
        Object property = propertyKey;
        // Keys are matched by identity against the AnimationDefaults constants. The inner keys are
        // ignored when those animations are null, and an unknown key changes nothing.
        if (property == AnimationDefaults.polystarPoints) {
            points.setValueCallback(callback);
        } else if (property == AnimationDefaults.polystarRotation) {
            rotation.setValueCallback(callback);
        } else if (property == AnimationDefaults.pointF) {
            position.setValueCallback(callback);
        } else if (property == AnimationDefaults.polystarInnerRadius && innerRadius != null) {
            innerRadius.setValueCallback(callback);
        } else if (property == AnimationDefaults.polystarOuterRadius) {
            outerRadius.setValueCallback(callback);
        } else if (property == AnimationDefaults.polystarInnerRoundness && innerRoundness != null) {
            innerRoundness.setValueCallback(callback);
        } else if (property == AnimationDefaults.polystarOuterRoundness) {
            outerRoundness.setValueCallback(callback);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // A cached path is returned untouched; the reset below runs only on a rebuild.
        if (pathCached) {
            return path;
        }

        path.reset();

        // A hidden shape yields an empty path, and that result is cached too.
        if (hidden) {
            pathCached = true;
            return path;
        }

        switch (PriceFormatter.ordinalOf(type)) {
            case 0:
                createStarPath(path);
                break;
            case 1:
                createPolygonPath(path);
                break;
            default:
                break;
        }

        // Trimming is applied after closing, so it works on the finished outline.
        path.close();
        trimPaths.apply(path);
        pathCached = true;

        return path;
    }

    private void createStarPath(Path path) {
        double currentAngle;
        float numPoints = (Float) this.points.getValue();
        double rotationValue = rotation == null ? 0.0D : (double) ((Float) this.rotation.getValue()).floatValue();
        // Subtracting 90 degrees puts the first point straight up, because Android's y axis grows
        // downward: at -90 degrees the point is (0, -r).
        currentAngle = Math.toRadians(rotationValue - 90);
        // This is the angle between neighbouring outer points. For example, 5 points gives 2π/5,
        // about 72 degrees, with a half step of 36 degrees.
        float anglePerPoint = (float) (2.0D * Math.PI / (double) numPoints);
        float halfAngleOffset = anglePerPoint / 2.0f;
        // This is the fractional part of the count. For example, 5.5 gives 0.5, and a whole count
        // gives 0.
        float partialPoint = numPoints - (int) numPoints;
        if (partialPoint != 0.0f) {
            // A fractional count rotates the start by half a step times (1 - fraction). For
            // example, 5.5 adds 36° × 0.5 = 18°.
            currentAngle += halfAngleOffset * (1.0f - partialPoint);
        }
        float outerRadius = (Float) this.outerRadius.getValue();
        float innerRadius = (Float) this.innerRadius.getValue();
        float innerRoundedness = this.innerRoundness == null ? 0f : ((Float) this.innerRoundness.getValue() / 100f);
        float outerRoundedness = this.outerRoundness == null ? 0f : ((Float) this.outerRoundness.getValue() / 100f);
        float x;
        float y;
        float previousX;
        float previousY;
        float partialPointRadius = 0;

        if (partialPoint != 0.0f) {
            // The start vertex of a partial star lies at a radius from FloatUtils.interpolate of
            // the outer and inner radii by the fraction, and the first step is shortened to match.
            partialPointRadius = FloatUtils.interpolate(outerRadius, innerRadius, partialPoint, innerRadius);
            x = (float) (partialPointRadius * Math.cos(currentAngle));
            y = (float) (partialPointRadius * Math.sin(currentAngle));
            path.moveTo(x, y);

            currentAngle += anglePerPoint * partialPoint / 2.0f;
        } else {
            x = (float) (outerRadius * Math.cos(currentAngle));
            y = (float) (outerRadius * Math.sin(currentAngle));
            path.moveTo(x, y);
            // A whole star starts on an outer point and advances half a step to the first inner
            // point.
            currentAngle += halfAngleOffset;
        }

        // There are two vertices, inner and outer, per rounded-up point. For example, 5 gives 10
        // and 5.5 gives 12.
        double totalPoints = Math.ceil(numPoints) * 2;
        // Starts false because the start vertex, placed above, was the outer (or partial) one.
        boolean isOuterPoint = false;
        for (int i = 0; i < totalPoints; i++) {
            float radius = isOuterPoint ? outerRadius : innerRadius;

            // In a partial star, the second-to-last step uses the shortened angle, and the last
            // vertex returns to the partial radius instead of the alternating one.
            if (partialPointRadius != 0 && i == totalPoints - 2) {
                halfAngleOffset = anglePerPoint * partialPoint / 2.f;
            } else {
                halfAngleOffset = anglePerPoint / 2.f;
            }

            if (partialPointRadius != 0 && i == totalPoints - 1) {
                radius = partialPointRadius;
            }

            previousX = x;
            previousY = y;
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            // With both roundness values zero, the edges are straight lines.
            if (innerRoundedness == 0 && outerRoundedness == 0) {
                path.lineTo(x, y);
            } else {
                // Each handle points perpendicular to the radius at its end, 90 degrees back from
                // that end's polar angle.
                float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2.0);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2.0);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                float cp1Roundedness = isOuterPoint ? innerRoundedness : outerRoundedness;
                float cp2Roundedness = isOuterPoint ? outerRoundedness : innerRoundedness;
                float cp1Radius = isOuterPoint ? innerRadius : outerRadius;
                float cp2Radius = isOuterPoint ? outerRadius : innerRadius;

                // Handle length is radius × roundness × 0.47829, taking the radius and roundness
                // of the vertex each handle leaves from or arrives at.
                float cp1x = cp1Radius * cp1Roundedness * .47829f * cp1Dx;
                float cp1y = cp1Radius * cp1Roundedness * .47829f * cp1Dy;
                float cp2x = cp2Radius * cp2Roundedness * .47829f * cp2Dx;
                float cp2y = cp2Radius * cp2Roundedness * .47829f * cp2Dy;

                // In a partial star, the first and last handles are scaled down by the fraction to
                // fit the shortened edges.
                if (partialPoint != 0.0f) {
                    if (i == 0) {
                        cp1x *= partialPoint;
                        cp1y *= partialPoint;
                    } else if (i == totalPoints - 1) {
                        cp2x *= partialPoint;
                        cp2y *= partialPoint;
                    }
                }

                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            }

            currentAngle += halfAngleOffset;
            isOuterPoint = !isOuterPoint;
        }

        PointF position = (PointF) this.position.getValue();
        // The outline is built around the origin and then moved to the animated position.
        path.offset(position.x, position.y);
        path.close();
    }

    private void createPolygonPath(Path path) {
        // The count is floored, so 5.7 makes a 5-sided polygon, and inner values are never read
        // here.
        int numPoints = (int) Math.floor((Float) this.points.getValue());
        double rotationValue = rotation == null ? 0.0D : (double) ((Float) this.rotation.getValue()).floatValue();
        double currentAngle = Math.toRadians(rotationValue - 90);
        // For example, 6 sides gives 2π/6, a 60 degree step.
        double anglePerPoint = (float) (2.0D * Math.PI / (double) numPoints);

        float roundedness = (Float) outerRoundness.getValue() / 100f;
        float radius = (Float) outerRadius.getValue();
        float x = (float) (radius * Math.cos(currentAngle));
        float y = (float) (radius * Math.sin(currentAngle));
        path.moveTo(x, y);
        currentAngle += anglePerPoint;

        // The loop runs numPoints times, and the last vertex lands back on the start point, which
        // closes the outline.
        for (int i = 0; i < Math.ceil(numPoints); i++) {
            float previousX = x;
            float previousY = y;
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            if (roundedness != 0) {
                float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2.0);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2.0);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // Polygon handles are radius × roundness × 0.25 long, with the same perpendicular
                // directions as in the star case.
                float cp1x = radius * roundedness * .25f * cp1Dx;
                float cp1y = radius * roundedness * .25f * cp1Dy;
                float cp2x = radius * roundedness * .25f * cp2Dx;
                float cp2y = radius * roundedness * .25f * cp2Dy;

                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            } else {
                path.lineTo(x, y);
            }

            currentAngle += anglePerPoint;
        }

        PointF position = (PointF) this.position.getValue();
        path.offset(position.x, position.y);
        path.close();
    }
}
