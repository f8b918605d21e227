package com.fenvorix.classroom.listener.material;

/**
 * Hears what the material form changed.
 */
public interface MaterialListener {
    /** A material was added: the list needs updating; isFree tells its kind. */
    void updateMaterialList(boolean update, boolean isFree);

    /** A material's premium state changed; isFree is true when it became free. */
    void refreshProfileData(boolean isFree);
}
