package app.dao;

import g.s.f_2;

/**
 * Holds one f_2 instance; the reference cannot change after construction.
 */
public final class ModelHolder {

    public final f_2 model;

    public ModelHolder(final f_2 model) {
        this.model = model;
    }
}
