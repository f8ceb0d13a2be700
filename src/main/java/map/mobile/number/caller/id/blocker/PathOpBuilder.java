/*
 * absorbContent fills children from the content list, and getPath then merges their paths by the
 * group's mode; the four Path.Op modes go through combinePaths. The three Path fields are reused,
 * so each getPath call resets and rebuilds the same resultPath object that a caller may still
 * hold. combinePaths reads children.get(0), so every op mode needs at least one absorbed child.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Combines the paths of the preceding contents with a {@link Path.Op} chosen by the merge mode.
 */
public final class PathOpBuilder implements KeyPathElement, GreedyContent {
    public PathOpBuilder(MergePathsSpec group) {
        // getClass() here only forces a NullPointerException for a null group.
        group.getClass();
        this.group = group;
        this.children = new ArrayList<KeyPathElement>();
    }

    public final MergePathsSpec group;
    public final ArrayList children;
    public final Path tempPath = new Path();
    public final Path accumulatedPath = new Path();
    public final Path resultPath = new Path();

    /**
     * The nearest child (index 0) becomes the first operand in tempPath. All later children, added
     * from the last one back, form the second operand in accumulatedPath.
     */
    public final void combinePaths(Path.Op op) {
        this.accumulatedPath.reset();
        this.tempPath.reset();
        int i = this.children.size() - 1;
        for (int j = i; j >= 1; --j) {
            KeyPathElement shapeContent = (KeyPathElement) this.children.get(j);
            if (shapeContent instanceof ContentGroup) {
                ContentGroup contentGroup = (ContentGroup) shapeContent;
                ArrayList pathContents = (ArrayList) contentGroup.getPathContents();
                for (int k = pathContents.size() - 1; k >= 0; --k) {
                    Path path = ((KeyPathElement) pathContents.get(k)).getPath();
                    TransformAnimation groupTransform = contentGroup.transform;
                    Matrix transformMatrix;
                    if (groupTransform != null) {
                        transformMatrix = groupTransform.getMatrix();
                    } else {
                        transformMatrix = contentGroup.matrix;
                        // Without a transform, the group's own matrix is reset to identity and
                        // reused, which overwrites whatever it held.
                        transformMatrix.reset();
                    }
                    path.transform(transformMatrix);
                    this.accumulatedPath.addPath(path);
                }
            } else {
                this.accumulatedPath.addPath(shapeContent.getPath());
            }
        }
        KeyPathElement firstShapeContent = (KeyPathElement) this.children.get(0);
        if (firstShapeContent instanceof ContentGroup) {
            ContentGroup contentGroup = (ContentGroup) firstShapeContent;
            List pathContents = contentGroup.getPathContents();
            ArrayList pathContentList = (ArrayList) pathContents;
            for (int k = 0; k < pathContentList.size(); k++) {
                Path path = ((KeyPathElement) pathContentList.get(k)).getPath();
                TransformAnimation groupTransform = contentGroup.transform;
                Matrix transformMatrix;
                if (groupTransform != null) {
                    transformMatrix = groupTransform.getMatrix();
                } else {
                    transformMatrix = contentGroup.matrix;
                    transformMatrix.reset();
                }
                path.transform(transformMatrix);
                this.tempPath.addPath(path);
            }
        } else {
            // A plain shape's path is copied into tempPath with set, replacing the reset contents.
            this.tempPath.set(firstShapeContent.getPath());
        }
        // Example with children A, B and C: UNION gives the union of all three. INTERSECT keeps
        // the part of A inside the path formed by adding C and B. REVERSE_DIFFERENCE subtracts A
        // from that added C and B path.
        this.resultPath.op(this.tempPath, this.accumulatedPath, op);
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Forwards the same lists to every child; this node adds nothing of its own.
        for (int i = 0; i < this.children.size(); ++i) {
            ((KeyPathElement) this.children.get(i)).setContents(contentsBefore, contentsAfter);
        }
    }

    /**
     * Moves back past this node, then removes every earlier KeyPathElement from the list. Children
     * therefore holds the nearest preceding content first, and non-path contents stay in place.
     */
    @Override
    public final void absorbContent(ListIterator iterator) {
        // Steps back until this node itself has been returned, which leaves the cursor just before
        // it.
        while (iterator.hasPrevious() && iterator.previous() != this) {
        }
        while (iterator.hasPrevious()) {
            NamedObserver content = (NamedObserver) iterator.previous();
            if (content instanceof KeyPathElement) {
                this.children.add((KeyPathElement) content);
                iterator.remove();
            }
        }
    }

    @Override
    public final String getName() {
        return this.group.name;
    }

    @Override
    public final Path getPath() {
        this.resultPath.reset();
        // A hidden group yields the freshly reset, empty path.
        if (this.group.hidden) {
            return this.resultPath;
        }

        switch (PriceFormatter.getMergeMode(this.group.mode)) {
            // Mode 0 adds each child's path in children order, and no group transform is applied
            // here.
            case 0:
                for (int i = 0; i < this.children.size(); i++) {
                    this.resultPath.addPath(((KeyPathElement) this.children.get(i)).getPath());
                }
                break;
            case 1:
                this.combinePaths(Path.Op.UNION);
                break;
            case 2:
                this.combinePaths(Path.Op.REVERSE_DIFFERENCE);
                break;
            case 3:
                this.combinePaths(Path.Op.INTERSECT);
                break;
            case 4:
                this.combinePaths(Path.Op.XOR);
                break;
            // Any other mode value leaves resultPath empty.
            default:
                break;
        }
        return this.resultPath;
    }

}
