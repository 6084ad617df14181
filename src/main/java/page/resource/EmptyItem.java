/*
 * An IdentifiedItem with no state. Its id is always the empty string, and copy returns a fresh
 * EmptyItem, which, having no fields, equals the original in content.
 */
package page.resource;

import kotlinx.serialization.Serializable;

@Serializable
public final class EmptyItem implements IdentifiedItem {
    public static final EmptyItemCompanion Companion = new EmptyItemCompanion();

    @Override // page.resource.IdentifiedItem
    public final IdentifiedItem copy() {
        return new EmptyItem();
    }

    @Override // page.resource.IdentifiedItem
    public final String getId() {
        return "";
    }
}
