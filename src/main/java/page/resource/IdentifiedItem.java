/*
 * Declares an item that has a string id and can copy itself, serialized through CurveSerializer
 * via its companion.
 */
package page.resource;

import animation.curve.CurveSerializer;

import kotlinx.serialization.Serializable;

@Serializable(with = CurveSerializer.class)
public interface IdentifiedItem {
    IdentifiedItemCompanion Companion = IdentifiedItemCompanion.instance;

    IdentifiedItem copy();

    String getId();
}
