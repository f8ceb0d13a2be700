/*
 * Groups Lottie child contents under one optional animated transform. The constructors turn shape
 * models into contents, take the first transform model, and let greedy children absorb their
 * siblings. Drawing, bounds and path building each combine a matrix with that transform, then
 * visit the children from last to first. The matrix, path and bounds fields are scratch objects
 * that each of those calls resets and overwrites. Key-path resolution appends this group's name
 * and recurses into children, and transform updates call invoke to redraw the drawable.
 */
package map.mobile.number.caller.id.blocker;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ContentGroup implements DrawingContent, KeyPathElement, VoidCallback, KeyPathResolver {
    /**
     * Scratch matrix shared by getBounds, draw and getPath; each call overwrites it, so its
     * contents are valid only during that call.
     */
    public final Matrix matrix = new Matrix();
    public final ArrayList contents;
    /**
     * Built on the first getPathContents call and reused afterwards.
     */
    public ArrayList contentsCache;
    public final LottieDrawable lottieDrawable;
    public final boolean hidden;
    public final String name;
    /**
     * Stays null when no AnimatableTransform is among the group's items; the transform-dependent
     * steps then skip it.
     */
    public TransformAnimation transform;
    public final Path path = new Path();
    public final RectF bounds = new RectF();

    /**
     * toContent may return null, and those items are dropped, so the result can be shorter than
     * the model list.
     */
    private static ArrayList convertContents(
            LottieDrawable lottieDrawable, AnimationManager layer, List list) {
        ArrayList arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            NamedObserver content = ((ContentModel) list.get(i)).toContent(lottieDrawable, layer);
            if (content != null) {
                arrayList.add(content);
            }
        }
        return arrayList;
    }

    /**
     * The first AnimatableTransform in list order wins; returns null when there is none.
     */
    private static AnimatableTransform findTransform(List list) {
        for (int i = 0; i < list.size(); i++) {
            ContentModel model = (ContentModel) list.get(i);
            if (model instanceof AnimatableTransform) {
                return (AnimatableTransform) model;
            }
        }
        return null;
    }

    @Override
    public final void invoke() {
        // Runs as the transform's listener, registered in the constructor, so an animated
        // transform change triggers a redraw.
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        // Each child, from last to first, receives the outer list plus the children after it, and
        // as its second argument the children before it. For contents [A,B,C] and list [X], C gets
        // ([X],[A,B]), B gets ([X,C],[A]) and A gets ([X,C,B],[]). The same list object keeps
        // growing after each call.
        int size = list.size() + this.contents.size();
        ArrayList arrayList = new ArrayList(size);
        arrayList.addAll(list);
        for (int size2 = this.contents.size() - 1; size2 >= 0; size2--) {
            NamedObserver content = (NamedObserver) this.contents.get(size2);
            content.setContents(arrayList, this.contents.subList(0, size2));
            arrayList.add(content);
        }
    }

    @Override
    public final void resolveKeyPath(
            KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        String str = this.name;
        // A group named "__container" is matched but adds no key and never resolves itself, though
        // its children are still searched.
        if (keyPath.matches(i, str)) {
            if (!"__container".equals(str)) {
                // The path is copied before the name is added, so the caller's path and those of
                // sibling branches stay unchanged.
                keyPath2 = new KeyPath(keyPath2);
                keyPath2.keys.add(str);
                if (keyPath.fullyResolvesTo(i, str)) {
                    KeyPath keyPath3 = new KeyPath(keyPath2);
                    keyPath3.resolvedContent = this;
                    arrayList.add(keyPath3);
                }
            }
            if (keyPath.propagateToChildren(i, str)) {
                // Child depth is the current depth plus the amount the key path reports this name
                // consumes.
                int depth = keyPath.incrementDepthBy(i, str) + i;
                for (int i2 = 0; i2 < this.contents.size(); i2++) {
                    NamedObserver content = (NamedObserver) this.contents.get(i2);
                    if (content instanceof KeyPathResolver) {
                        ((KeyPathResolver) content)
                                .resolveKeyPath(keyPath, depth, arrayList, keyPath2);
                    }
                }
            }
        }
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, KeyframeValueCallback callback) {
        // Value callbacks reach only the transform; without one, the call does nothing.
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            transformAnimation.applyValueCallback(colorFilter, callback);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        Matrix matrix2 = this.matrix;
        matrix2.set(matrix);
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            // preConcat applies the group transform before the parent matrix, so children are
            // measured in the group's own space.
            matrix2.preConcat(transformAnimation.getMatrix());
        }
        RectF rectF2 = this.bounds;
        // Each child writes its bounds into this scratch rect, which is then unioned into the
        // caller's rect; the caller's rect is never reset here.
        rectF2.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            NamedObserver content = (NamedObserver) this.contents.get(size);
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).getBounds(rectF2, matrix2, z);
                rectF.union(rectF2);
            }
        }
    }

    @Override
    public final String getName() {
        throw null;
    }

    public final List getPathContents() {
        // The filter to KeyPathElement children in forward order runs only once.
        if (this.contentsCache == null) {
            this.contentsCache = new ArrayList();
            for (int i = 0; i < this.contents.size(); i++) {
                NamedObserver content = (NamedObserver) this.contents.get(i);
                if (content instanceof KeyPathElement) {
                    this.contentsCache.add((KeyPathElement) content);
                }
            }
        }
        return this.contentsCache;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        if (this.hidden) {
            return;
        }
        Matrix matrix2 = this.matrix;
        matrix2.set(matrix);
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            matrix2.preConcat(transformAnimation.getMatrix());
            AnimatableValue animatableValue = transformAnimation.opacity;
            // A missing opacity animation counts as 100 percent. With i=255 and opacity 50, the
            // result is (0.5*255/255)*255 = 127.5, truncated to 127.
            int intValue = animatableValue == null ? 100 : ((Integer) animatableValue.getValue()).intValue();
            i = (int) ((((intValue / 100.0f) * i) / 255.0f) * 255.0f);
        }
        // Drawing runs from last to first, so earlier contents are painted over later ones.
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Object obj = this.contents.get(size);
            if (obj instanceof DrawingContent) {
                ((DrawingContent) obj).draw(canvas, matrix2, i);
            }
        }
    }

    @Override
    public final Path getPath() {
        // Only the group transform is used here, never a parent matrix, and it is the identity
        // when there is no transform.
        Matrix matrix = this.matrix;
        matrix.reset();
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            matrix.set(transformAnimation.getMatrix());
        }
        Path path = this.path;
        path.reset();
        // A hidden group returns the freshly reset, empty path.
        if (this.hidden) {
            return path;
        }
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            NamedObserver content = (NamedObserver) this.contents.get(size);
            if (content instanceof KeyPathElement) {
                path.addPath(((KeyPathElement) content).getPath(), matrix);
            }
        }
        return path;
    }

    public ContentGroup(
            LottieDrawable animationDrawable,
            AnimationManager layer,
            String str,
            boolean z,
            ArrayList arrayList,
            AnimatableTransform transformModel) {
        this.name = str;
        this.lottieDrawable = animationDrawable;
        this.hidden = z;
        this.contents = arrayList;
        // When a transform model is present, its animations are registered on the layer and this
        // group listens for their updates.
        if (transformModel != null) {
            TransformAnimation transformAnimation = new TransformAnimation(transformModel);
            this.transform = transformAnimation;
            transformAnimation.addAnimationsToLayer(layer);
            this.transform.addListener(this);
        }
        // Greedy children are gathered last to first, and the next loop walks that list backwards,
        // so they absorb in original order: [A,G1,B,G2] gives G1 first, then G2.
        ArrayList arrayList2 = new ArrayList();
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            NamedObserver content = (NamedObserver) arrayList.get(size);
            if (content instanceof GreedyContent) {
                arrayList2.add((GreedyContent) content);
            }
        }
        for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
            GreedyContent greedy = (GreedyContent) arrayList2.get(size2);
            // Each greedy child gets an iterator that starts after the last element, so it can
            // walk backward over the whole contents list.
            greedy.absorbContent(arrayList.listIterator(arrayList.size()));
        }
    }

    public ContentGroup(
            LottieDrawable animationDrawable, AnimationManager layer, ShapeGroup shapeGroup) {
        // Builds the group from a shape model, converting all items and using the first transform
        // model among them.
        this(
                animationDrawable,
                layer,
                shapeGroup.name,
                shapeGroup.hidden,
                convertContents(animationDrawable, layer, shapeGroup.items),
                findTransform(shapeGroup.items));
    }
}
