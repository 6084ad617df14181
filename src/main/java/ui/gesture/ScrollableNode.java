/*
 * A modifier node whose key() returns one static ScrollableKey shared by all instances, and which
 * carries a mutable isScrolling flag.
 */
package ui.gesture;

import modifier.ModifierNode;
import node.KeyedNode;

public final class ScrollableNode extends ModifierNode implements KeyedNode {
    public static final ScrollableKey defaultKey = new ScrollableKey();
    public boolean isScrolling;

    @Override // node.KeyedNode
    public final Object key() {
        return defaultKey;
    }
}
